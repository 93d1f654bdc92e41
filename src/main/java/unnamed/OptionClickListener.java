/*
 * Handles a choice in a list dialog by comparing the chosen item's text with three fixed labels.
 * The camera label asks for camera permission, the gallery label picks through the activity's
 * accessor, and Cancel closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The "Select Option" dialog: tells the choices apart by their text.
 */
public class OptionClickListener implements DialogInterface.OnClickListener
{

    public EditFrameActivity activity;
    public CharSequence[] items;

    public OptionClickListener(EditFrameActivity activity, CharSequence[] items)
    {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Matching is by exact text, so a label changed in the items array but not here makes that
        // choice do nothing.
        if (items[which].equals("Take Photo")) {
            activity.requestCameraPermission();
        } else if (items[which].equals("Choose From Gallery")) {
            EditFrameActivity.accessPickFromGallery(activity);
        } else if (items[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
