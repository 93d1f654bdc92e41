/*
 * A static entry point that returns a new animation builder for the given view.
 */
package unnamed;

import android.view.View;

public class ViewAnimations
{

    public static ViewAnimationBuilder animate(View view)
    {
        return new ViewAnimationBuilder(view);
    }
}
