package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The colour group's name beside the fast scroller's handle; the scroller sets its text and place.
 */
public class SectionIndicatorView extends TextView
{

    public SectionIndicatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
