package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the ads SDK's set-up: there is no ad network here, so there is nothing to set up.
 */
public class StartAppSDK
{

    public static void init(Context context, String appId, boolean returnAds)
    {
    }
}
