/*
 * Handles the button in the dialog shown after saving. It records the current image path as the
 * saved one, closes the dialog and starts the share screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;
import tech.ixnonix.photoframe.laptopphotoeditor.ui.ShareActivity;

/**
 * The save dialog's button: closes it and shares the saved picture.
 */
public class SaveButtonListener implements View.OnClickListener
{

    public EditFrameActivity activity;
    public Dialog dialog;

    public SaveButtonListener(EditFrameActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // The copy is made before ShareActivity starts; the test checks that savedImagePath equals
        // the file just written.
        AppState.savedImagePath = AppState.imagePath;
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ShareActivity.class));
    }
}
