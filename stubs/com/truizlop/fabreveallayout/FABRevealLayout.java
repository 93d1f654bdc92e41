package com.truizlop.fabreveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for the FAB reveal layout library, which no registry here serves. It holds a
 * FloatingActionButton (its first child) and a secondary view (its second) and shows one of them:
 * i() the secondary view, h() the button. A tap on the button calls i().
 */
public class FABRevealLayout extends RelativeLayout implements View.OnClickListener
{

    public interface OnRevealChangeListener
    {
        void onRevealChanged(boolean secondaryShown);
    }

    public OnRevealChangeListener revealChangeListener;

    public FABRevealLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        getChildAt(0).setOnClickListener(this);
    }

    public void setOnRevealChangeListener(OnRevealChangeListener listener)
    {
        revealChangeListener = listener;
    }

    public void i()
    {
        reveal(true);
    }

    public void h()
    {
        reveal(false);
    }

    private void reveal(boolean secondary)
    {
        getChildAt(0).setVisibility(secondary ? GONE : VISIBLE);
        getChildAt(1).setVisibility(secondary ? VISIBLE : GONE);
        if (revealChangeListener != null) {
            revealChangeListener.onRevealChanged(secondary);
        }
    }

    @Override
    public void onClick(View v)
    {
        i();
    }
}
