/*
 * A dialog button handler that runs the main activity's storage permission check again when
 * pressed; it does not dismiss the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.MainActivity;

public class PermissionRetryListener implements DialogInterface.OnClickListener
{

    public MainActivity activity;

    public PermissionRetryListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.checkStoragePermission();
    }
}
