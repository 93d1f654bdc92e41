/*
 * Decodes the photo at the shared image path and lets the user frame a crop rectangle over it,
 * kept in the photo's own pixel coordinates. The inner CropView draws the photo scaled to fit from
 * the top-left, then converts each touch back by dividing by that scale, so the rectangle and the
 * drag deltas do not depend on screen size. A down near the bottom-right corner chooses resizing;
 * otherwise moves shift the whole rectangle, and both cases clamp it to the photo. Done cuts that
 * rectangle out of the bitmap, stores it in AppState.selectedBitmap and finishes with RESULT_OK.
 */
package tech.ixnonix.photoframe.laptopphotoeditor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.AppState;

/**
 * Shows the photo at AppState.imagePath with a crop rectangle: a drag inside moves it, a drag at
 * its bottom-right corner resizes it. Done puts the cut-out in AppState.selectedBitmap.
 */
public class CropActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Smallest width and height, in photo pixels, that resizing allows.
     */
    public static final int MIN_SIZE = 32;

    public Bitmap bitmap;

    /**
     * The crop rectangle in the photo's own pixels.
     */
    public RectF cropRect;
    public CropView cropView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        bitmap = BitmapFactory.decodeFile(AppState.imagePath);
        cropRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Starts the rectangle a tenth in from each edge: a 1000x800 photo gives (100,80,900,720).
        cropRect.inset(bitmap.getWidth() / 10f, bitmap.getHeight() / 10f);

        cropView = new CropView(this);
        Button doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 lets the crop view take all the space the button leaves.
        layout.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(doneButton);
        setContentView(layout);
    }

    @Override
    public void onClick(View v)
    {
        Rect rect = new Rect();
        // Rounds each edge to whole pixels; the touch clamps keep the edges inside the bitmap, as
        // createBitmap needs.
        cropRect.round(rect);
        AppState.selectedBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        setResult(RESULT_OK);
        finish();
    }

    public class CropView extends View
    {

        public Paint paint = new Paint();
        public boolean resizing;
        public float lastX, lastY;

        public CropView(Context context)
        {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
        }

        /**
         * The photo fits the view, from its top-left corner.
         */
        public float scale()
        {
            // A 1080x1500 view and a 2000x1000 photo give min(0.54, 1.5) = 0.54, so the whole
            // photo shows with space left below it.
            return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            float scale = scale();
            canvas.scale(scale, scale);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Divided by the scale so the stroke, and the 12 pixel corner handle below, keep the
            // same size on screen.
            paint.setStrokeWidth(4 / scale);
            canvas.drawRect(cropRect, paint);
            canvas.drawCircle(cropRect.right, cropRect.bottom, 12 / scale, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            float scale = scale();
            // Back to photo pixels; no offset is needed because the photo is drawn from the view's
            // origin.
            float x = event.getX() / scale, y = event.getY() / scale;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Within 48 screen pixels of the corner counts as grabbing the handle.
                resizing = Math.hypot(x - cropRect.right, y - cropRect.bottom) < 48 / scale;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (resizing) {
                    // Right stays between left + MIN_SIZE and the photo width: with left 100 and
                    // right 900, a drag of -850 gives 50, which is raised to 132.
                    cropRect.right = Math.max(cropRect.left + MIN_SIZE, Math.min(bitmap.getWidth(), cropRect.right + x - lastX));
                    cropRect.bottom = Math.max(cropRect.top + MIN_SIZE, Math.min(bitmap.getHeight(), cropRect.bottom + y - lastY));
                } else {
                    // The shift is clamped to [-left, width - right] so the rectangle keeps its
                    // size and stays in the photo: with left 100, a shift of -150 becomes -100.
                    cropRect.offset(Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, x - lastX)),
                            Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, y - lastY)));
                }
                invalidate();
            }
            // Stored in photo pixels, so the next delta is in the rectangle's units.
            lastX = x;
            lastY = y;
            return true;
        }
    }
}
