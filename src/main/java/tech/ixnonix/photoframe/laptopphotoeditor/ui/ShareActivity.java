/*
 * Displays the image saved at AppState.savedImagePath, sharp over a blurred copy, with its path as
 * text, and shares it. loadImage first asks the media scanner to index the file, then decodes it
 * and blurs it with RenderScript. Each share button maps to a numeric code in shareToApp. Code 6
 * sends an unrestricted ACTION_SEND. Codes 1 to 3 go through isAppInstalled, which sends the share
 * aimed at that package itself when the package exists and otherwise leads to a toast. Every send
 * rebuilds the caption from the app name, a store address and the user's typed text, and attaches
 * the image through a FileProvider URI.
 */
package tech.ixnonix.photoframe.laptopphotoeditor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

import unnamed.AppState;
import unnamed.BackButtonListener;
import unnamed.ShareScanListener;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener
{

    public Activity activity = this;

    public ImageView shareButton, instagramButton, whatsappButton, facebookButton;
    public ImageView sharedImage, blurredImage, backButton, homeButton;
    public TextView pathText;
    public EditText textInput;

    public Uri imageUri;

    /**
     * shareText is rebuilt by buildShareText just before each send, so it always holds the text
     * currently in textInput.
     */
    public String appName, shareText = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        bindViews();
        loadImage();
        // The back button gets its own listener and is not routed through onClick.
        bindBackButton();
    }

    public final void bindViews()
    {
        shareButton = findViewById(R.id.sharebtn);
        instagramButton = findViewById(R.id.instagram_btn);
        whatsappButton = findViewById(R.id.whatsapp_btn);
        facebookButton = findViewById(R.id.fb_btn);
        sharedImage = findViewById(R.id.shareImg);
        blurredImage = findViewById(R.id.blurImg);
        backButton = findViewById(R.id.imgBack);
        homeButton = findViewById(R.id.imgHome);
        pathText = findViewById(R.id.txtPath);
        textInput = findViewById(R.id.edtText);

        shareButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
    }

    public final void bindBackButton()
    {
        backButton.setOnClickListener(new BackButtonListener(this));
    }

    @Override
    public void onClick(View v)
    {

        onActionClick(v);
    }

    public final void onActionClick(View v)
    {
        switch (v.getId()) {
            case R.id.sharebtn:
                // Code 6 passes an empty package, so any app that accepts the intent can take it.
                shareToApp(6);
                break;
            case R.id.imgHome:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task;
                // finish then closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.whatsapp_btn:
                shareToApp(1);
                break;
            case R.id.instagram_btn:
                shareToApp(2);
                break;
            case R.id.fb_btn:
                shareToApp(3);
                break;
        }
    }

    public void buildShareText()
    {

        String linkText = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // Three lines: "Created by :- " plus the app name, the store address built from this
        // package name, then the typed text, which may be empty.
        shareText = "Created by :- " + getResources().getString(R.string.app_name)
                + "\n" + linkText + "\n" + textInput.getText().toString();
    }

    public final void loadImage()
    {
        imageUri = Uri.parse(AppState.savedImagePath);
        // The scan uses imageUri, so it must be parsed first.
        scanSharedFile();

        pathText.setText(AppState.savedImagePath);
        appName = getString(R.string.app_name);

        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(imageUri));

        // A radius of 24 fits ScriptIntrinsicBlur's allowed range of above 0 up to 25.
        blurredImage.setImageBitmap(blurBitmap(bitmap, 24));
        sharedImage.setImageURI(imageUri);
    }

    public void shareToApp(int code)
    {
        switch (code) {
            case 6:
                sendShareIntent("");
                break;
            case 1:

                // isAppInstalled both checks and, when the package is present, sends the share, so
                // this branch only has to handle the missing case.
                if (!isAppInstalled("com.whatsapp")) {
                    Toast.makeText(this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
                }
                break;
            case 7:

                if (!isAppInstalled("com.twitter.android")) {
                    Toast.makeText(this, "Install Twitter first", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:

                if (!isAppInstalled("com.instagram.android")) {
                    Toast.makeText(this, "Install Instagram first", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:

                if (!isAppInstalled("com.facebook.katana")) {
                    Toast.makeText(this, "Install Facebook first", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:

                if (!isAppInstalled("com.facebook.orca")) {
                    Toast.makeText(this, "Install Facebook Messenger first", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:

                if (!isAppInstalled("com.bsb.hike")) {
                    Toast.makeText(this, "Install Hike first", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public boolean isAppInstalled(String packageName)
    {

        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false. Otherwise the share is sent to that package and true is
            // returned.
            getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        sendShareIntent(packageName);
        return true;
    }

    public final void sendShareIntent(String pkg)
    {
        buildShareText(); //building share text

        // The authority is the package name plus ".my.package.name.provider" and must match a
        // FileProvider declared for the app, or getUriForFile throws.
        Uri photoUri = FileProvider.getUriForFile(
                ShareActivity.this, getApplicationContext().getPackageName() + ".my.package.name.provider", new File(AppState.savedImagePath));

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The wildcard type lets apps that accept any content offer to handle the image plus text.
        sendIntent.setType("*/*");

        if (!pkg.equals("")) {
            sendIntent.setPackage(pkg);
        }

        // Grants the receiving app read access to the content URI; without it, that app could not
        // open the image.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        startActivity(sendIntent);
    }

    public void scanSharedFile()
    {

        // The path handed to the scanner comes from getPathFromUri, which falls back to the URI's
        // own path.
        if (imageUri != null) {
            MediaScannerConnection.scanFile(this, new String[]{
                    new File(getPathFromUri(imageUri)).toString()
            }, null, new ShareScanListener(this));
        }
    }

    @SuppressLint("NewApi")
    public final Bitmap blurBitmap(Bitmap bitmap, int blurVal)
    {

        try {
            // Copying yields an ARGB_8888 bitmap to match the four-byte U8_4 element used below;
            // if the copy throws, the original bitmap is blurred instead.
            bitmap = copyBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap outBitmap = Bitmap.createBitmap(
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        RenderScript rs = RenderScript.create(getApplicationContext());
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createFromBitmap(rs, outBitmap);
        // U8_4 means four 8-bit channels per pixel, matching ARGB_8888.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setRadius(blurVal);
        script.forEach(output);
        output.copyTo(outBitmap);
        // The RenderScript context is destroyed only after the result has been copied back into
        // outBitmap.
        rs.destroy();

        return outBitmap;
    }

    public final String getPathFromUri(Uri contentUri)
    {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);

        if (cursor == null) {
            // With no cursor, the URI's own path is used, e.g.
            // Uri.parse("/storage/x.png").getPath() returns "/storage/x.png".
            return contentUri.getPath();
        }

        cursor.moveToFirst();

        // Reads the _data column from the first row.
        String path = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return path;
    }

    public final Bitmap copyBitmap(Bitmap input) throws Exception
    {

        // One int per pixel, e.g. a 1000 by 800 image needs 800,000 ints, about 3.2 MB.
        int[] pixel = new int[input.getWidth() * input.getHeight()];

        // The stride equals the width because the rows are packed with no padding.
        input.getPixels(pixel, 0, input.getWidth(), 0, 0, input.getWidth(), input.getHeight());
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);

        output.setPixels(pixel, 0, output.getWidth(), 0, 0, output.getWidth(), output.getHeight());

        return output;
    }
}
