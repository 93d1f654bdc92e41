package unnamed;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The save button shown while the menu is closed: saves the picture, as the menu's Save does.
 */
public class FabSaveClickListener extends SaveButtonClickListener
{

    public FabSaveClickListener(EditFrameActivity activity)
    {
        super(activity);
    }
}
