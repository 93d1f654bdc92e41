/*
 * Receives the media scanner's result for a path and writes the path and the returned Uri to the
 * log.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.MyCreationActivity;

/**
 * Logs the media scanner's answer for a deleted picture.
 */
public class DeleteScanListener implements MediaScannerConnection.OnScanCompletedListener
{

    public MyCreationActivity activity;

    public DeleteScanListener(MyCreationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        // Only logs; nothing here acts on the result.
        Log.i("DeleteScanListener", "Scanned " + path + " -> " + uri);
    }
}
