/*
 * Lets an outside OnTouchListener take a touch stream away from this layout's children.
 * onInterceptTouchEvent asks the listener first; when it returns true the layout intercepts, and
 * the rest of the gesture goes to this layout instead of the child under the finger.
 */
package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that allows intercepting touch events.
 *
 */
public class TouchInterceptRelativeLayout extends RelativeLayout {

    private OnTouchListener onInterceptTouchListener;

    public TouchInterceptRelativeLayout(Context context) {
    		this(context, null);
    }

    public TouchInterceptRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchInterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable lets the layout itself consume touches that no child handles.
        setClickable(true);
    }

    public void setOnInterceptTouchListener(OnTouchListener onInterceptTouchListener) {
        this.onInterceptTouchListener = onInterceptTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener sees each event offered for interception and can claim the gesture at any
        // point by returning true.
        if ((onInterceptTouchListener != null) && onInterceptTouchListener.onTouch(this, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
