package unnamed;

import tech.ixnonix.photoframe.laptopphotoeditor.sticker.StickerView;
import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * A touched sticker closes the menu to its button, so the whole picture can be reached.
 */
public class StickerViewListener implements StickerView.StickerListener
{

    public EditFrameActivity activity;

    public StickerViewListener(EditFrameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStickerTouched(DrawableSticker sticker)
    {
        activity.showFabMenu();
    }
}
