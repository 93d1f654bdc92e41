/*
 * A dialog button handler that only closes the dialog it was pressed in, and requests no
 * permission.
 */
package unnamed;

import android.content.DialogInterface;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.MainActivity;

public class PermissionCancelListener implements DialogInterface.OnClickListener
{

    public MainActivity activity;

    public PermissionCancelListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
