/*
 * Holds a list of stickers and paints them over the layout's children, then outlines the selected
 * one unless capture mode is on. A touch down picks the sticker whose bounds hold the finger,
 * calls the listener and redraws; each later move event shifts that sticker by the finger's change
 * since the previous event. Every position change goes through moveSticker, which rewrites the
 * drawable's bounds and, when constrained, pushes them back inside the view.
 */
package tech.ixnonix.photoframe.laptopphotoeditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.DrawableSticker;

/**
 * Draws its stickers over its children (the photo and the frame). A touch selects the top
 * sticker under the finger and a drag moves it.
 */
public class StickerView extends FrameLayout
{

    public interface StickerListener
    {
        void onStickerTouched(DrawableSticker sticker);
    }

    /**
     * Drawing order is list order, so later entries lie on top; the touch search relies on the
     * same order.
     */
    public ArrayList<DrawableSticker> stickers = new ArrayList<>();
    public DrawableSticker selectedSticker;
    public StickerListener stickerListener;

    /**
     * True while the picture is captured: no selection border is drawn.
     */
    public boolean captureMode = false;

    /**
     * True when stickers must stay inside the view.
     */
    public boolean constrained = false;

    /**
     * The finger's position at the previous event, in view pixels; a move event's delta is taken
     * from it.
     */
    public float lastX, lastY;
    public Paint borderPaint = new Paint();

    public StickerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(Color.MAGENTA);
    }

    public void setStickerListener(StickerListener stickerListener)
    {
        this.stickerListener = stickerListener;
    }

    public void setCaptureMode(boolean captureMode)
    {
        this.captureMode = captureMode;
        // Redraws so the border appears or disappears before the picture is captured.
        invalidate();
    }

    public void setConstrained(boolean constrained)
    {
        this.constrained = constrained;
    }

    /**
     * The new sticker is placed in the middle and selected.
     */
    public void addSticker(DrawableSticker sticker)
    {
        Rect bounds = sticker.getDrawable().getBounds();
        // Offsets the bounds so the sticker's centre meets the view's: for a 1000x800 view and
        // bounds (0,0,200,100), dx is 400 and dy 350, giving (400,350,600,450). The view must be
        // laid out, or its width and height are 0.
        moveSticker(sticker, (getWidth() - bounds.width()) / 2 - bounds.left, (getHeight() - bounds.height()) / 2 - bounds.top);
        stickers.add(sticker);
        selectedSticker = sticker;
    }

    public void moveSticker(DrawableSticker sticker, int dx, int dy)
    {
        // Works on a copy, so the drawable's bounds change only once, through setBounds.
        Rect bounds = sticker.getDrawable().copyBounds();
        bounds.offset(dx, dy);
        if (constrained) {
            // Clamps left to 0..view width minus sticker width: in a 500 wide view a 100 wide
            // sticker moved to left 450 ends at 400. A sticker wider than the view is pinned at 0.
            bounds.offsetTo(Math.max(0, Math.min(bounds.left, getWidth() - bounds.width())),
                    Math.max(0, Math.min(bounds.top, getHeight() - bounds.height())));
        }
        sticker.getDrawable().setBounds(bounds);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // Children first, so the stickers and the border paint over the photo and frame.
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.getDrawable().draw(canvas);
        }
        if (selectedSticker != null && !captureMode) {
            canvas.drawRect(selectedSticker.getDrawable().getBounds(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch on empty space clears the selection.
            selectedSticker = null;
            // Keeps the last match, which is the topmost sticker drawn.
            for (DrawableSticker sticker : stickers) {
                if (sticker.getDrawable().getBounds().contains((int) event.getX(), (int) event.getY())) {
                    selectedSticker = sticker;
                }
            }
            if (selectedSticker != null && stickerListener != null) {
                stickerListener.onStickerTouched(selectedSticker);
            }
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && selectedSticker != null) {
            moveSticker(selectedSticker, Math.round(event.getX() - lastX), Math.round(event.getY() - lastY));
        }
        // Updated on every event, the down included, so the first move measures from where the
        // finger landed.
        lastX = event.getX();
        lastY = event.getY();
        // Consumes every event so that move events keep arriving after the down.
        return true;
    }
}
