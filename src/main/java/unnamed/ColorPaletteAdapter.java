/*
 * Shows each colour of a ColorList as a swatch and, as a SectionIndexer, maps the list's hue
 * groups to positions for the fast scroller. Sections and positions follow from ColorList's fixed
 * layout of SHADES entries per group. A tap sends the chosen colour to the host activity, which
 * must implement ColorSelectListener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.SectionIndexer;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

/**
 * The colour swatches; their groups are the sections the fast scroller shows.
 */
public class ColorPaletteAdapter extends TapAdapter implements SectionIndexer
{

    public interface ColorSelectListener
    {
        void onColorSelected(int color);
    }

    public ColorList colors;

    public ColorPaletteAdapter(Activity activity, ColorList colors)
    {
        super(activity, R.layout.item_text);
        this.colors = colors;
    }

    @Override
    public void bind(View view, int position)
    {
        view.setBackgroundColor(colors.get(position));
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
    public void onTap(int position)
    {
        ((ColorSelectListener) activity).onColorSelected(colors.get(position));
    }

    @Override
    public Object[] getSections()
    {
        return ColorList.GROUPS;
    }

    @Override
    public int getPositionForSection(int sectionIndex)
    {
        // Each group starts SHADES entries after the one before: with 8 shades, section 2 begins
        // at 16.
        return sectionIndex * ColorList.SHADES;
    }

    @Override
    public int getSectionForPosition(int position)
    {
        // Integer division leads back to the group: position 19 falls in section 2.
        return position / ColorList.SHADES;
    }
}
