/*
 * Robolectric tests that drive the editor screens through their real views and listeners. They
 * cover picking or taking a photo and cropping it, frames, filters, stickers and text, saving and
 * sharing, the floating menu and Back. Helpers build activities, tap list rows after running the
 * main looper, send simple drags and make solid bitmaps. Results are passed between screens by
 * hand with receiveResult, and many checks read the shared static AppState. Native graphics mode
 * makes bitmap drawing and pixel reads real.
 */
package tech.ixnonix.photoframe.laptopphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.*;
import android.os.*;
import android.provider.*;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.ImageView;

import java.io.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest
{

    /**
     * The colour that frame row 2 shows at pixel (0,0), both on screen and in the saved PNG.
     */
    static final int FRAME_2 = 0xFF1976D2;

    static void idle()
    {
        // Runs every task queued on the paused main looper, so posted work such as layout finishes
        // before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String started(Activity activity)
    {
        // Pops the oldest started intent, so each call uses one up and the next call sees the
        // following one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static void tap(RecyclerView list, int position)
    {
        // Idling first lets RecyclerView lay out its rows; findViewHolderForAdapterPosition
        // returns null for a row that is not yet bound.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static void drag(View view, float x, float y, float dx, float dy)
    {
        // Event times are zero and each event goes straight to the view, giving a one-step move
        // from (x, y) to (x+dx, y+dy).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    static Bitmap solid(int color)
    {
        // Always 200 by 100 pixels, a 2:1 shape that the size assertions below rely on.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static File savePng(File file, Bitmap bitmap) throws Exception
    {
        // Creates missing parent folders; PNG is lossless, so pixel colours read back exactly.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    static int shownPixel(ImageView view)
    {
        // Expects the view to show a BitmapDrawable, and reads only its top-left pixel.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static EditFrameActivity editor()
    {
        return Robolectric.buildActivity(EditFrameActivity.class).setup().get();
    }

    /**
     * An editor with a photo, handed back as the crop screen does it.
     */
    static EditFrameActivity editorWithPhoto(int color)
    {
        EditFrameActivity editor = editor();
        AppState.selectedBitmap = solid(color);
        // The photo travels in AppState, not in the result intent, which is null; request code 4
        // is the one the crop screen's return arrives with.
        editor.onActivityResult(4, Activity.RESULT_OK, null);
        return editor;
    }

    static void chooseOption(EditFrameActivity editor, int which)
    {
        // Opens the source dialog, then clicks the list row at the given index: 0 takes a photo, 1
        // picks from the gallery, 2 cancels.
        editor.imageButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        idle();
    }

    @Test
    public void galleryPhotoIsCroppedIntoTheFrame() throws Exception
    {
        EditFrameActivity editor = editor();
        // The picked photo must exist as a real file because its URI is handed back as the pick
        // result.
        File photo = savePng(new File(editor.getCacheDir(), "picked.png"), solid(Color.RED));

        chooseOption(editor, 1);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeding the pick result back makes the editor start the crop screen, which the next
        // getNextStartedActivity returns.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadowOf(editor).getNextStartedActivity();
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        ((ViewGroup) cropActivity.cropView.getParent()).getChildAt(1).performClick();
        shadowOf(editor).receiveResult(crop, shadowOf(cropActivity).getResultCode(), null);

        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.imageContainer.getChildAt(0)).getDrawable()).getBitmap();
        // 160 by 80 keeps the photo's 2:1 ratio.
        assertEquals(160, shown.getWidth());
        assertEquals(80, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(0, 0));
    }

    @Test
    public void takePhotoAsksForTheCameraThenCropsTheCapture()
    {
        EditFrameActivity editor = editor();
        chooseOption(editor, 0);
        // Until the camera permission is granted, choosing Take Photo leads to a request for
        // CAMERA.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(editor).getLastRequestedPermission().requestedPermissions);

        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Clears earlier started intents so that the next one read is the capture.
        shadowOf(editor).clearNextStartedActivities();
        chooseOption(editor, 0);
        Intent capture = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A null result intent is enough here; the expected path in AppState.imagePath is the
        // editor's temp photo file.
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(CropActivity.class.getName(), started(editor));
        assertEquals(editor.tempPhotoFile.getPath(), AppState.imagePath);

        // Cancel closes the dialog and starts nothing.
        chooseOption(editor, 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    /**
     * A drag inside the crop rectangle moves it, one at its corner resizes it, and the cut-out is
     * the rectangle's part of the photo.
     */
    @Test
    public void cropRectangleMovesAndResizes() throws Exception
    {
        Bitmap photo = solid(Color.RED);
        // Paints x 100 to 199 blue, leaving the left half red, so the colour boundary shows where
        // the crop begins.
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        AppState.imagePath = savePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png"), photo).getPath();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        // Screen pixels per photo pixel; photo coordinates times this value give touch
        // coordinates.
        float scale = crop.cropView.scale();

        // Drags from inside the rectangle at photo point (100, 50), 10 photo pixels to the right,
        // which moves the rectangle.
        drag(crop.cropView, 100 * scale, 50 * scale, 10 * scale, 0);
        // Drags from near the corner at (190, 90), 20 left and 10 up, which resizes the rectangle.
        drag(crop.cropView, 190 * scale, 90 * scale, -20 * scale, -10 * scale);
        crop.onClick(null);

        // The result is 140 by 70. Red up to x 69 and blue from x 70 put the left edge at photo x
        // 30, since 30 + 70 = 100.
        assertEquals(140, AppState.selectedBitmap.getWidth());
        assertEquals(70, AppState.selectedBitmap.getHeight());
        assertEquals(Color.RED, AppState.selectedBitmap.getPixel(69, 0));
        assertEquals(Color.BLUE, AppState.selectedBitmap.getPixel(70, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }

    @Test
    public void frameTabChangesTheFrameAndItsCloseEntryHidesIt()
    {
        EditFrameActivity editor = editor();
        editor.frameButton.performClick();
        // The frame tab's row 2 sets the frame, whose corner pixel then shows FRAME_2.
        tap(editor.frameRecycler, 2);
        assertEquals(FRAME_2, shownPixel(editor.imageView));
        assertEquals(View.VISIBLE, editor.frameTab.getVisibility());
        // Row 0 is the close entry: it hides the tab but keeps the chosen frame.
        tap(editor.frameRecycler, 0);
        assertEquals(View.GONE, editor.frameTab.getVisibility());
        assertEquals(FRAME_2, shownPixel(editor.imageView));
    }

    /**
     * Each filter renders from the cropped photo: grey after invert is the photo's own grey.
     */
    @Test
    public void pickedFilterRendersTheCroppedPhotoAndCloseHidesTheTab()
    {
        // 0xFF336699 has red 0x33, green 0x66 and blue 0x99.
        EditFrameActivity editor = editorWithPhoto(0xFF336699);
        editor.filterButton.performClick();
        tap(editor.filterRecycler, 3);
        // Row 3 inverts the colour: 255 minus each channel gives 0xCC, 0x99 and 0x66.
        assertEquals(0xFFCC9966, shownPixel(editor.filterPreview));
        tap(editor.filterRecycler, 1);
        int shown = shownPixel(editor.filterPreview);
        // Row 1 gives grey, with red equal to blue. About 95 means it was computed from the
        // original photo; a grey of the inverted preview would be near 255 − 95 = 160.
        assertEquals(Color.red(shown), Color.blue(shown));
        assertEquals(95, Color.red(shown), 2);
        // Row 0 closes the filter tab.
        tap(editor.filterRecycler, 0);
        assertEquals(View.GONE, editor.filterTab.getVisibility());
    }

    @Test
    public void pickedStickerLandsOnThePictureAndIsDraggedWithinIt()
    {
        EditFrameActivity editor = editorWithPhoto(Color.WHITE);
        editor.stickerButton.performClick();
        // Keeps the first category's list object, so the check can show that tapping category 1
        // replaces it.
        Object firstCategory = editor.stickerBitmaps;
        tap(editor.stickerMenuRecycler, 1);
        assertEquals(1, editor.stickerMenuAdapter.selectedPosition);
        assertNotSame(firstCategory, editor.stickerBitmaps);
        // Tapping a sticker adds it to the sticker view and closes the sticker tab.
        tap(editor.stickerRecycler, 0);
        assertEquals(View.GONE, editor.stickerTab.getVisibility());
        BitmapDrawable sticker = (BitmapDrawable) editor.stickerView.stickers.get(0).getDrawable();
        // The sticker draws the very Bitmap object held in the list.
        assertSame(editor.stickerBitmaps.get(0), sticker.getBitmap());

        Rect start = sticker.copyBounds();
        // A drag from the centre by (30, 20) shifts the left and top edges by that amount and sets
        // edit state 1.
        drag(editor.stickerView, start.centerX(), start.centerY(), 30, 20);
        assertEquals(start.left + 30, sticker.getBounds().left);
        assertEquals(start.top + 20, sticker.getBounds().top);
        assertEquals(1, AppState.editState);

        // A 5000-pixel drag is clamped, so the right and bottom edges stop at the view's size. The
        // reverse drag pins the sticker to the top-left corner at its original size.
        drag(editor.stickerView, start.centerX() + 30, start.centerY() + 20, 5000, 5000);
        assertEquals(editor.stickerView.getWidth(), sticker.getBounds().right);
        assertEquals(editor.stickerView.getHeight(), sticker.getBounds().bottom);
        drag(editor.stickerView, sticker.getBounds().centerX(), sticker.getBounds().centerY(), -5000, -5000);
        assertEquals(new Rect(0, 0, start.width(), start.height()), sticker.getBounds());
    }

    @Test
    public void typedTextInTheChosenFontAndColourBecomesASticker()
    {
        EditFrameActivity editor = editorWithPhoto(Color.WHITE);
        editor.textButton.performClick();
        // Done with empty text shows a toast and adds no sticker.
        editor.doneButton.performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, editor.stickerView.stickers.size());

        editor.textInput.setText("Hello");
        tap(editor.fontRecycler, 1);
        // The font from row 1 is applied to the input at once.
        assertSame(editor.fontTypeface, editor.textInput.getTypeface());
        editor.colorButton.performClick();
        // The colour and font panels exclude each other: opening one hides the other.
        assertEquals(View.GONE, editor.fontRecycler.getVisibility());
        tap(editor.colorRecycler, 3);
        // ColorList gives the expected colour of row 3 without going through the adapter.
        int colour = new ColorList().get(3);
        assertEquals(colour, editor.textInput.getCurrentTextColor());
        editor.fontTypeButton.performClick();
        assertEquals(View.GONE, editor.colorPanel.getVisibility());

        editor.doneButton.performClick();
        assertEquals(View.GONE, editor.textTab.getVisibility());
        Bitmap text = ((BitmapDrawable) editor.stickerView.stickers.get(0).getDrawable()).getBitmap();
        // Looks along the text bitmap's middle row for at least one pixel in the chosen colour,
        // since antialiased edges blend.
        boolean inColour = false;
        for (int x = 0; x < text.getWidth(); x++) {
            inColour |= text.getPixel(x, text.getHeight() / 2) == colour;
        }
        assertTrue(inColour);
    }

    /**
     * The photo, frame 2 and a sticker are saved as one PNG, without the sticker's selection
     * border; the save dialog's button opens Share with that file.
     */
    @Test
    public void saveWritesThePictureAndItsDialogOpensShare()
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // AsyncTask work runs inline, so the save finishes before idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EditFrameActivity editor = editorWithPhoto(Color.WHITE);
        editor.frameButton.performClick();
        tap(editor.frameRecycler, 2);
        editor.stickerButton.performClick();
        tap(editor.stickerRecycler, 0);
        // The sticker's bounds are kept so the saved PNG can be probed at its left edge.
        Rect sticker = editor.stickerView.stickers.get(0).getDrawable().getBounds();

        editor.saveButton.performClick();
        idle();
        // After saving, AppState.imagePath names the new file, in a folder named after the app on
        // external storage, with eight digits, an underscore and six digits.
        File saved = new File(AppState.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The PNG is as wide as the capture layout; its corner shows the frame and a middle point
        // at y 40 shows the white photo.
        assertEquals(editor.captureLayout.getWidth(), png.getWidth());
        assertEquals(FRAME_2, png.getPixel(0, 0));
        assertEquals(Color.WHITE, png.getPixel(png.getWidth() / 2, 40));
        // Magenta at the sticker's left edge would mean the selection border was drawn into the
        // file.
        assertNotEquals(Color.MAGENTA, png.getPixel(sticker.left, sticker.centerY()));

        // The save dialog's button hands the file to Share through AppState.savedImagePath.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ShareActivity.class.getName(), started(editor));
        assertEquals(saved.getPath(), AppState.savedImagePath);
    }

    @Test
    public void saveWithoutStorageSaysSoAndOpensNoDialog()
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EditFrameActivity editor = editorWithPhoto(Color.WHITE);
        // With storage unmounted and its folder deleted, the save cannot write its file.
        assertTrue(Environment.getExternalStorageDirectory().delete());

        editor.saveButton.performClick();
        idle();
        assertEquals("Could not save image", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fabMenuClosesAndReopensAndRateAndAdButtonsWork()
    {
        EditFrameActivity editor = editor();
        // Close hides the tab menu, shows the save button and sets edit state 1; the reveal
        // layout's first child reverses both and sets 0.
        editor.closeButton.performClick();
        assertEquals(View.GONE, editor.menuTabLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.saveFab.getVisibility());
        assertEquals(1, AppState.editState);
        editor.fabRevealLayout.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, editor.menuTabLayout.getVisibility());
        assertEquals(View.GONE, editor.saveFab.getVisibility());
        assertEquals(0, AppState.editState);

        editor.rateImage.performClick();
        // Opening the rate dialog starts the gif1 animation.
        assertTrue(((AnimationDrawable) ((ImageView) editor.rateDialog.findViewById(R.id.gif1)).getDrawable()).isRunning());
        editor.rateDialog.findViewById(R.id.btn_decline).performClick();
        assertFalse(editor.rateDialog.isShowing());
        editor.rateImage.performClick();
        editor.rateDialog.findViewById(R.id.btn_rate).performClick();
        assertFalse(editor.rateDialog.isShowing());
        // Rate closes the dialog and opens the store listing for this package name.
        assertEquals("market://details?id=" + editor.getPackageName(), shadowOf(editor).getNextStartedActivity().getDataString());
        editor.adImage.performClick();
        // The ad image starts no activity in this setup.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void backClosesOneTabPerPressThenLeaves()
    {
        EditFrameActivity editor = editor();
        // Saving before any photo is chosen only shows a toast and opens no dialog.
        editor.saveFab.performClick();
        assertEquals("Choose Image First", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        editor = editorWithPhoto(Color.RED);
        editor.frameButton.performClick();
        editor.filterButton.performClick();
        // Each Back closes the most recently opened tab; once none is open, Back finishes the
        // activity.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.filterTab.getVisibility());
        assertEquals(View.VISIBLE, editor.frameTab.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, editor.frameTab.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
