/*
 * Hands a click on to the ShareActivity's onBackPressed, so the button takes the same path as the
 * Back key.
 */
package unnamed;

import android.view.View;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.ShareActivity;

public class BackButtonListener implements View.OnClickListener
{

    public ShareActivity activity;

    public BackButtonListener(ShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
