/*
 * AppCompatButton subclass that can be inflated from XML attributes and adds no behaviour of its
 * own.
 */
package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ExButton extends AppCompatButton {

    public ExButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
