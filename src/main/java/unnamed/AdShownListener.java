package unnamed;

import com.startapp.android.publish.adsCommon.StartAppAd;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The editor's ad listener: after the ad the editor stays as it was, so there is nothing to do.
 */
public class AdShownListener implements StartAppAd.AdListener
{

    public EditFrameActivity activity;

    public AdShownListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdDone(boolean shown)
    {
    }
}
