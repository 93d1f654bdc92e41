/*
 * Shows sticker categories as text rows, each labelled with the last path segment of its folder,
 * and fills the row at selectedPosition with the accent colour. A tap is only forwarded to the
 * host through StickerCategoryListener; the highlight moves only when setSelectedPosition is
 * called.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

/**
 * The sticker categories, by folder name; the selected one is marked.
 */
public class StickerMenuAdapter extends TapAdapter
{

    public interface StickerCategoryListener
    {
        void onStickerCategorySelected(int pos);
    }

    public ArrayList<DataProvider.StickerCategory> categories;
    /**
     * Starts at 0, so the first category is highlighted before any tap.
     */
    public int selectedPosition = 0;

    public StickerMenuAdapter(Activity activity, ArrayList<DataProvider.StickerCategory> categories)
    {
        super(activity, R.layout.item_text);
        this.categories = categories;
    }

    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
        // Every row is rebound, so the old row loses its highlight as the new row gains it.
        notifyDataSetChanged();
    }

    @Override
    public void bind(View view, int position)
    {
        // For example "stickers/hearts" is shown as "hearts"; a folder with no slash keeps its
        // whole name, because lastIndexOf returns -1 and the substring starts at 0.
        String folder = categories.get(position).getFolder();
        ((TextView) view).setText(folder.substring(folder.lastIndexOf('/') + 1));
        view.setBackgroundColor(position == selectedPosition ? activity.getResources().getColor(R.color.accent) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount()
    {
        return categories.size();
    }

    @Override
    public void onTap(int position)
    {
        ((StickerCategoryListener) activity).onStickerCategorySelected(position);
    }
}
