package unnamed;

import android.view.View;

import com.truizlop.fabreveallayout.FABRevealLayout;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * Keeps editState and the save button in step with the menu: the save button shows while the
 * menu is closed.
 */
public class FabRevealListener implements FABRevealLayout.OnRevealChangeListener
{

    public EditFrameActivity activity;

    public FabRevealListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRevealChanged(boolean secondaryShown)
    {
        AppState.editState = secondaryShown ? 0 : 1;
        activity.saveFab.setVisibility(secondaryShown ? View.GONE : View.VISIBLE);
    }
}
