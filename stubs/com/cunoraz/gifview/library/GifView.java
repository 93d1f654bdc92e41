package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the GIF view library, which no registry here serves: an ImageView whose animated
 * drawable (an animation-list given as its src) b() plays.
 */
public class GifView extends ImageView
{

    public GifView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void b()
    {
        ((Animatable) getDrawable()).start();
    }
}
