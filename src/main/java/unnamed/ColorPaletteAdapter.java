package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

/**
 * The colour swatches; their groups are the sections the fast scroller shows.
 */
public class ColorPaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, SectionIndexer
{

    public interface ColorSelectListener
    {
        void onColorSelected(int pos);
    }

    public Activity activity;
    public ColorList colors;

    public ColorPaletteAdapter(Activity activity, ColorList colors)
    {
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_text, parent, false))
        {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        holder.itemView.setBackgroundColor(colors.get(position));
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount()
    {
        return colors.size();
    }

    /**
     * Hands on the colour itself, not its position.
     */
    @Override
    public void onClick(View v)
    {
        ((ColorSelectListener) activity).onColorSelected(colors.get((Integer) v.getTag()));
    }

    @Override
    public Object[] getSections()
    {
        return ColorList.GROUPS;
    }

    @Override
    public int getPositionForSection(int sectionIndex)
    {
        return sectionIndex * ColorList.SHADES;
    }

    @Override
    public int getSectionForPosition(int position)
    {
        return position / ColorList.SHADES;
    }
}
