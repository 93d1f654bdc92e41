/*
 * Lists the fonts as text items, each label set in the typeface it names, loaded from
 * assets/font/. A tap sends the position to the host activity, which must implement
 * FontSelectListener; positions match the font list directly.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

/**
 * The fonts, each name shown in its own font.
 */
public class FontAdapter extends TapAdapter
{

    public interface FontSelectListener
    {
        void onFontSelected(int pos);
    }

    public ArrayList<DataProvider.Font> fonts;

    public FontAdapter(Activity activity, ArrayList<DataProvider.Font> fonts)
    {
        super(activity, R.layout.item_text);
        this.fonts = fonts;
    }

    @Override
    public void bind(View view, int position)
    {
        // The label drops the extension, so DejaVuSans.ttf shows as DejaVuSans; the typeface is
        // loaded again on each bind.
        String fileName = fonts.get(position).getFileName();
        ((TextView) view).setText(fileName.substring(0, fileName.lastIndexOf('.')));
        ((TextView) view).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/" + fileName));
    }

    @Override
    public int getItemCount()
    {
        return fonts.size();
    }

    @Override
    public void onTap(int position)
    {
        ((FontSelectListener) activity).onFontSelected(position);
    }
}
