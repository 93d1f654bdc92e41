package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

/**
 * The sticker categories, by folder name; the selected one is marked.
 */
public class StickerMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{

    public interface StickerCategoryListener
    {
        void onStickerCategorySelected(int pos);
    }

    public Activity activity;
    public ArrayList<DataProvider.StickerCategory> categories;
    public int selectedPosition = 0;

    public StickerMenuAdapter(Activity activity, ArrayList<DataProvider.StickerCategory> categories)
    {
        this.activity = activity;
        this.categories = categories;
    }

    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_text, parent, false))
        {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        TextView view = (TextView) holder.itemView;
        String folder = categories.get(position).getFolder();
        view.setText(folder.substring(folder.lastIndexOf('/') + 1));
        view.setBackgroundColor(position == selectedPosition ? activity.getResources().getColor(R.color.accent) : Color.TRANSPARENT);
        view.setTag(position);
        view.setOnClickListener(this);
    }

    @Override
    public int getItemCount()
    {
        return categories.size();
    }

    @Override
    public void onClick(View v)
    {
        ((StickerCategoryListener) activity).onStickerCategorySelected((Integer) v.getTag());
    }
}
