/*
 * Robolectric tests for the share screen, the My Creations gallery and the slide show it opens.
 * Images are written to per-test external storage, either as a file or through MediaStore. The
 * activities are then built over that storage, and the test checks their intents, files, adapters
 * and dialogs. The helpers savePng, solid, tap, started and idle come from EditorTest.
 */
package tech.ixnonix.photoframe.laptopphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tech.ixnonix.photoframe.laptopphotoeditor.EditorTest.*;

import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.net.*;
import android.os.*;
import android.provider.*;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.*;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.*;
import unnamed.*;

/**
 * Native graphics make PNG encoding and decoding real, so a pixel read back from a shared image
 * has its true color.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareCreationsTest
{

    /**
     * Each test has its own external storage, while FileProvider keeps the first folder it saw in a
     * static cache, so the cache is cleared first.
     */
    static ShareActivity share() throws Exception
    {
        // sCache is a private static field of the support FileProvider, so it is reached by
        // reflection. If the field is renamed, this throws NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Set before the activity is built, because the share screen shows this path.
        AppState.savedImagePath = savePng(new File(Environment.getExternalStorageDirectory(), "a/b.png"), solid(Color.GREEN)).getPath();
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void shareSendsTheImageAsAContentUriWithTheTypedText() throws Exception
    {
        ShareActivity share = share();
        assertEquals(AppState.savedImagePath, share.pathText.getText().toString());
        share.textInput.setText("Look at this");
        share.shareButton.performClick();

        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // No package means the send is not aimed at one app, unlike the Instagram button below.
        assertNull(send.getPackage());
        // Only the end is checked, since the text may carry a prefix before what was typed.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Look at this"));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Decoding through the content resolver proves the URI leads back to the green file that
        // share() wrote.
        assertEquals(Color.GREEN, BitmapFactory.decodeStream(share.getContentResolver().openInputStream(uri)).getPixel(0, 0));
    }

    @Test
    public void appButtonsNeedTheAppAndHomeAndBackLeave() throws Exception
    {
        ShareActivity share = share();
        share.whatsappButton.performClick();
        // No WhatsApp package is installed in the shadow package manager, so only a toast appears.
        assertEquals("Install WhatsApp first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Once Instagram is installed, its button sends an intent aimed at that package.
        shadowOf(share.getPackageManager()).installPackage(instagram);
        share.instagramButton.performClick();
        assertEquals("com.instagram.android", shadowOf(share).getNextStartedActivity().getPackage());

        share.homeButton.performClick();
        assertEquals(MainActivity.class.getName(), started(share));
        assertTrue(share.isFinishing());
        // A fresh screen is needed because the first one is finishing; share() clears the cache
        // again.
        share = share();
        share.backButton.performClick();
        assertTrue(share.isFinishing());
    }

    /**
     * Writes images into a folder through MediaStore, which lists them as the media scanner would.
     */
    static File addImages(String folder, int count) throws Exception
    {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            // RELATIVE_PATH puts each image in that folder under external storage, named 0.png,
            // 1.png and so on.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder + "/");
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, i + ".png");
            OutputStream out = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
            solid(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        // The returned folder lets tests count the files on disk after a delete.
        return new File(Environment.getExternalStorageDirectory(), folder);
    }

    static MyCreationActivity creations()
    {
        return Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    }

    static void answerDelete(MyCreationActivity creations, int button)
    {
        shadowOf(creations).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void creationsListTheAppFolderAndDeleteAllEmptiesIt() throws Exception
    {
        // Only the folder named after the app is listed, so two of the three images count.
        File folder = addImages(RuntimeEnvironment.getApplication().getString(R.string.app_name), 2);
        addImages("Other", 1);
        MyCreationActivity creations = creations();
        assertEquals(2, creations.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, creations.emptyView.getVisibility());

        // Cancelling must leave both files; confirming removes them, then shows the empty view and
        // hides the delete item.
        answerDelete(creations, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, folder.list().length);
        answerDelete(creations, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, folder.list().length);
        assertEquals(0, creations.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, creations.emptyView.getVisibility());
        assertFalse(creations.optionsMenu.getItem(0).isVisible());
    }

    @Test
    public void noCreationsShowTheEmptyStateWithoutDelete()
    {
        // No images are written, so the folder does not exist at all.
        MyCreationActivity creations = creations();
        assertEquals(View.VISIBLE, creations.emptyView.getVisibility());
        assertFalse(creations.optionsMenu.getItem(0).isVisible());
    }

    @Test
    public void tapOpensTheSlideShowAtThatImage() throws Exception
    {
        addImages(RuntimeEnvironment.getApplication().getString(R.string.app_name), 3);
        MyCreationActivity creations = creations();
        // Taps the second of three items.
        tap(creations.recyclerView, 1);

        Intent slides = shadowOf(creations).getNextStartedActivity();
        // The whole path list goes to the slide show, not only the tapped image, along with the
        // tapped position.
        assertEquals(creations.imagePaths, slides.getStringArrayListExtra(AppState.imageListKey));
        SlideShowActivity show = Robolectric.buildActivity(SlideShowActivity.class, slides).setup().get();
        assertEquals(1, show.viewPager.getCurrentItem());
        assertEquals(3, show.viewPager.getAdapter().getCount());
        // Paging must still work and the indicator stay shown after leaving the start page.
        show.viewPager.setCurrentItem(2);
        assertEquals(2, show.viewPager.getCurrentItem());
        assertTrue(show.pageIndicator.isShown());
    }
}
