package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One sticker: a drawable at its own size, which the StickerView places and moves.
 */
public class DrawableSticker
{

    public Drawable drawable;

    public DrawableSticker(Drawable drawable)
    {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public Drawable getDrawable()
    {
        return drawable;
    }
}
