/*
 * Receives the media scanner's callback for a file scanned from the share screen and logs the path
 * with its content URI, which is null when the scan fails.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.ShareActivity;

/**
 * Logs the media scanner's answer for the shared picture.
 */
public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener
{

    public ShareActivity activity;

    public ShareScanListener(ShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        Log.i("ShareScanListener", "Scanned " + path + " -> " + uri);
    }
}
