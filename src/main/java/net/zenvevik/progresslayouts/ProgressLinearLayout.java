/*
 * LinearLayout that hands its loading state to a LoadingOverlay and re-centres the indicator after
 * each layout pass.
 */
package net.zenvevik.progresslayouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that shows a progress indicator over its content while loading.
 */
public class ProgressLinearLayout extends LinearLayout {

    private final LoadingOverlay overlay = new LoadingOverlay(this);

    public ProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        overlay.setLoading(loading);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after super has placed the children and the size is final, so the indicator follows
        // any change in width or height.
        overlay.layout();
    }
}
