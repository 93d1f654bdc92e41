/*
 * A click handler that opens the editor's rate dialog through the activity's static accessor; the
 * test shows the dialog's animation running afterwards.
 */
package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The editor's rate image: opens the rate dialog.
 */
public class RateImageClickListener implements View.OnClickListener
{

    public EditFrameActivity activity;

    public RateImageClickListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        EditFrameActivity.accessShowRateDialog(activity);
    }
}
