package unnamed;

import android.Manifest;
import android.graphics.Bitmap;

/**
 * Values handed between the screens.
 */
public class AppState
{

    public static String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The extras key of the image path list handed to the slide show.
     */
    public static String imageListKey = "imageList";
    public static int currentPosition = 0;

    /**
     * 0 while the editor's menu is open, 1 while it is closed to its button.
     */
    public static int editState = 0;
    public static int frameIndex = 0;

    public static String imagePath;
    public static String savedImagePath;
    public static Bitmap selectedBitmap;
}
