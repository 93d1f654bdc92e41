package unnamed;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * Posted when the text tab opens: gives the colour list a fresh layout manager once the tab is
 * laid out.
 */
public class DeferredTabReset implements Runnable
{

    public EditFrameActivity activity;

    public DeferredTabReset(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.resetLayoutManager(activity.colorRecycler);
    }
}
