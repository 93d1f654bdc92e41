package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

/**
 * The filter list: position 0 closes the tab, position n is filter n-1.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{

    public interface FilterSelectListener
    {
        void onFilterSelected(int position);
    }

    public Activity activity;
    public ArrayList<DataProvider.Filter> filters;

    public FilterAdapter(Activity activity, ArrayList<DataProvider.Filter> filters)
    {
        this.activity = activity;
        this.filters = filters;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_text, parent, false);
        view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new RecyclerView.ViewHolder(view)
        {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        TextView view = (TextView) holder.itemView;
        view.setText(position == 0 ? "Close" : filters.get(position - 1).getFilterType());
        view.setTag(position);
        view.setOnClickListener(this);
    }

    @Override
    public int getItemCount()
    {
        return filters.size() + 1;
    }

    @Override
    public void onClick(View v)
    {
        ((FilterSelectListener) activity).onFilterSelected((Integer) v.getTag());
    }
}
