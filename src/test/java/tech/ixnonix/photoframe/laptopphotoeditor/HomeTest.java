/*
 * Robolectric tests for the launcher splash and the home screen, MainActivity. Each test builds a
 * fresh activity, then clicks its views or calls its callbacks directly. It checks the intents
 * started, the permission requests, the dialogs and the toasts. The shared helpers idle and
 * started come from EditorTest, and deny is reused by the denial test.
 */
package tech.ixnonix.photoframe.laptopphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tech.ixnonix.photoframe.laptopphotoeditor.EditorTest.idle;
import static tech.ixnonix.photoframe.laptopphotoeditor.EditorTest.started;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.content.pm.*;
import android.net.*;
import android.os.*;
import android.provider.*;
import android.view.*;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest
{

    static MainActivity home()
    {
        // setup() drives create, start, postCreate, resume and visible, so the layout is inflated
        // and clickable on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The start: the manifest's launcher activity animates its logo, then opens Home and finishes.
     */
    @Test
    public void launcherSplashOpensHome() throws Exception
    {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = packageManager.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is looked up from the manifest's launch intent rather than named, so the
        // test follows whichever activity the manifest marks as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).create().start().resume();
        // Nothing may be started before the splash is made visible.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        splash.visible();
        // Moves the paused main looper's clock 1.6 seconds ahead, running every task posted for
        // that span; the handoff to Home must happen within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // Home must also start from the exact intent the splash sent.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void startAsksForStorageThenOpensTheEditorAfterTheAd()
    {
        MainActivity home = home();
        home.findViewById(R.id.layStart).performClick();
        assertEquals(102, shadowOf(home).getLastRequestedPermission().requestCode);
        // Robolectric records a permission request as a started activity with this action, and the
        // real answer never comes.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());

        // The grant is delivered by calling the callback by hand, with the same code 102 the click
        // used.
        home.onRequestPermissionsResult(102, AppState.storagePermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(EditFrameActivity.class.getName(), started(home));
    }

    @Test
    public void myCreationsOpensAfterTheAdWhenStorageIsGranted()
    {
        // Granted before Home is built, so the click needs no request and goes straight on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppState.storagePermissions);
        MainActivity home = home();
        home.findViewById(R.id.layCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), started(home));
    }

    /**
     * Denies storage and presses the dialog's positive button. The dialog is returned so the
     * caller can check that button's label.
     */
    static AlertDialog deny(MainActivity home, boolean systemMayAsk)
    {
        // Sets what shouldShowRequestPermissionRationale answers for the storage permission, which
        // picks the dialog the denial shows.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(AppState.storagePermission, systemMayAsk);
        home.onRequestPermissionsResult(102, AppState.storagePermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void deniedStorageOffersRetryWhileTheSystemMayAskElseSettings()
    {
        MainActivity home = home();
        assertEquals(home.getString(R.string.yes), deny(home, true).getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // With a rationale allowed, the positive button asks again with code 102.
        assertEquals(102, shadowOf(home).getLastRequestedPermission().requestCode);

        assertEquals(home.getString(R.string.goToSettings), deny(home, false).getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // Without one, it opens the app's details page in the system settings.
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreOrElseItsWebPage()
    {
        MainActivity home = home();
        home.findViewById(R.id.layRate).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.layMore).performClick();
        assertEquals("market://search?q=tech.ixnonix", shadowOf(home).getNextStartedActivity().getDataString());

        // Only this web URL is given a handler, so the market intent resolves to nothing.
        String web = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = shadowOf(home.getPackageManager()).addActivityIfNotPresent(new ComponentName("web", "Browser"));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, starting an intent no activity handles throws, so Rate must
        // fall back to the web page.
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.layRate).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void firstBackWarnsSecondExitsAndTheBannerNeedsANetwork()
    {
        MainActivity home = home();
        // With the network Robolectric provides by default, the banner shows.
        assertEquals(View.VISIBLE, home.bannerLayout.getVisibility());
        home.onBackPressed();
        // The toast text is compared literally, so rewording it breaks this test.
        assertEquals("Please click Back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The network is read when Home is built, so a new Home is needed to see the banner
        // hidden.
        assertEquals(View.GONE, home().bannerLayout.getVisibility());
    }
}
