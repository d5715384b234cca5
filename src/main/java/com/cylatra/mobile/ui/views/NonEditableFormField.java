package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Form row whose value is picked elsewhere (e.g. in a dialog opened by a click) and set as text.
 */
public class NonEditableFormField extends FormTextView {

    public NonEditableFormField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A value is required. Shows the invalid state, or clears it and any message.
     */
    public boolean validate() {
        boolean valid = length() > 0;
        setInvalidStateVisible(!valid);
        if (valid) {
            setError(null);
        }
        return valid;
    }

    public void showMessage(String message) {
        setInvalidStateVisible(true);
        setError(message);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setFilledStateVisible(text.length() > 0);
    }
}
