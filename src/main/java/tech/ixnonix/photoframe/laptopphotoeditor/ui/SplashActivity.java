/*
 * Shows a full-screen, untitled splash in which the logo fades in from 0 to 1, grows from half
 * size, and slides from -200 to 0 vertically under an accelerating curve. When the animation
 * stops, SplashAnimationListener is called with this activity.
 */
package tech.ixnonix.photoframe.laptopphotoeditor.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

import unnamed.SplashAnimationListener;
import unnamed.ViewAnimationBuilder;
import unnamed.ViewAnimations;

public class SplashActivity extends AppCompatActivity
{

    /**
     * A base value in milliseconds; the animation adds 500 to it.
     */
    public final int splashDuration = 1000;

    public ImageView logoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        logoView = findViewById(R.id.imgLogo);

        ViewAnimationBuilder builder = ViewAnimations.animate(logoView);
        builder.alpha(new float[]{0, 1});
        builder.scale(0.5f, 1.0f);
        builder.dp();
        builder.translationY(-200, 0);
        builder.interpolator(new AccelerateInterpolator());
        // 1000 + 500 gives a 1500 ms animation.
        builder.duration(splashDuration + 500);

        // The stop listener is registered on the value start() returns, so it is attached to the
        // animation that is already running.
        builder.start().onStop(new SplashAnimationListener(this));
    }
}
