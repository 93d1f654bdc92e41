/*
 * Shows each image path as a thumbnail in a grid and, on a tap, starts the slide show over the
 * whole list. TapAdapter inflates each row from the grid-item layout and calls bind and onTap; the
 * tapped position goes into the shared AppState before the next screen starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;
import tech.ixnonix.photoframe.laptopphotoeditor.ui.SlideShowActivity;

/**
 * A thumbnail per image; a tap opens the slide show at that image.
 */
public class ImageGridAdapter extends TapAdapter
{

    public ArrayList<String> imagePaths;

    public ImageGridAdapter(Activity activity, ArrayList<String> imagePaths)
    {
        super(activity, R.layout.item_grid);
        this.imagePaths = imagePaths;
    }

    /**
     * The grid-item layout's root must be an ImageView, as the cast assumes; each path is parsed
     * as a URI string.
     */
    @Override
    public void bind(View view, int position)
    {
        ((ImageView) view).setImageURI(Uri.parse(imagePaths.get(position)));
    }

    @Override
    public int getItemCount()
    {
        return imagePaths.size();
    }

    @Override
    public void onTap(int position)
    {
        AppState.currentPosition = position;
        Intent intent = new Intent(activity, SlideShowActivity.class);
        // The full list travels under AppState.imageListKey, so the slide show gets every path and
        // not only the tapped one.
        intent.putStringArrayListExtra(AppState.imageListKey, imagePaths);
        activity.startActivity(intent);
    }
}
