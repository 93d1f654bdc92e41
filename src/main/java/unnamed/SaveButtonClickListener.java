/*
 * A click handler that passes the fixed tab index 3 to the editor's static showTab accessor; the
 * editor decides which tab that index selects.
 */
package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The menu's Save button: saves the picture.
 */
public class SaveButtonClickListener implements View.OnClickListener
{

    public EditFrameActivity activity;

    public SaveButtonClickListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        EditFrameActivity.accessShowTab(activity, 3);
    }
}
