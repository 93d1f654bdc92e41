/*
 * Listens to the splash animation and, when it ends, starts the main screen and finishes the
 * splash activity.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import tech.ixnonix.photoframe.laptopphotoeditor.ui.MainActivity;
import tech.ixnonix.photoframe.laptopphotoeditor.ui.SplashActivity;

/**
 * Opens Home once the splash animation stops.
 */
public class SplashAnimationListener extends AnimatorListenerAdapter
{

    public SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Because the splash activity is finished, Back from the main screen does not return to
        // it.
        activity.finish();
    }
}
