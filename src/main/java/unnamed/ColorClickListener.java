package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The text tab's Colour button: shows the colour panel instead of the font list.
 */
public class ColorClickListener implements View.OnClickListener
{

    public EditFrameActivity activity;

    public ColorClickListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.colorPanel.setVisibility(View.VISIBLE);
        activity.fontRecycler.setVisibility(View.GONE);
    }
}
