/*
 * Builds a ValueAnimator or ObjectAnimator, starts it right away and returns it, so callers can
 * cancel it or add listeners. The height animation rewrites the view's layout params on every
 * frame. The fades animate the alpha property from whatever value it has now.
 */
package com.cylatra.mobile.ui.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.core.functions.Action1;

/**
 * View animations that start at once. The started animator is returned, e.g. for an AnimatorSet.
 */
public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    /**
     * Same as the five-argument overload, with no height listener.
     */
    public static ValueAnimator scaleViewVertically(View view, int fromHeight, int toHeight, long duration) {
        return scaleViewVertically(view, fromHeight, toHeight, duration, null);
    }

    /**
     * Animates the view's layout height. The listener, if any, gets every intermediate height.
     */
    public static ValueAnimator scaleViewVertically(View view, int fromHeight, int toHeight, long duration,
                                                    Action1<Integer> onHeightChanged) {
        // ofInt produces whole pixels. For example, 0 to 300 gives 150 halfway through, because
        // the default interpolator is symmetric.
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue();
            // The params are read and written back each frame, and setLayoutParams requests a new
            // layout. The view must already have layout params.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
            if (onHeightChanged != null) {
                onHeightChanged.run(height);
            }
        });
        animator.setDuration(duration).start();
        return animator;
    }

    public static Animator fadeInView(View view, long duration) {
        return fade(view, 1f, duration);
    }

    public static Animator fadeOutView(View view, long duration) {
        return fade(view, 0f, duration);
    }

    private static Animator fade(View view, float alpha, long duration) {
        // With a single target value, ofFloat starts from the current alpha, so a fade-in from 0.4
        // runs from 0.4 to 1.
        Animator animator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha).setDuration(duration);
        animator.start();
        return animator;
    }
}
