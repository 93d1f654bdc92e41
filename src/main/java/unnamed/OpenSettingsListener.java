/*
 * A dialog button handler that starts the system settings screen with this app's details, where
 * its permissions can be changed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.MainActivity;

/**
 * Opens the app's details page in system settings, where the permission can be granted.
 */
public class OpenSettingsListener implements DialogInterface.OnClickListener
{

    public MainActivity activity;

    public OpenSettingsListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Uri.fromParts builds a package URI from the app's own package name; that URI tells the
        // settings action which app to show.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
