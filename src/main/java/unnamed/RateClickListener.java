package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The rate dialog's Rate button: closes it and opens the store page.
 */
public class RateClickListener implements View.OnClickListener
{

    public EditFrameActivity activity;

    public RateClickListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.rateDialog.dismiss();
        DeviceUtils.rateApp(activity);
    }
}
