/*
 * A text view that can add custom invalid and filled drawable states, each switched by its own
 * setter, so state-list drawables can style the view for either or both.
 */
package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.cylatra.mobile.R;

import net.zenvevik.ui.views.ExTextView;

class FormTextView extends ExTextView {

    private boolean invalidStateVisible;
    private boolean filledStateVisible;

    public FormTextView(Context context) {
        this(context, null);
    }

    public FormTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FormTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved so both custom states fit when both flags are set.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        if (invalidStateVisible) {
            mergeDrawableStates(drawableState, new int[] { R.attr.state_invalid });
        }
        if (filledStateVisible) {
            mergeDrawableStates(drawableState, new int[] { R.attr.state_filled });
        }

        return drawableState;
    }

    public void setInvalidStateVisible(boolean visible) {
        invalidStateVisible = visible;
        refreshDrawableState();
    }

    public void setFilledStateVisible(boolean visible) {
        filledStateVisible = visible;
        // Each setter rebuilds the drawable state at once, so the change shows without further
        // calls.
        refreshDrawableState();
    }
}
