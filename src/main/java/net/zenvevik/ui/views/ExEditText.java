/*
 * AppCompatEditText that adds getValue, which returns the current text as a plain String.
 */
package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ExEditText extends AppCompatEditText {

    public ExEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The current text as a String, never null.
     */
    public String getValue() {
        // A null Editable maps to the empty string, so callers never need a null check.
        return getText() == null ? "" : getText().toString();
    }
}
