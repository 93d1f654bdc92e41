package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.MyCreationActivity;

/**
 * Logs the media scanner's answer for a deleted picture.
 */
public class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener
{

    public MyCreationActivity activity;

    public MediaScanListener2(MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        Log.i("MediaScanListener2", "Scanned " + path + " -> " + uri);
    }
}
