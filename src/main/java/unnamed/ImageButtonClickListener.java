package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The editor's Image button: asks where the photo comes from.
 */
public class ImageButtonClickListener implements View.OnClickListener
{

    public EditFrameActivity activity;

    public ImageButtonClickListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        EditFrameActivity.accessShowChooseOptions(activity);
    }
}
