/*
 * A fluent builder that adds one ObjectAnimator per property of a view and plays them all at once
 * in an AnimatorSet. Duration and interpolator are set on the set, so they apply to every
 * animation in it. Animations must be added before start, which hands the set the list collected
 * so far.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Collects property animations of one view and plays them together.
 */
public class ViewAnimationBuilder
{

    public View view;
    public AnimatorSet animatorSet = new AnimatorSet();
    public ArrayList<Animator> animators = new ArrayList<>();

    /**
     * Once dp() is called, the translation values that follow are in dp.
     */
    public boolean inDp = false;

    public ViewAnimationBuilder(View view)
    {
        this.view = view;
    }

    /**
     * A single value animates from the view's current alpha to it; several values act as
     * keyframes.
     */
    public ViewAnimationBuilder alpha(float... values)
    {
        return add("alpha", values);
    }

    /**
     * Adds two animators, scaleX and scaleY, with the same values, so the view scales evenly.
     */
    public ViewAnimationBuilder scale(float from, float to)
    {
        add("scaleX", from, to);
        return add("scaleY", from, to);
    }

    /**
     * The flag stays on for the builder's lifetime and affects only translationY calls made after
     * it.
     */
    public ViewAnimationBuilder dp()
    {
        inDp = true;
        return this;
    }

    public ViewAnimationBuilder translationY(float from, float to)
    {
        // Example: with density 2, translationY(0, 50) after dp() animates from 0 to 100 pixels;
        // without dp() the values are used as pixels.
        float density = inDp ? view.getResources().getDisplayMetrics().density : 1;
        return add("translationY", from * density, to * density);
    }

    public ViewAnimationBuilder interpolator(Interpolator interpolator)
    {
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    public ViewAnimationBuilder duration(long duration)
    {
        animatorSet.setDuration(duration);
        return this;
    }

    public ViewAnimationBuilder start()
    {
        animatorSet.playTogether(animators);
        animatorSet.start();
        return this;
    }

    /**
     * The listener is attached to the whole set, so it hears the group's events, not each
     * property's.
     */
    public ViewAnimationBuilder onStop(Animator.AnimatorListener listener)
    {
        animatorSet.addListener(listener);
        return this;
    }

    private ViewAnimationBuilder add(String property, float... values)
    {
        animators.add(ObjectAnimator.ofFloat(view, property, values));
        return this;
    }
}
