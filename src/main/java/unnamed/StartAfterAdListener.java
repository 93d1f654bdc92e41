/*
 * An ad listener that starts the editor once the ad flow reports it is done. The shown flag is
 * ignored, so the editor opens whether or not the ad appeared.
 */
package unnamed;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.StartAppAd;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;
import tech.ixnonix.photoframe.laptopphotoeditor.ui.MainActivity;

/**
 * Opens the editor once Home's ad is over or was not shown.
 */
public class StartAfterAdListener implements StartAppAd.AdListener
{

    public MainActivity activity;

    public StartAfterAdListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdDone(boolean shown)
    {
        activity.startActivity(new Intent(activity, EditFrameActivity.class));
    }
}
