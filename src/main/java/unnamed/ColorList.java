package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * The text colours: shades from dark to light, in groups of one hue each.
 */
public class ColorList extends ArrayList<Integer>
{

    public static final String[] GROUPS = {"Grey", "Red", "Yellow", "Green", "Blue", "Purple"};
    public static final float[] HUES = {0, 0, 55, 120, 220, 280};
    public static final int SHADES = 8;

    public ColorList()
    {
        for (int group = 0; group < GROUPS.length; group++) {
            for (int shade = 1; shade <= SHADES; shade++) {
                float saturation = group == 0 ? 0 : 1;
                add(Color.HSVToColor(new float[]{HUES[group], saturation, (float) shade / SHADES}));
            }
        }
    }
}
