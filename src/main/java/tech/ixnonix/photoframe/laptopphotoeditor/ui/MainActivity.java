/*
 * Runs the home screen: four tappable layouts, a bottom banner that is shown only when a network
 * is up, a launch counter kept in preferences, and a press-back-twice exit. The start and creation
 * buttons share one path. Each stores its choice in pendingAction, then calls
 * checkStoragePermission. That either goes straight to showAdForAction or waits for
 * onRequestPermissionsResult. showAdForAction reads pendingAction, possibly after the permission
 * prompt has returned, and picks the listener handed to the interstitial ad.
 */
package tech.ixnonix.photoframe.laptopphotoeditor.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

import unnamed.AppState;
import unnamed.CreationAfterAdListener;
import unnamed.DeviceUtils;
import unnamed.OpenSettingsListener;
import unnamed.PermissionCancelListener;
import unnamed.PermissionRetryListener;
import unnamed.StartAfterAdListener;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Built at field initialisation with this activity as context; onResume, onPause and
     * onBackPressed below forward the activity lifecycle to it.
     */
    public StartAppAd startAppAd = new StartAppAd(this);
    public Activity activity = this;
    public LinearLayout bannerLayout;

    public LinearLayout startLayout, creationLayout, moreLayout, rateLayout;

    /**
     * 0 selects the start listener and 1 the creation listener in showAdForAction; any other value
     * makes that method do nothing. It is set in onClick before the permission check so the choice
     * survives the asynchronous permission request.
     */
    public int pendingAction = 0;
    /**
     * The first back press only sets this and shows a toast; any later press goes to the ad and
     * then closes the activity.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialises the ad SDK before this activity's StartAppAd is asked to show anything.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        bannerLayout = findViewById(R.id.baannnerbottom);
        // Connectivity is checked once at creation, so the banner keeps this visibility even if
        // the network changes later.
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        // Must run after setContentView, because findViewById only finds views in the inflated
        // layout.
        bindViews();
        recordLaunch();
    }

    public final void bindViews()
    {
        startLayout = findViewById(R.id.layStart);
        creationLayout = findViewById(R.id.layCreation);
        moreLayout = findViewById(R.id.layMore);
        rateLayout = findViewById(R.id.layRate);

        startLayout.setOnClickListener(this);
        creationLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
    }

    public void checkStoragePermission()
    {
        // When the permission is already granted, the ad path runs at once; otherwise the request
        // is sent with code 102 and the flow resumes in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, AppState.storagePermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, AppState.storagePermissions, 102);
            return;
        }
        showAdForAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array means the request was interrupted, so nothing happens and the user
        // must tap again.
        if (grantResults.length <= 0) {
            return;
        }

        // Only the first result is read and requestCode is not checked, so any permission result
        // from this activity ends up here.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showAdForAction();
        } else {
            showPermissionDialog();
        }
    }

    public void showPermissionDialog()
    {
        // True after an ordinary denial, so a retry is offered; false once the user has chosen not
        // to be asked again, so the only way forward is the app settings screen.
        if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, AppState.storagePermission)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MainActivity.this);
            alertBuilder.setTitle(getString(R.string.permission_denied));
            alertBuilder.setMessage(getString(R.string.permission_storage_save));
            alertBuilder.setPositiveButton(getString(R.string.yes), new PermissionRetryListener(this));
            alertBuilder.setNegativeButton(getString(R.string.no), new PermissionCancelListener(this));

            alertBuilder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle(getString(R.string.permission_denied));
            builder.setMessage(getString(R.string.permission_storage_save_settings));
            builder.setPositiveButton(getString(R.string.goToSettings), new OpenSettingsListener(this));
            // A null listener just dismisses the dialog.
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.show();
        }
    }

    public boolean isNetworkAvailable()
    {
        ConnectivityManager conManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = conManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no default network; connecting counts as
        // available.
        return network != null && network.isConnectedOrConnecting();
    }

    public final void recordLaunch()
    {
        // Launch data lives in the private "rateus" preferences file under two keys.
        SharedPreferences pref = getSharedPreferences("rateus", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        long launches = pref.getLong("launch_count", 0);
        // Increments the count on every creation, e.g. the first run stores 1 and the second run
        // stores 2.
        edit.putLong("launch_count", launches + 1);

        Long date_firstLaunch = pref.getLong("date_firstlaunch", 0);
        // 0 means no first-launch time has been stored yet, so the timestamp is written only once
        // and later launches keep it.
        if (date_firstLaunch == 0) {
            edit.putLong("date_firstlaunch", System.currentTimeMillis());
        }
        // commit writes synchronously before onCreate continues.
        edit.commit();
    }

    public void showAdForAction()
    {
        switch (pendingAction) {
            case 0:
                startAppAd.showAd(new StartAfterAdListener(this));
                break;
            case 1:
                startAppAd.showAd(new CreationAfterAdListener(this));
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        if (!backPressedOnce) {
            Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
        } else {
            // Lets the ad SDK see the back press before super closes the activity.
            startAppAd.onBackPressed();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view)
    {
        // The start and creation branches differ only in the pendingAction value they set before
        // the shared permission check. The other two hand the activity to DeviceUtils.
        switch (view.getId()) {
            case R.id.layStart:

                /**
                 * Show ad for start activity if storage permission given
                 */

                pendingAction = 0;
                checkStoragePermission();

                break;
            case R.id.layCreation:

                /**
                 * Show ad for my creations activity, if storage permission given
                 */

                pendingAction = 1;
                checkStoragePermission();

                break;
            case R.id.layMore:

                /**
                 * Show more apps
                 */

                DeviceUtils.showMoreApps(activity);

                break;
            case R.id.layRate:

                /**
                 * Ask the user to rate the app
                 */

                DeviceUtils.rateApp(activity);

                break;
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        startAppAd.onPause();
    }
}
