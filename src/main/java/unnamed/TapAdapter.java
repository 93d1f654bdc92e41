/*
 * Base class for the lists. Each row is inflated from the layout given at construction and filled
 * by the subclass's bind. Each row is also tagged with its position, so one shared click listener
 * can report the tapped row to onTap.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list whose rows are inflated from one layout and report their position when tapped.
 */
public abstract class TapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{

    public Activity activity;
    public int layout;

    public TapAdapter(Activity activity, int layout)
    {
        this.activity = activity;
        this.layout = layout;
    }

    public abstract void bind(View view, int position);

    public abstract void onTap(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // ViewHolder is abstract, so an empty anonymous subclass is made. Inflating with
        // attachToRoot false leaves attaching the row to RecyclerView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false))
        {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bind(holder.itemView, position);
        // The tag is set again on every bind, so a recycled view reports the position it shows
        // now, not the one it first showed.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The tag is an Integer boxed from the position at bind time.
        onTap((Integer) v.getTag());
    }
}
