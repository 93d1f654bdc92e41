package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

/**
 * The stickers of one category.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{

    public interface StickerSelectListener
    {
        void onStickerSelected(int pos);
    }

    public Activity activity;
    public ArrayList<Bitmap> stickers;

    public StickerAdapter(Activity activity, ArrayList<Bitmap> stickers)
    {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_image, parent, false))
        {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ImageView view = (ImageView) holder.itemView;
        view.setImageBitmap(stickers.get(position));
        view.setTag(position);
        view.setOnClickListener(this);
    }

    @Override
    public int getItemCount()
    {
        return stickers.size();
    }

    @Override
    public void onClick(View v)
    {
        ((StickerSelectListener) activity).onStickerSelected((Integer) v.getTag());
    }
}
