package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The text tab's Font button: shows the font list instead of the colour panel.
 */
public class FontTypeClickListener implements View.OnClickListener
{

    public EditFrameActivity activity;

    public FontTypeClickListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.fontRecycler.setVisibility(View.VISIBLE);
        activity.colorPanel.setVisibility(View.GONE);
    }
}
