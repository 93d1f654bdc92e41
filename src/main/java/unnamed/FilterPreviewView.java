/*
 * Shows the photo filling its parent, and swaps in each newly filtered bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The photo in the editor, under the frame.
 */
public class FilterPreviewView extends ImageView
{

    public FilterPreviewView(Context context, Bitmap bitmap)
    {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Centre-crop fills the view, cutting off whatever overflows at the sides.
        setScaleType(ScaleType.CENTER_CROP);
        setImageBitmap(bitmap);
    }

    public void setFilterProgress(Bitmap bitmap)
    {
        setImageBitmap(bitmap);
    }
}
