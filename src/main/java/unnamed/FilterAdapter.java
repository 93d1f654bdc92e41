/*
 * Lists a Close entry followed by the filter names, as text items sized to their labels. A tap
 * sends the raw adapter position to the host activity, which must implement FilterSelectListener
 * and subtract one to find the filter.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

/**
 * The filter list: position 0 closes the tab, position n is filter n-1.
 */
public class FilterAdapter extends TapAdapter
{

    public interface FilterSelectListener
    {
        void onFilterSelected(int position);
    }

    public ArrayList<DataProvider.Filter> filters;

    public FilterAdapter(Activity activity, ArrayList<DataProvider.Filter> filters)
    {
        super(activity, R.layout.item_text);
        this.filters = filters;
    }

    @Override
    public void bind(View view, int position)
    {
        // Set on each bind so every label is as wide as its text.
        view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((TextView) view).setText(position == 0 ? "Close" : filters.get(position - 1).getFilterType());
    }

    @Override
    public int getItemCount()
    {
        // One more than the filters, for Close: 5 filters give 6 items, and position 3 shows
        // filters.get(2).
        return filters.size() + 1;
    }

    @Override
    public void onTap(int position)
    {
        ((FilterSelectListener) activity).onFilterSelected(position);
    }
}
