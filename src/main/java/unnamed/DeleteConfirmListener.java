/*
 * Answers the delete-all dialog's buttons on behalf of MyCreationActivity.
 */
package unnamed;

import android.content.DialogInterface;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.MyCreationActivity;

/**
 * The "delete all" dialog: Yes deletes the images, No only closes it.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener
{

    public MyCreationActivity activity;

    public DeleteConfirmListener(MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Only the positive button deletes; the negative or neutral button just dismisses the
        // dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.deleteAllImages();
        } else {
            dialog.dismiss();
        }
    }
}
