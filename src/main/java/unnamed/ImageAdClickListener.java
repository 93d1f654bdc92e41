/*
 * A click on the editor's ad image hands the editor to EditFrameActivity.accessShowAd, the same
 * call the rate dialog's decline button makes.
 */
package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The editor's ad image: shows an ad.
 */
public class ImageAdClickListener implements View.OnClickListener
{

    public EditFrameActivity activity;

    public ImageAdClickListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        EditFrameActivity.accessShowAd(activity);
    }
}
