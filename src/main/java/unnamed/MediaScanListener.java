/*
 * Receives the media scanner's callback once a file has been scanned, and writes the file path and
 * the content URI the scanner gave it to the info log.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.EditFrameActivity;

/**
 * Logs the media scanner's answer for the saved picture.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener
{

    public EditFrameActivity.SaveImageTask task;

    public MediaScanListener(EditFrameActivity.SaveImageTask task)
    {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        // The URI is null when the scan failed; string concatenation prints "null" instead of
        // throwing.
        Log.i("MediaScanListener", "Scanned " + path + " -> " + uri);
    }
}
