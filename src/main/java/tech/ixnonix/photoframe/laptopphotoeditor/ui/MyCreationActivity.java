/*
 * Shows a two-column grid of the images that MediaStore files under a bucket named after the app,
 * and lets the user delete them all. onCreate binds the views, fills imagePaths from the media
 * query and only then builds the adapter, so the empty check sees the loaded count. After
 * confirmation, deleteAllImages removes every file in the matching external-storage folder and
 * tells the media system about each one. notifyFileDeleted then empties the list and the grid and
 * hides the delete menu item.
 */
package tech.ixnonix.photoframe.laptopphotoeditor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

import unnamed.DeleteConfirmListener;
import unnamed.DeleteScanListener;
import unnamed.GridSpacingDecoration;
import unnamed.ImageGridAdapter;

public class MyCreationActivity extends AppCompatActivity
{

    public RecyclerView recyclerView;
    public TextView emptyView;

    public Activity activity = this;
    public ImageGridAdapter imageAdapter;
    /**
     * Filled by loadImagePaths, handed to the adapter, and cleared by notifyFileDeleted; its size
     * also drives the delete item's visibility.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public Menu optionsMenu;

    /**
     * Only the DATA column, the file path, is read from each row.
     */
    public String[] projection = new String[]
            {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.DATA};
    /**
     * The ? is bound to the app_name string, so only rows whose bucket name exactly equals it
     * match.
     */
    public String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        setupToolbar();
        initViews();

        loadImagePaths();

        setupRecyclerView();
    }

    public final void initViews()
    {
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.noImage);
    }

    public final void setupToolbar()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.MyCreationActivity));
    }

    public final void loadImagePaths()
    {
        // Clearing first keeps a repeated load from duplicating entries.
        imagePaths.clear();

        @SuppressLint("Recycle")
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, new String[]{getResources().getString(R.string.app_name)}, null);

        // A null cursor leaves the list empty, which later shows the empty view.
        if (cursor == null) {
            return;
        }

        cursor.moveToFirst();

        // The loop runs getCount times, moving one row each pass; with zero rows its body never
        // runs.
        for (int i = 0; i < cursor.getCount(); i++) {
            String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            imagePaths.add(imagePath);
            cursor.moveToNext();
        }
        cursor.close();
    }

    public final void setupRecyclerView()
    {
        imageAdapter = new ImageGridAdapter(activity, imagePaths);

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.addItemDecoration(new GridSpacingDecoration(2));
        recyclerView.setAdapter(imageAdapter);

        // The empty view is only made visible here; nothing in this class hides it again.
        if (imagePaths.size() == 0) {
            showEmptyState();
        }
    }

    public void showEmptyState()
    {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_delete:
                confirmDeleteAll();
                break;
        }

        // Both handled items still fall through to super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    public final void confirmDeleteAll()
    {
        // A single listener instance serves both the Yes and No buttons.
        DialogInterface.OnClickListener dialogClickListener = new DeleteConfirmListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure to delete all images?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    public void deleteAllImages()
    {
        // The folder is the external storage root plus the app name, e.g. root
        // "/storage/emulated/0" and name "Frames" give "/storage/emulated/0/Frames".
        String path = Environment.getExternalStorageDirectory().toString() +
                File.separator + getResources().getString(R.string.app_name);

        File dir = new File(path);

        // If that path is missing or not a directory, nothing is deleted and the grid is left
        // unchanged.
        if (dir.isDirectory()) {
            String[] children = dir.list();

            // Each entry is deleted and then reported one by one, so the list clearing in
            // notifyFileDeleted repeats once per file.
            for (int i = 0; i < children.length; i++) {
                File file = new File(dir, children[i]);
                file.delete();
                notifyFileDeleted(file);
            }
        }

    }

    public void setDeleteItemVisible(int imageCount)
    {
        if (imageCount == 0) {
            // Item 0 is taken to be the delete action from menu_delete; optionsMenu must already
            // have been set by onPrepareOptionsMenu.
            optionsMenu.getItem(0).setVisible(false);
        } else {
            optionsMenu.getItem(0).setVisible(true);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();
        // Clearing before inflating keeps repeated prepare calls from stacking copies of the menu.
        menu.clear();
        menuInflater.inflate(R.menu.menu_delete, menu);
        this.optionsMenu = menu;
        setDeleteItemVisible(imagePaths.size());
        return super.onPrepareOptionsMenu(menu);
    }

    public void notifyFileDeleted(File file)
    {
        // Before KitKat, a media-mounted broadcast for the whole external storage triggers a
        // rescan; from KitKat on, only the deleted file's path is scanned, with DeleteScanListener
        // as the callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" +
                    Environment.getExternalStorageDirectory())));
        } else {
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{
                    file.toString()
            }, null, new DeleteScanListener(this));
        }

        // Whatever file was passed, the whole list is emptied and the UI switches to its empty
        // state with the delete item hidden.
        imagePaths.clear();
        imageAdapter.notifyDataSetChanged();
        showEmptyState();
        setDeleteItemVisible(0);
    }
}
