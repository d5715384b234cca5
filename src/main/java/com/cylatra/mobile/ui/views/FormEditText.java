/*
 * An edit text that adds a custom invalid drawable state, so state-list drawables can style it
 * when setInvalidStateVisibility(true) is called.
 */
package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.cylatra.mobile.R;

import net.zenvevik.ui.views.ExEditText;

class FormEditText extends ExEditText {

    private boolean invalidStateVisible;

    public FormEditText(Context context) {
        this(context, null);
    }

    public FormEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_invalid, which mergeDrawableStates writes into the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (invalidStateVisible) {
            mergeDrawableStates(drawableState, new int[] { R.attr.state_invalid });
        }

        return drawableState;
    }

    public void setInvalidStateVisibility(boolean visible) {
        invalidStateVisible = visible;
        // Makes the view rebuild its state through onCreateDrawableState.
        refreshDrawableState();
    }
}
