package xyz.danoz.recyclerviewfastscroller.vertical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * Stand-in for the RecyclerView fast scroller library, which no registry here serves: a bar
 * whose handle follows the list, where a drag scrolls the list. The section indicator shows the
 * adapter's section (SectionIndexer) at the handle.
 */
public class VerticalRecyclerViewFastScroller extends View
{

    public RecyclerView recyclerView;
    public TextView sectionIndicator;
    public float handleFraction = 0;
    public Paint handlePaint = new Paint();

    public VerticalRecyclerViewFastScroller(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        handlePaint.setColor(Color.GRAY);
    }

    public void setRecyclerView(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
    }

    public void setSectionIndicator(TextView sectionIndicator)
    {
        this.sectionIndicator = sectionIndicator;
    }

    public RecyclerView.OnScrollListener getOnScrollListener()
    {
        return new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy)
            {
                int range = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
                moveHandle(range > 0 ? (float) view.computeVerticalScrollOffset() / range : 0);
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float fraction = Math.max(0, Math.min(1, event.getY() / getHeight()));
        recyclerView.scrollToPosition(positionAt(fraction));
        moveHandle(fraction);
        return true;
    }

    private int positionAt(float fraction)
    {
        int count = recyclerView.getAdapter().getItemCount();
        return Math.max(0, Math.min(count - 1, (int) (fraction * count)));
    }

    private void moveHandle(float fraction)
    {
        handleFraction = fraction;
        invalidate();
        if (sectionIndicator != null && recyclerView.getAdapter() instanceof SectionIndexer) {
            SectionIndexer indexer = (SectionIndexer) recyclerView.getAdapter();
            Object section = indexer.getSections()[indexer.getSectionForPosition(positionAt(fraction))];
            sectionIndicator.setText(String.valueOf(section));
            sectionIndicator.setY(fraction * (getHeight() - sectionIndicator.getHeight()));
            sectionIndicator.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float handleHeight = getHeight() / 8f;
        float top = handleFraction * (getHeight() - handleHeight);
        canvas.drawRect(0, top, getWidth(), top + handleHeight, handlePaint);
    }
}
