/*
 * Lists sticker bitmaps in item_image rows and forwards a tap's position to the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

/**
 * The stickers of one category.
 */
public class StickerAdapter extends TapAdapter
{

    /**
     * The activity given to the constructor must implement this interface; onTap casts to it, so
     * any other activity throws ClassCastException on the first tap.
     */
    public interface StickerSelectListener
    {
        void onStickerSelected(int pos);
    }

    public ArrayList<Bitmap> stickers;

    public StickerAdapter(Activity activity, ArrayList<Bitmap> stickers)
    {
        super(activity, R.layout.item_image);
        this.stickers = stickers;
    }

    @Override
    public void bind(View view, int position)
    {
        ((ImageView) view).setImageBitmap(stickers.get(position));
    }

    @Override
    public int getItemCount()
    {
        return stickers.size();
    }

    @Override
    public void onTap(int position)
    {
        ((StickerSelectListener) activity).onStickerSelected(position);
    }
}
