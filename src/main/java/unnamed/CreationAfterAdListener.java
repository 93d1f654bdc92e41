/*
 * Starts MyCreationActivity from the Home screen once the ad library reports the ad done.
 */
package unnamed;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.StartAppAd;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.MainActivity;
import tech.ixnonix.photoframe.laptopphotoeditor.ui.MyCreationActivity;

/**
 * Opens My Creations once Home's ad is over or was not shown.
 */
public class CreationAfterAdListener implements StartAppAd.AdListener
{

    public MainActivity activity;

    public CreationAfterAdListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdDone(boolean shown)
    {
        // Runs for both values of shown, so the screen opens even when no ad appeared.
        activity.startActivity(new Intent(activity, MyCreationActivity.class));
    }
}
