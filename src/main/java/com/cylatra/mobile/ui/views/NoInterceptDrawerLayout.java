package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout that never takes touches from its children: the content stays usable while a
 * drawer is open, and touches that no child consumes still drag or close the drawers.
 */
public class NoInterceptDrawerLayout extends DrawerLayout {

    public NoInterceptDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
