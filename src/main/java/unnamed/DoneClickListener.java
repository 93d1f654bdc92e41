/*
 * Turns the typed text into a bitmap sticker. It builds a Paint from the text box's colour and
 * size plus the chosen typeface, sizes a bitmap to the text's measured width and line height, and
 * draws the text onto it. It then adds the bitmap to the sticker view, which centres and selects
 * it, and hides the text tab.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * The text tab's Done button: the typed text, in the chosen font and colour, becomes a sticker.
 */
public class DoneClickListener implements View.OnClickListener
{

    public EditFrameActivity activity;

    public DoneClickListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String text = activity.textInput.getText().toString();
        // Empty input shows a toast and adds nothing.
        if (text.equals("")) {
            Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show();
            return;
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(activity.fontTypeface);
        paint.setColor(activity.textInput.getCurrentTextColor());
        // Twice the on-screen text size, so the sticker is drawn larger than the box's text.
        paint.setTextSize(activity.textInput.getTextSize() * 2);
        Paint.FontMetrics metrics = paint.getFontMetrics();

        // Ascent is negative, so descent - ascent is the line height: ascent -40 and descent 10
        // give 50 pixels, with the baseline drawn at y=40.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        activity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap)));
        activity.textTab.setVisibility(View.GONE);
    }
}
