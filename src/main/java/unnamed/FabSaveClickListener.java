package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The save button shown while the menu is closed: saves the picture.
 */
public class FabSaveClickListener implements View.OnClickListener
{

    public EditFrameActivity activity;

    public FabSaveClickListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        EditFrameActivity.accessShowTab(activity, 3);
    }
}
