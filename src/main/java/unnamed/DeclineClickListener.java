package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The rate dialog's decline button: closes it and shows an ad instead.
 */
public class DeclineClickListener implements View.OnClickListener
{

    public EditFrameActivity activity;

    public DeclineClickListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.rateDialog.dismiss();
        EditFrameActivity.accessShowAd(activity);
    }
}
