/*
 * Builds a ColorMatrix for the chosen filter name and draws the source through it into a fresh
 * ARGB bitmap of the same size, leaving the source as it was. setSource and setFilter must both be
 * called before render. A name that matches no case keeps the identity matrix and gives a plain
 * copy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Renders a new bitmap from the source with one colour filter applied.
 */
public class FilterEffectEditor
{

    public Context context;
    public Bitmap source;
    public String filterType;

    public FilterEffectEditor(Context context)
    {
        this.context = context;
    }

    public void setSource(Bitmap source)
    {
        this.source = source;
    }

    public void setFilter(String filterType)
    {
        this.filterType = filterType;
    }

    public Bitmap render()
    {
        ColorMatrix matrix = new ColorMatrix();
        switch (filterType) {
            case "Grey":
                matrix.setSaturation(0);
                break;
            case "Sepia":
                // Sepia greys first, then adds colour offsets: grey 100 becomes red 140, green
                // 120, blue 80.
                matrix.setSaturation(0);
                matrix.postConcat(new ColorMatrix(new float[]{
                        1, 0, 0, 0, 40,
                        0, 1, 0, 0, 20,
                        0, 0, 1, 0, -20,
                        0, 0, 0, 1, 0}));
                break;
            case "Invert":
                // Each channel becomes 255 minus itself, so 200 turns to 55; alpha is kept.
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            case "Bright":
                // Channels grow by 30%, and results over 255 are clamped: 200 gives 255.
                matrix.setScale(1.3f, 1.3f, 1.3f, 1);
                break;
            case "Cool":
                // Lowers red and green and raises blue by 20% for a colder tone.
                matrix.setScale(0.8f, 0.9f, 1.2f, 1);
                break;
        }

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(output).drawBitmap(source, 0, 0, paint);
        return output;
    }
}
