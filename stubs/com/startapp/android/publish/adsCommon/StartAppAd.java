package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the ads SDK, which no registry here serves: it shows no ad and tells the listener
 * at once that none was shown, so the app goes on.
 */
public class StartAppAd
{

    /**
     * Told once the ad is over, or at once when none was shown.
     */
    public interface AdListener
    {
        void onAdDone(boolean shown);
    }

    public StartAppAd(Context context)
    {
    }

    public void showAd(AdListener listener)
    {
        listener.onAdDone(false);
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void onBackPressed()
    {
    }
}
