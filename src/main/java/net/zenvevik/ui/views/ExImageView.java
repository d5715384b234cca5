/*
 * AppCompatImageView subclass that can be inflated from XML attributes and adds nothing beyond its
 * base class.
 */
package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ExImageView extends AppCompatImageView {

    public ExImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
