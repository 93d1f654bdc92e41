/*
 * Splits SPACING between neighbouring cells by column so that every gap, inner or at the edges,
 * totals SPACING pixels.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same space between the grid's cells and at its edges.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration
{

    public static final int SPACING = 16;
    public int spanCount;

    public GridSpacingDecoration(int spanCount)
    {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns, column 0 gets left 16 and right 5, column 1 left 11 and right 10, and
        // column 2 left 6 and right 16, so each inner gap is 5+11 or 10+6, both 16.
        outRect.left = SPACING - column * SPACING / spanCount;
        outRect.right = (column + 1) * SPACING / spanCount;
        // Only the first row gets top space; every row has bottom space, so rows are SPACING
        // apart.
        outRect.top = position < spanCount ? SPACING : 0;
        outRect.bottom = SPACING;
    }
}
