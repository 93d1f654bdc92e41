package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;
import tech.ixnonix.photoframe.laptopphotoeditor.ui.SlideShowActivity;

/**
 * A thumbnail per image; a tap opens the slide show at that image.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{

    public Activity activity;
    public ArrayList<String> imagePaths;

    public ImageGridAdapter(Activity activity, ArrayList<String> imagePaths)
    {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_grid, parent, false))
        {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ImageView view = (ImageView) holder.itemView;
        view.setImageURI(Uri.parse(imagePaths.get(position)));
        view.setTag(position);
        view.setOnClickListener(this);
    }

    @Override
    public int getItemCount()
    {
        return imagePaths.size();
    }

    @Override
    public void onClick(View v)
    {
        AppState.currentPosition = (Integer) v.getTag();
        Intent intent = new Intent(activity, SlideShowActivity.class);
        intent.putStringArrayListExtra(AppState.imageListKey, imagePaths);
        activity.startActivity(intent);
    }
}
