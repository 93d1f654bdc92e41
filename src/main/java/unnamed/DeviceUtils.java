/*
 * Helpers that read the screen size class and open the app store, either to search for related
 * apps or to rate this app. Both store paths go through openStore, which tries the store app's
 * market link first and falls back to the web page.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

public class DeviceUtils
{

    public static boolean isTablet(Context context)
    {
        // Masks out the size bits; large and xlarge layouts count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Searches the store for the apps whose package starts like this one's.
     */
    public static void showMoreApps(Activity activity)
    {
        String packageName = activity.getPackageName();
        // Cuts at the second dot: a package a.b.c gives a.b.
        String prefix = packageName.substring(0, packageName.indexOf('.', packageName.indexOf('.') + 1));
        openStore(activity, "search?q=" + prefix, "search?q=" + prefix);
    }

    public static void rateApp(Activity activity)
    {
        String query = "details?id=" + activity.getPackageName();
        // The web form puts apps/ before the same details query.
        openStore(activity, query, "apps/" + query);
    }

    /**
     * The store app takes market:// links; without it the store's web page opens.
     */
    private static void openStore(Activity activity, String marketQuery, String webPath)
    {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + marketQuery)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/" + webPath)));
        }
    }
}
