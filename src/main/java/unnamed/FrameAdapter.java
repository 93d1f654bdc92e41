/*
 * Shows a close icon followed by each frame's drawable, as image items. A tap on position 0 first
 * hides the frame tab. Every tap, that one included, then reaches the host activity's
 * onFrameSelected, so the activity must implement FrameSelectListener and map position n to frame
 * n-1.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;
import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The frame list: position 0 is the close entry, position n shows frame n-1.
 */
public class FrameAdapter extends TapAdapter
{

    public interface FrameSelectListener
    {
        void onFrameSelected(int pos);
    }

    public ArrayList<DataProvider.Frame> frames;

    public FrameAdapter(Activity activity, ArrayList<DataProvider.Frame> frames)
    {
        super(activity, R.layout.item_image);
        this.frames = frames;
    }

    @Override
    public void bind(View view, int position)
    {
        ((ImageView) view).setImageResource(position == 0 ? R.drawable.close : frames.get(position - 1).getResId());
    }

    @Override
    public int getItemCount()
    {
        // One extra item for the close entry: 4 frames give 5 items.
        return frames.size() + 1;
    }

    @Override
    public void onTap(int position)
    {
        if (position == 0) {
            ((EditFrameActivity) activity).hideFrameTab();
        }
        ((FrameSelectListener) activity).onFrameSelected(position);
    }
}
