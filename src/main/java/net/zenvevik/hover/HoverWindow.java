package net.zenvevik.hover;

import android.app.Notification;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A floating window over other apps, created and hosted by the Hover service. Its context is that
 * service with the window's theme.
 */
public abstract class HoverWindow extends ContextThemeWrapper {

    /** Flags for addFlags and clearFlags. */
    public static final int FLAG_MOVABLE = 8;
    public static final int FLAG_RESIZABLE = 16;
    /** Touching the window focuses it, touching outside it takes the focus away. */
    public static final int FLAG_FOCUSABLE = 32;
    public static final int FLAG_KEEP_SCREEN_ON = 64;

    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT);
    private Hover host;
    private int id;
    private int flags;
    private boolean focused;
    private WindowManager windowManager;
    private Root root;

    final void create(Hover host, int id) {
        this.host = host;
        this.id = id;
        attachBaseContext(host);
        windowManager = (WindowManager) host.getSystemService(WINDOW_SERVICE);
        params.gravity = Gravity.TOP | Gravity.START;
        onCreate(null);
    }

    protected void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Inflates the layout as the window's content; the first call shows the window.
     */
    public void setContentView(int layoutId) {
        if (root == null) {
            root = new Root(this);
            windowManager.addView(root, params);
        }
        root.removeAllViews();
        LayoutInflater.from(this).inflate(layoutId, root, true);
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    public void addFlags(int flags) {
        setFlags(this.flags | flags);
    }

    public void clearFlags(int flags) {
        setFlags(this.flags & ~flags);
    }

    private void setFlags(int flags) {
        this.flags = flags;
        if ((flags & FLAG_KEEP_SCREEN_ON) != 0) {
            params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        }
        if (root != null) windowManager.updateViewLayout(root, params);
    }

    /**
     * Runs the hosting service in the foreground with this notification.
     */
    public void setNotification(Notification notification) {
        host.startForeground(id, notification);
    }

    /**
     * Stops, removes and destroys the window. Closing a closed window does nothing.
     */
    public void close() {
        if (Hover.WINDOWS.get(id) != this) return;
        onStop();
        if (root != null) windowManager.removeView(root);
        onDestroy();
        host.onWindowClosed(id);
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    protected void onFocusChanged(boolean hasFocus) {
    }

    /**
     * Sees every touch on the window before its views do; true marks it handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Returns false to refuse the resize.
     */
    protected boolean onWindowResizeBegin() {
        return true;
    }

    protected void onWindowResizeEnd() {
    }

    private void setFocused(boolean focused) {
        if ((flags & FLAG_FOCUSABLE) == 0 || this.focused == focused) return;
        this.focused = focused;
        onFocusChanged(focused);
    }

    /**
     * Moves the window with one finger and resizes it with two, as the flags allow.
     */
    private final class Root extends FrameLayout {

        private final ScaleGestureDetector scaleDetector;
        private float lastX;
        private float lastY;

        Root(Context context) {
            super(context);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    if ((flags & FLAG_RESIZABLE) == 0 || !onWindowResizeBegin()) return false;
                    params.width = getWidth();
                    params.height = getHeight();
                    // From now on the window has a size of its own, and its content fills it.
                    getChildAt(0).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    params.width = Math.round(params.width * detector.getScaleFactor());
                    params.height = Math.round(params.height * detector.getScaleFactor());
                    windowManager.updateViewLayout(Root.this, params);
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {
                    onWindowResizeEnd();
                }
            });
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_OUTSIDE) {
                setFocused(false);
                return true;
            }
            if (action == MotionEvent.ACTION_DOWN) setFocused(true);
            scaleDetector.onTouchEvent(event);
            if (action == MotionEvent.ACTION_MOVE && (flags & FLAG_MOVABLE) != 0
                    && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                params.x += Math.round(event.getRawX() - lastX);
                params.y += Math.round(event.getRawY() - lastY);
                windowManager.updateViewLayout(this, params);
            }
            lastX = event.getRawX();
            lastY = event.getRawY();
            boolean handled = HoverWindow.this.onTouchEvent(event);
            return super.dispatchTouchEvent(event) || handled;
        }
    }
}
