package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;
import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The frame list: position 0 is the close entry, position n shows frame n-1.
 */
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{

    public interface FrameSelectListener
    {
        void onFrameSelected(int pos);
    }

    public Activity activity;
    public ArrayList<DataProvider.Frame> frames;

    public FrameAdapter(Activity activity, ArrayList<DataProvider.Frame> frames)
    {
        this.activity = activity;
        this.frames = frames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_image, parent, false))
        {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(position == 0 ? R.drawable.close : frames.get(position - 1).getResId());
        view.setTag(position);
        view.setOnClickListener(this);
    }

    @Override
    public int getItemCount()
    {
        return frames.size() + 1;
    }

    @Override
    public void onClick(View v)
    {
        int position = (Integer) v.getTag();
        if (position == 0) {
            ((EditFrameActivity) activity).hideFrameTab();
        }
        ((FrameSelectListener) activity).onFrameSelected(position);
    }
}
