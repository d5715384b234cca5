package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Spinning progress circle with an intrinsic size, drawn by the given parent view.
 */
public class MaterialProgressDrawable extends CircularProgressDrawable {

    public MaterialProgressDrawable(Context context, View parent) {
        super(context);
    }

    /**
     * 0 selects the large circle, any other value the default one.
     */
    public void updateSizes(int size) {
        setStyle(size == 0 ? LARGE : DEFAULT);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) ((getCenterRadius() + getStrokeWidth()) * 2);
    }

    @Override
    public int getIntrinsicHeight() {
        return getIntrinsicWidth();
    }
}
