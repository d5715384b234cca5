/*
 * Gives a text view one GradientDrawable background with 4 dp corners, converted to pixels for the
 * device.
 */
package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import net.zenvevik.ui.util.Dimensions;
import net.zenvevik.ui.views.ExTextView;

/**
 * Text on a rounded rectangle of a settable colour.
 */
public class RoundedBorderTextView extends ExTextView {

    /**
     * Kept as a field so setBgColor recolours the drawable already in use, leaving its shape and
     * radius unchanged.
     */
    private final GradientDrawable background = new GradientDrawable();

    public RoundedBorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setCornerRadius(Dimensions.dpToPx(context, 4));
        setBackground(background);
    }

    public void setBgColor(int color) {
        background.setColor(color);
    }
}
