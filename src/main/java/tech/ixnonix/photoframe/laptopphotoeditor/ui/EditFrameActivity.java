/*
 * Runs a photo-frame editor screen. The user picks or shoots a photo, crops it in CropActivity,
 * then lays a frame image, filters, stickers and styled text over it, and saves the composed view
 * as a PNG. onCreate binds views and adapters, resets the editor and attaches separate listener
 * objects, which call back through the static access methods or public members. State is shared
 * through AppState: imagePath carries the temp file to the cropper and the saved file to the save
 * dialog, selectedBitmap brings the crop back, and editState records whether the FAB menu is
 * revealed. Most edit tabs stay refused until a crop result sets originalBitmap.
 */
package tech.ixnonix.photoframe.laptopphotoeditor.ui;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cunoraz.gifview.library.GifView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.truizlop.fabreveallayout.FABRevealLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import tech.ixnonix.photoframe.laptopphotoeditor.R;
import tech.ixnonix.photoframe.laptopphotoeditor.sticker.StickerView;

import unnamed.AdShownListener;
import unnamed.AppState;
import unnamed.ColorClickListener;
import unnamed.ColorList;
import unnamed.ColorPaletteAdapter;
import unnamed.DataProvider;
import unnamed.DeclineClickListener;
import unnamed.DeferredTabReset;
import unnamed.DeviceUtils;
import unnamed.DoneClickListener;
import unnamed.DrawableSticker;
import unnamed.EmptyUri;
import unnamed.FabRevealListener;
import unnamed.FabSaveClickListener;
import unnamed.FilterAdapter;
import unnamed.FilterEffectEditor;
import unnamed.FilterPreviewView;
import unnamed.FontAdapter;
import unnamed.FontTypeClickListener;
import unnamed.FrameAdapter;
import unnamed.ImageAdClickListener;
import unnamed.ImageButtonClickListener;
import unnamed.MediaScanListener;
import unnamed.OptionClickListener;
import unnamed.RateClickListener;
import unnamed.RateImageClickListener;
import unnamed.SaveButtonClickListener;
import unnamed.SaveButtonListener;
import unnamed.SectionIndicatorView;
import unnamed.StickerAdapter;
import unnamed.StickerMenuAdapter;
import unnamed.StickerViewListener;
import unnamed.TextStyleMenu;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

/**
 * The activity is its own listener for each adapter, and every adapter callback below forwards to
 * one apply, add or select method.
 */
public class EditFrameActivity extends AppCompatActivity
        implements View.OnClickListener,
        FrameAdapter.FrameSelectListener,
        FilterAdapter.FilterSelectListener,
        FontAdapter.FontSelectListener,
        StickerAdapter.StickerSelectListener,
        StickerMenuAdapter.StickerCategoryListener,
        ColorPaletteAdapter.ColorSelectListener {

    public Activity activity = EditFrameActivity.this;

    /**
     * Built with this activity; onResume, onPause and onBackPressed forward the matching lifecycle
     * events to it.
     */
    public StartAppAd startAppAd = new StartAppAd(this);


    public LinearLayout bannerLayout;
    public ImageView rateImage, adImage;


    public File tempPhotoFile;
    /**
     * The crop request uses the literal 4 in startCrop and onActivityResult, so these two codes
     * must stay different from it.
     */
    private static final int REQUEST_CAMERA = 3, SELECT_FILE = 2;
    /**
     * originalBitmap is the image currently shown, and after a filter it holds the filtered
     * result; showTab checks it for null to tell whether a photo is loaded.
     */
    public Bitmap originalBitmap = null;
    /**
     * Holds the unfiltered crop, so each filter is rendered from it rather than from the previous
     * filter's output.
     */
    public Bitmap currentBitmap;
    public ImageView imageView;
    public RelativeLayout imageContainer, captureLayout;

    public LinearLayout closeButton, imageButton, frameButton, filterButton, stickerButton, textButton, saveButton;
    public FloatingActionButton saveFab;
    public LinearLayout menuTabLayout, frameTab, filterTab, stickerTab, textTab;

    public RecyclerView frameRecycler;
    public FrameAdapter frameAdapter;

    public FilterPreviewView filterPreview;
    public RecyclerView filterRecycler;
    public FilterAdapter filterAdapter;

    public int selectedMenu = 0;

    public StickerView stickerView;
    public RecyclerView stickerMenuRecycler, stickerRecycler;
    public StickerMenuAdapter stickerMenuAdapter;

    public StickerAdapter stickerAdapter;

    /**
     * Category changes replace this list object rather than refilling it, which is why the sticker
     * adapter is rebuilt each time.
     */
    public ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();


    public AlertDialog rateDialog;

    public TextStyleMenu textStyleMenu;

    public RelativeLayout colorPanel;

    public LinearLayout fontTypeButton,colorButton, doneButton;
    public RecyclerView fontRecycler;
    public FontAdapter fontAdapter;
    public RecyclerView colorRecycler;

    public VerticalRecyclerViewFastScroller fastScroller;
    public SectionIndicatorView sectionIndicator;
    public ColorPaletteAdapter colorAdapter;

    /**
     * A null typeface and a color of 0 mean nothing has been chosen yet; showTab(2) resets both
     * whenever the text tab opens.
     */
    public Typeface fontTypeface = null;
    public int textColor = 0;

    public int textStyleIndex = 0;
    public TextStyleMenu currentStyleMenu;

    public FABRevealLayout fabRevealLayout;

    // Entry points used by the listener classes

    public static void accessShowTab(EditFrameActivity activity, int position) {
        activity.showTab(position);
    }

    public static void accessShowSaveDialog(EditFrameActivity activity) {
        activity.showSaveDialog();
    }

    public static void accessShowRateDialog(EditFrameActivity activity) {
        activity.showRateDialog();
    }

    public static void accessShowAd(EditFrameActivity activity) {
        activity.showAd();
    }

    public static void accessPickFromGallery(EditFrameActivity activity) {
        activity.pickFromGallery();
    }

    public static void accessShowChooseOptions(EditFrameActivity activity) {
        activity.showChooseOptions();
    }


    /**
     * Positions 0 to 3 open the filter, sticker or text tab or start a save, and any other value
     * does nothing. Without a loaded photo, only a toast appears. Tabs are closed elsewhere, by
     * onBackPressed or by the selection handlers.
     */
    public void showTab(int position) {
        if (originalBitmap != null) {
            switch (position) {
                case 0:
                    // Filter

                    filterTab.setVisibility(View.VISIBLE);


                    break;

                case 1:
                    // Sticker
                    stickerTab.setVisibility(View.VISIBLE);


                    break;

                case 2:
                    // Text

                    textTab.setVisibility(View.VISIBLE);
                    // Each time the text tab opens, it starts from blank white text in normal
                    // style, with the font list showing instead of the color panel.
                    textInput.setText("");
                    textInput.setTextColor(Color.WHITE);
                    textInput.setTypeface(null, Typeface.NORMAL);

                    fontTypeface = null;
                    textColor = 0;
                    fontRecycler.setVisibility(View.VISIBLE);
                    colorPanel.setVisibility(View.GONE);

                    // Queues a DeferredTabReset to run after the current click has been handled.
                    scheduleTabReset();


                    break;


                case 3:
                    // Save

                    new SaveImageTask().execute();


                    break;
            }
        } else {
            Toast.makeText(activity, "Choose Image First", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Image and save buttons are not routed here, because they get their own listeners in
     * setupListeners. The frame tab opens even with no photo, unlike the filter, sticker and text
     * tabs, which go through showTab's null check.
     */
    public void onMenuClick(View v) {
        switch (v.getId()) {
            case R.id.layClose:
                // Does the same as showFabMenu, but without checking editState first.
                fabRevealLayout.h();
                AppState.editState = 1;
                saveFab.setVisibility(View.VISIBLE);
                break;
            case R.id.layFrame:

                frameTab.setVisibility(View.VISIBLE);

                break;
            case R.id.layFilter:

                showTab(0);
                break;
            case R.id.laySticker:
                showTab(1);
                break;

            case R.id.layText:
                showTab(2);
                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onClick(View v) {
        onMenuClick(v);
    }


    /**
     * Closes the first visible tab in the order filter, sticker, text, frame, so one press closes
     * at most one tab. Only when no tab is open does the press reach the ad object and then the
     * default handling.
     */
    @Override
    public void onBackPressed() {
        if (filterTab.getVisibility() == View.VISIBLE) {
            filterTab.setVisibility(View.GONE);
        } else if (stickerTab.getVisibility() == View.VISIBLE) {
            stickerTab.setVisibility(View.GONE);
        } else if (textTab.getVisibility() == View.VISIBLE) {
            textTab.setVisibility(View.GONE);
        } else if (frameTab.getVisibility() == View.VISIBLE){
            frameTab.setVisibility(View.GONE);
        } else {
            startAppAd.onBackPressed();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_frame);


        bannerLayout = findViewById(R.id.baannnerbottom);

        // Checked once at creation; the banner does not appear or hide later if connectivity
        // changes.
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.VISIBLE);
        }
        else {
            bannerLayout.setVisibility(View.GONE);
        }


        // bindViews must run first, because resetEditor and setupListeners dereference the views
        // it looks up.
        bindViews();
        resetEditor();
        setupListeners();



        // Replaces the VM policy with an empty one, so no VM-level checks stay active;
        // captureFromCamera passes a file Uri of tempPhotoFile to the camera app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

    }


    /**
     * Shows the frame at AppState.frameIndex, hides every tab and the save FAB, and sets editState
     * back to 0 so showFabMenu can act again.
     */
    public void resetEditor() {
        // frameIndex indexes the frame list directly, while applyFrame subtracts one from an
        // adapter position.
        imageView.setImageResource(DataProvider.getFrames().get(AppState.frameIndex).getResId());
        setupRevealListener(fabRevealLayout);
        fabRevealLayout.i();
        saveFab.setVisibility(View.GONE);
        AppState.editState = 0;



        // The same temp file receives camera output and gallery copies and is what the cropper
        // reads. It goes under the external storage root when mounted, otherwise under the app's
        // internal files dir.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(activity.getFilesDir(), "temp_photo.jpg");
        }



        // 25dp converted to pixels for this display, for example 50px at density 2.0. Tablets get
        // that margin on both sides of the capture area, and phones get none.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) captureLayout.getLayoutParams();

        if (DeviceUtils.isTablet(activity)) {
            // Tablet UI
            layoutParams.setMargins(margin, 0, margin, 0);
        } else {
            // Phone UI
            layoutParams.setMargins(0, 0, 0, 0);
        }

        captureLayout.setLayoutParams(layoutParams);

        filterTab.setVisibility(View.GONE);
        stickerTab.setVisibility(View.GONE);
        textTab.setVisibility(View.GONE);
        frameTab.setVisibility(View.GONE);

        stickerView.setBackgroundColor(Color.WHITE);
        // Capture mode starts off; SaveImageTask turns it on only around the drawing-cache
        // capture.
        stickerView.setCaptureMode(false);
        stickerView.setConstrained(true);


    }


    public void bindViews() {
        imageView = findViewById(R.id.imageView);
        rateImage = findViewById(R.id.imgRate);
        adImage = findViewById(R.id.imgAd);
        imageContainer = findViewById(R.id.relImage);
        captureLayout = findViewById(R.id.layCapture);


        fabRevealLayout = findViewById(R.id.fab_reveal_layout);
        closeButton = findViewById(R.id.layClose);
        imageButton = findViewById(R.id.layImage);
        frameButton = findViewById(R.id.layFrame);
        saveButton = findViewById(R.id.laySave);
        filterButton = findViewById(R.id.layFilter);
        stickerButton = findViewById(R.id.laySticker);
        textButton = findViewById(R.id.layText);
        menuTabLayout = findViewById(R.id.layMenuTab);
        saveFab = findViewById(R.id.fabSave);


        // These five buttons share onClick, which dispatches by view id in onMenuClick.
        closeButton.setOnClickListener(this);
        frameButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);

        frameTab = findViewById(R.id.layFrameTab);

        frameRecycler = findViewById(R.id.recyclerViewFrame);
        frameRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        frameAdapter = new FrameAdapter(activity, DataProvider.getFrames());
        frameRecycler.setAdapter(frameAdapter);


        filterTab = findViewById(R.id.layFilterTab);

        filterRecycler = findViewById(R.id.recyclerViewFilter);
        filterRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter(activity, DataProvider.getFilters(activity));
        filterRecycler.setAdapter(filterAdapter);


        stickerTab = findViewById(R.id.layStickerTab);

        stickerView = findViewById(R.id.stickerView);
        stickerMenuRecycler = findViewById(R.id.recyclerViewStickerMenu);
        stickerMenuRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        stickerMenuAdapter = new StickerMenuAdapter(activity, DataProvider.getStickerCategories());
        stickerMenuRecycler.setAdapter(stickerMenuAdapter);

        stickerRecycler = findViewById(R.id.recyclerViewSticker);
        // Stickers show in a five-column grid.
        stickerRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        // At startup the grid shows the first category's stickers.
        stickerBitmaps.clear();
        stickerBitmaps = DataProvider.getStickers(activity, DataProvider.getStickerCategories().get(0).getFolder());
        stickerAdapter = new StickerAdapter(activity, stickerBitmaps);
        stickerRecycler.setAdapter(stickerAdapter);



        colorPanel = findViewById(R.id.relColor);

        textTab = findViewById(R.id.layTextTab);
        textInput = findViewById(R.id.editText);
        fontTypeButton = findViewById(R.id.layFontType);
        colorButton = findViewById(R.id.layColor);
        doneButton = findViewById(R.id.layDone);

        fontRecycler = findViewById(R.id.recyclerViewFont);
        fontRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        fontAdapter = new FontAdapter(activity, DataProvider.getFonts());
        fontRecycler.setAdapter(fontAdapter);

        colorRecycler = findViewById(R.id.recyclerViewColor);
        fastScroller = findViewById(R.id.fastScroller);
        sectionIndicator = findViewById(R.id.sectionTitleIndicator);

        // The color list is tied to the fast scroller, which receives the list's scroll events and
        // drives the section indicator.
        colorAdapter = new ColorPaletteAdapter(activity, new ColorList());
        colorRecycler.setAdapter(colorAdapter);

        fastScroller.setRecyclerView(colorRecycler);
        colorRecycler.setOnScrollListener(fastScroller.getOnScrollListener());
        fastScroller.setSectionIndicator(sectionIndicator);
        // No layout manager is set yet, so this takes the position-0 path and just installs a
        // vertical LinearLayoutManager.
        resetLayoutManager(colorRecycler);


    }

    public void setupListeners() {

        // The rate icon rotates and the ad icon flips over 1500 ms, both started once at creation.
        Animation animRotate = AnimationUtils.loadAnimation(activity, R.anim.rotate);
        rateImage.startAnimation(animRotate);

        ObjectAnimator flipAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(activity, R.animator.flip);
        flipAnimator.setTarget(adImage);
        flipAnimator.setDuration(1500);
        flipAnimator.start();

        // Each listener receives this activity and acts through its access methods or public
        // fields.
        adImage.setOnClickListener(new ImageAdClickListener(this));
        rateImage.setOnClickListener(new RateImageClickListener(this));
        saveFab.setOnClickListener(new FabSaveClickListener(this));
        imageButton.setOnClickListener(new ImageButtonClickListener(this));
        saveButton.setOnClickListener(new SaveButtonClickListener(this));
        stickerView.setStickerListener(new StickerViewListener(this));
        doneButton.setOnClickListener(new DoneClickListener(this));
        fontTypeButton.setOnClickListener(new FontTypeClickListener(this));
        colorButton.setOnClickListener(new ColorClickListener(this));


    }


    public void setupRevealListener(FABRevealLayout fabRevealLayout) {
        fabRevealLayout.setOnRevealChangeListener(new FabRevealListener(this));
    }

    @Override
    public void onStickerCategorySelected(int pos) {
       selectStickerCategory(pos);
    }



    /**
     * Clearing the old list also empties whatever the old adapter still refers to. A new adapter
     * is then built on the freshly loaded list, and the chosen category is highlighted.
     */
    public void selectStickerCategory(int pos) {
        String folder = DataProvider.getStickerCategories().get(pos).getFolder();
        stickerBitmaps.clear();
        stickerBitmaps = DataProvider.getStickers(activity, folder);
        stickerAdapter = new StickerAdapter(activity, stickerBitmaps);
        stickerRecycler.setAdapter(stickerAdapter);

        stickerMenuAdapter.setSelectedPosition(pos);
    }


    /**
     * Bound in bindViews; showTab(2) resets it, and applyFont and applyTextColor refuse to act
     * while it is empty.
     */
    public EditText textInput;

    @Override
    public void onFrameSelected(int pos) {
        applyFrame(pos);
    }

    @Override
    public void onFontSelected(int pos) {
        applyFont(pos);
    }

    @Override
    public void onStickerSelected(int pos) {
        addSticker(pos);
    }

    @Override
    public void onColorSelected(int color) {
        applyTextColor(color);
    }

    public void hideFrameTab() {
        frameTab.setVisibility(View.GONE);
    }


    ///// SAVE IMAGE

    public class SaveImageTask extends AsyncTask<File, String, File> {
        /**
         * SaveImageTask captures the composed layout and writes it as a PNG. This non-cancelable
         * dialog blocks input from onPreExecute until onPostExecute dismisses it.
         */
        public ProgressDialog progressDialog;

        /**
         * Undoes the capture state from onPreExecute in reverse, then has the media scanner index
         * the new file so it shows up in galleries, then opens the save dialog, which reads
         * AppState.imagePath. A file that could not be written gets a toast instead.
         */
        @Override
        public void onPostExecute(File file) {
            progressDialog.dismiss();

            captureLayout.setDrawingCacheEnabled(false);
            stickerView.setCaptureMode(false);
            if (file == null) {
                Toast.makeText(activity, "Could not save image", Toast.LENGTH_SHORT).show();
                return;
            }

            // With a null MIME-type array, the scanner infers the type from the .png extension.
            MediaScannerConnection.scanFile(activity, new String[]{
                            file.toString()
                    }, null,
                    new MediaScanListener(this));
            showSaveDialog();


        }

        /**
         * Runs on the UI thread before the background step. Capture mode is set before the drawing
         * cache is built, so the cached image reflects capture mode and doInBackground can read it
         * off the UI thread.
         */
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            stickerView.setCaptureMode(true);

            captureLayout.buildDrawingCache();

        }

        @Override
        public File doInBackground(File... f) {

            // Reads the cache built in onPreExecute.
            Bitmap bitmap = captureLayout.getDrawingCache();
            // Files go into a folder named after the app under the external storage root.
            String path = Environment.getExternalStorageDirectory().toString() +
                    File.separator +
                    getResources().getString(R.string.app_name) +
                    File.separator;
            // Names have one-second resolution, so a second save within the same second reuses the
            // name.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss");

            File imageFile = new File(path,
                    dateFormatter.format(new Date()) + ".png");


            File folderPath = new File(path);
            if (!folderPath.exists()) {
                // mkdir creates only the last level, whose parent is the storage root.
                folderPath.mkdir();
            }


            // The stream is closed either way; any failure, including a null cache, returns null,
            // which onPostExecute turns into a toast.
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (Exception e) {
                return null;
            }

            // Set only after a successful write; showSaveDialog reads this path.
            AppState.imagePath = imageFile.getAbsolutePath();

            return imageFile;
        }
    }

    /**
     * Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera wrote straight to tempPhotoFile through EXTRA_OUTPUT, so cropping can
                // start at once.
                case REQUEST_CAMERA:
                    startCrop();
                    break;
                case SELECT_FILE:
                    // A gallery pick arrives as a content Uri. It is copied into tempPhotoFile
                    // first, so the cropper always reads the same path.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile)) {
                        copyStream(inputStream, fileOutputStream);

                        startCrop();
                    } catch (Exception ignored) {
                    }
                    break;
                case 4:
                    // The cropper leaves its bitmap in AppState. Both fields start from it, and
                    // the preview is rebuilt, replacing any earlier photo and filter.
                    currentBitmap = originalBitmap = AppState.selectedBitmap;
                    imageContainer.removeAllViews();
                    filterPreview = new FilterPreviewView(activity, originalBitmap);
                    imageContainer.addView(filterPreview);
                    break;
            }
        }

    }

    /**
     * Adapter position 0 is not a frame and does nothing; position n shows frame n-1, for example
     * position 3 shows frames index 2. When a photo is loaded, the preview is rebuilt from
     * originalBitmap, which may already hold a filtered image.
     */
    public void applyFrame(int pos) {
        if (pos != 0) {

            imageView.setImageResource(DataProvider.getFrames().get(pos - 1).getResId());

            if (originalBitmap != null) {
                imageContainer.removeAllViews();
                filterPreview = new FilterPreviewView(activity, originalBitmap);
                imageContainer.addView(filterPreview);
            }

        }
    }

    /**
     * Passes the temp file path to CropActivity through AppState; request code 4 is handled in
     * onActivityResult.
     */
    public void startCrop() {
        AppState.imagePath = tempPhotoFile.getPath();
        Intent i = new Intent(activity, CropActivity.class);
        startActivityForResult(i, 4);
    }


    /**
     * When storage is not mounted, EmptyUri.EMPTY goes in place of the temp file Uri. If no camera
     * app exists, nothing happens.
     */
    public void captureFromCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            cameraIntent
                    .putExtra(MediaStore.EXTRA_OUTPUT, Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? Uri.fromFile(tempPhotoFile) : EmptyUri.EMPTY);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException ignored) {

        }
    }

    /**
     * Any image type is accepted; the result comes back as SELECT_FILE.
     */
    public void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_FILE);
    }



    /**
     * Previews the saved file by parsing AppState.imagePath as a Uri. The save button's listener
     * receives both this activity and the dialog.
     */
    public void showSaveDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_save_image);
        dialog.setCancelable(true);

        ImageView imageView = dialog.findViewById(R.id.imageView);
        Button btnSave = dialog.findViewById(R.id.btn_save);


        imageView.setImageURI(Uri.parse(AppState.imagePath));
        btnSave.setOnClickListener(new SaveButtonListener(this, dialog));
        dialog.show();
    }

    /**
     * Swaps in a fresh vertical LinearLayoutManager while keeping the first fully visible item in
     * view. The cast means any existing manager must be a LinearLayoutManager; with none, it
     * scrolls to 0.
     */
    public void resetLayoutManager(RecyclerView recyclerView) {
        int firstVisiblePosition = 0;
        if (recyclerView.getLayoutManager() != null) {
            firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.scrollToPosition(firstVisiblePosition);
    }

    public void showAd() {
        // The AdShownListener receives this activity for the ad's callbacks.
        startAppAd.showAd(new AdShownListener(this));
    }

    /**
     * A network that is only connecting also counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void showChooseOptions() {


        final CharSequence[] items = { "Take Photo", "Choose From Gallery",
                "Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Option");

        // The labels are passed along so the listener can map a clicked index to its option.
        builder.setItems(items, new OptionClickListener(this, items));

        builder.show();



    }

    public void showRateDialog() {
        // Reads a launch count and a first-launch time from the "rateus" preferences, with 0 when
        // absent.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("rateus", Context.MODE_PRIVATE);
        Long launchCount = sharedPreferences.getLong("launch_count",0);
        launchCount+=1;


        Long date_firstLaunch= sharedPreferences.getLong("date_firstlaunch",0);


        if (launchCount >=0) {

            if (System.currentTimeMillis() >= date_firstLaunch + 0) {
                // The dialog cannot be dismissed by back or an outside touch, so only its buttons
                // end it. It is kept in the public rateDialog field.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                View dialogView = EditFrameActivity.this.getLayoutInflater().inflate(R.layout.dialog_rate, null);
                dialogView.setBackgroundResource(android.R.color.transparent);
                builder.setView(dialogView);
                builder.setCancelable(false);
                rateDialog = builder.create();


                final GifView gifView1 = dialogView.findViewById(R.id.gif1);
                Button btnRate = dialogView.findViewById(R.id.btn_rate);
                Button btnDecline = dialogView.findViewById(R.id.btn_decline);

                gifView1.b();

                btnDecline.setOnClickListener(new DeclineClickListener(this));
                btnRate.setOnClickListener(new RateClickListener(this));

                rateDialog.show();
            } else {
                // Otherwise an ad is shown in place of the dialog.
                showAd();
            }
        }

    }

    /**
     * Acts only in editState 0, so repeated calls do nothing until resetEditor sets the state back
     * to 0.
     */
    public void showFabMenu() {
        if (AppState.editState==0){
            fabRevealLayout.h();
            AppState.editState = 1;
            saveFab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A no-argument Handler uses the calling thread's looper, here the main thread, so the reset
     * runs after the current event.
     */
    public void scheduleTabReset() {
        new Handler().post(new DeferredTabReset(this));
    }

    /**
     * If camera permission is missing, this only requests it with code 102.
     * onRequestPermissionsResult is empty, so the camera opens on a later call once permission is
     * granted.
     */
    public void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions
                    (this, new String[]{Manifest.permission.CAMERA}, 102);
        } else {
            captureFromCamera();
        }
    }

    /**
     * pos indexes the current category's list, which selectStickerCategory replaces. The tab
     * closes after each sticker is added.
     */
    public void addSticker(int pos) {
        Bitmap bitmap = stickerBitmaps.get(pos);

        Drawable d = new BitmapDrawable(getResources(), bitmap);
        DrawableSticker drawableSticker = new DrawableSticker(d);
        stickerView.addSticker(drawableSticker);

        stickerTab.setVisibility(View.GONE);
    }

    /**
     * Position 0 closes the tab. Any other position renders filter position-1 from the unfiltered
     * currentBitmap, so picking filters one after another replaces the effect instead of stacking
     * it. The result becomes originalBitmap and is pushed to the preview.
     */
    @Override
    public void onFilterSelected(int position) {
        if (position != 0) {
            FilterEffectEditor filterEffectEditor = new FilterEffectEditor(activity);
            filterEffectEditor.setSource(currentBitmap);

            filterEffectEditor.setFilter(DataProvider.getFilters(activity).get(position - 1).getFilterType());
            originalBitmap = filterEffectEditor.render();
            filterPreview.setFilterProgress(originalBitmap);


        } else {
            filterTab.setVisibility(View.GONE);

        }
    }

    /**
     * Text must be entered first. The typeface loads from the assets font folder and is kept in
     * fontTypeface as well as applied to the input.
     */
    public void applyFont(int pos) {
        if (textInput.getText().toString().equals("")) {
            Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show();

        } else {

            String fileName = "font" + File.separator + DataProvider.getFonts().get(pos).getFileName();
            Typeface tf = Typeface.createFromAsset(activity.getAssets(), fileName);
            textInput.setTypeface(tf);
            fontTypeface = tf;


        }



    }

    /**
     * Works like applyFont: it needs text, then both applies the color and records it in
     * textColor.
     */
    public void applyTextColor(int color) {
        if (textInput.getText().toString().equals("")) {
            Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show();
        } else {
            textInput.setTextColor(color);
            textColor = color;

        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is closed here; callers close
     * them, as onActivityResult does with try-with-resources.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Left empty, so a granted permission does not start the camera by itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

}
