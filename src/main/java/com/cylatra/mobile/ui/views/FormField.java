package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.core.functions.Action1;

/**
 * Editable form row. Hint, input type and IME options come from the layout.
 */
public class FormField extends FormEditText {

    private final List<Action1<Boolean>> focusChangeListeners = new ArrayList<>();

    public FormField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A value is required; an e-mail field needs an e-mail address. Shows the invalid state, or
     * clears it and any message.
     */
    public boolean validate() {
        String value = getValue();
        boolean valid = !value.isEmpty();
        if (valid && (getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
            valid = Patterns.EMAIL_ADDRESS.matcher(value).matches();
        }
        setInvalidStateVisibility(!valid);
        if (valid) {
            setError(null);
        }
        return valid;
    }

    public void showMessage(String message) {
        setInvalidStateVisibility(true);
        setError(message);
    }

    /**
     * The listener gets true when the field gains focus and false when it loses it.
     */
    public void addOnFocusChangeListener(Action1<Boolean> listener) {
        focusChangeListeners.add(listener);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        for (Action1<Boolean> listener : focusChangeListeners) {
            listener.run(focused);
        }
    }
}
