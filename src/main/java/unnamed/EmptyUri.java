package unnamed;

import android.net.Uri;

/**
 * The camera's output Uri while external storage is not mounted.
 */
public class EmptyUri
{

    public static final Uri EMPTY = Uri.EMPTY;
}
