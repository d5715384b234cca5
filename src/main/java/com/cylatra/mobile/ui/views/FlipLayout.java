/*
 * Flips between two stacked children with a 3D rotation about the Y axis, driven by one shared
 * ValueAnimator. On attach it takes child 0 as the front and child 1 as the back, finds an
 * optional overlay view in each, and hooks a FlipListener to the animator. flip() then sets the
 * camera distance and runs the animator. The listener keeps the flipped flag, so each completed
 * run rotates in the opposite direction from the last. flip() needs the view to be attached first,
 * since the children are only read in onAttachedToWindow.
 */
package com.cylatra.mobile.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cylatra.mobile.R;

public class FlipLayout extends FrameLayout {

    private static final long DEFAULT_FLIP_DURATION = 500L;

    private final ValueAnimator flipAnimator = ValueAnimator.ofFloat(0, 1);
    /**
     * Read when the layout is attached and at each flip, so a new value from setFlipDuration takes
     * effect on the next flip.
     */
    private long flipDuration = DEFAULT_FLIP_DURATION;

    private View frontView;
    private View backView;
    private FlipListener flipListener;

    public FlipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlipLayout(Context context) {
        this(context, null);
    }

    public FlipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A wrong child count fails at attach time instead of during a flip.
        if (getChildCount() != 2) {
            throw new IllegalStateException("FlipLayout must have exactly two children");
        }

        frontView = getChildAt(0);
        backView = getChildAt(1);

        View frontViewOverlay = frontView.findViewById(R.id.overlay);
        View backViewOverlay = backView.findViewById(R.id.overlay);

        // The listener is kept across detach and attach while the children stay the same, so its
        // flipped state still matches what the views show.
        if (flipListener == null || flipListener.frontView != frontView
                || flipListener.backView != backView) {
            if (flipListener != null) {
                flipAnimator.removeUpdateListener(flipListener);
            }
            flipListener = new FlipListener(frontView, backView);
            flipAnimator.addUpdateListener(flipListener);
        }
        // Overlays are looked up again on every attach, even when the listener is kept; either may
        // be null.
        flipListener.setOverlays(frontViewOverlay, backViewOverlay);

        flipAnimator.setDuration(flipDuration);
    }

    public void setFlipDuration(long duration) {
        flipDuration = duration;
    }

    public void flip() {
        // A flip requested while one is running is dropped, so the flipped flag cannot get out of
        // step mid-animation.
        if (!flipAnimator.isRunning()) {
            // Camera distance is twice the width scaled by density; for example, a 540 px wide
            // layout at density 2 gives 1080 and then 2160.
            int cameraDist = 2 * getWidth();
            float scale = getResources().getDisplayMetrics().density * cameraDist;
            frontView.setCameraDistance(scale);
            backView.setCameraDistance(scale);

            flipAnimator.setDuration(flipDuration);
            flipAnimator.start();
        }
    }

    private static class FlipListener implements ValueAnimator.AnimatorUpdateListener {

        private final View frontView;
        private final View backView;

        private View frontViewOverlay;
        private View backViewOverlay;

        /**
         * False while the front is shown; toggled only when an animation reaches fraction 1, which
         * picks the rotation direction for the next run.
         */
        private boolean flipped;

        public FlipListener(View frontView, View backView) {
            this.frontView = frontView;
            this.backView = backView;

            // Starts with only the front visible, matching flipped being false.
            backView.setVisibility(View.INVISIBLE);
        }

        public void setOverlays(View frontViewOverlay, View backViewOverlay) {
            this.frontViewOverlay = frontViewOverlay;
            this.backViewOverlay = backViewOverlay;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            final float value = animation.getAnimatedFraction();
            // Scale dips and recovers: fraction 0 gives 0.625 + 1.5 * 0.25 = 1.0, fraction 0.5
            // gives 0.625, and fraction 1 gives 1.0 again.
            final float scaleValue = 0.625f + 1.5f * (value - 0.5f) * (value - 0.5f);

            if (!flipped) {
                // Front view rotates first from 0 to 180 deg
                frontView.setRotationY(value * 180f);
                scaleXY(frontView, scaleValue);
                // Back view rotates second from -180 to 0 deg
                backView.setRotationY(-(1f - value) * 180f);
                scaleXY(backView, scaleValue);

                // The front's overlay fades in as it turns away, and the back's overlay fades out
                // as it comes forward.
                setFrontViewOverlayAlpha(value);
                setBackViewOverlayAlpha(1 - value);

                // At fraction 0.5 both views are edge-on at 90 deg, so swapping visibility there
                // hides the switch.
                if (value >= 0.5f) {
                    // Front view becomes invisible after flipping 90 deg to 180 deg
                    if (frontView.getVisibility() != INVISIBLE) {
                        frontView.setVisibility(INVISIBLE);
                    }
                    // Back view becomes visible after flipping -180 deg to -90 deg
                    if (backView.getVisibility() != VISIBLE) {
                        backView.setVisibility(VISIBLE);
                    }
                }
                if (value == 1) {
                    flipped = true;
                }
            } else {
                // Front view rotates from -180 to 0 deg
                frontView.setRotationY(-(1f - value) * 180f);
                scaleXY(frontView, scaleValue);
                // Back view rotates from 0 to 180 deg
                backView.setRotationY(value * 180f);
                scaleXY(backView, scaleValue);

                setFrontViewOverlayAlpha(1 - value);
                setBackViewOverlayAlpha(value);

                if (value >= 0.5f) {
                    // Front view becomes visible after flipping -180 deg to -90 deg
                    if (frontView.getVisibility() != VISIBLE) {
                        frontView.setVisibility(VISIBLE);
                    }
                    // Back view becomes invisible after flipping 90 deg to 180 deg
                    if (backView.getVisibility() != INVISIBLE) {
                        backView.setVisibility(INVISIBLE);
                    }
                }
                if (value == 1) {
                    flipped = false;
                }
            }
        }

        private void scaleXY(View view, float value) {
            if (view != null) {
                view.setScaleX(value);
                view.setScaleY(value);
            }
        }

        private void setFrontViewOverlayAlpha(float value) {
            if (frontViewOverlay != null) {
                frontViewOverlay.setAlpha(value);
            }
        }

        private void setBackViewOverlayAlpha(float value) {
            if (backViewOverlay != null) {
                backViewOverlay.setAlpha(value);
            }
        }
    }
}
