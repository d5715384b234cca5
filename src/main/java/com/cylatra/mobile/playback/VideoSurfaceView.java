/*
 * Shows video on a SurfaceView whose measured size follows a width-to-height aspect ratio, and can
 * paint its surface one solid colour. The holder callbacks registered in the constructor keep a
 * flag saying whether the surface exists. clear() checks that flag before it builds a short-lived
 * EGL context to draw on the surface. setAspectRatio stores the ratio and requests a layout, so
 * onMeasure applies it.
 */
package com.cylatra.mobile.playback;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback, VideoDisplay {

    /**
     * Width divided by height, 1.6 by default; zero or less makes onMeasure fall back to the
     * standard SurfaceView measurement.
     */
    private float aspectRatio = (float) 16/10;
    private boolean surfaceCreated = false;

    public VideoSurfaceView(Context context) {
        this(context, null);
    }

    public VideoSurfaceView(Context context, AttributeSet attr) {
        this(context, attr,0);
    }

    public VideoSurfaceView(Context context, AttributeSet attr, int deffStyle) {
        super(context, attr, deffStyle);
        // Registers for surface lifecycle callbacks, which keep surfaceCreated current for
        // clear().
        getHolder().addCallback(this);
    }


    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public boolean isSurfaceCreated() {
        return surfaceCreated;
    }

    public void clear() {
        // Drawing needs a live window surface; before surfaceCreated or after surfaceDestroyed
        // there is none, so nothing is done.
        if (!isSurfaceCreated()) {
            return;
        }

        EGL10 egl10 = (EGL10) EGLContext.getEGL();
        EGLDisplay eglDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        egl10.eglInitialize(eglDisplay, null);

        // Specify a configuration for our opengl session
        int[] configAttributes = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE, 0,
                EGL10.EGL_NONE
        };

        EGLConfig[] configs = new EGLConfig[1];
        int[] configCounts = new int[1];
        // Asks for a single RGBA8888 config that supports OpenGL ES 2, and the first match is used
        // below.
        egl10.eglChooseConfig(eglDisplay, configAttributes, configs, 1, configCounts);

        EGLConfig eglConfig = configs[0];

        int[] contextAttributes = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
        };

        EGLContext eglContext = egl10.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttributes);

        int[] surfaceAttributes = {
                EGL10.EGL_NONE
        };

        EGLSurface eglSurface = egl10.eglCreateWindowSurface(eglDisplay, eglConfig, getHolder().getSurface(), surfaceAttributes);
        // Binds the context and surface to this thread so the GLES20 calls below draw into the
        // view's surface.
        egl10.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

        // Opaque dark grey, each colour channel 34 of 255.
        GLES20.glClearColor(34f/255f, 34f/255f, 34f/255f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // Shows the cleared frame, then releases every EGL object made above: the context is
        // unbound before it is destroyed, and the display is terminated last.
        egl10.eglSwapBuffers(eglDisplay, eglSurface);
        egl10.eglDestroySurface(eglDisplay, eglSurface);

        egl10.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl10.eglDestroyContext(eglDisplay, eglContext);
        egl10.eglTerminate(eglDisplay);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Exact height with bounded width: e.g. ratio 1.6, height 600 and width at most 1080 gives
        // 960x600; with width at most 800, width is capped at 800 and height becomes 500.
        if (aspectRatio > 0 && heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode == MeasureSpec.AT_MOST) {
            width = (int)(heightSpecSize * aspectRatio);
            if (width > widthSpecSize) {
                width = widthSpecSize;
                height = (int)(width / aspectRatio);
            } else {
                height = heightSpecSize;
            }
        } else if (aspectRatio > 0 && heightSpecMode == MeasureSpec.AT_MOST && widthSpecMode == MeasureSpec.EXACTLY) {
            height = (int)(widthSpecSize / aspectRatio);
            if (height > heightSpecSize) {
                height = heightSpecSize;
                width = (int)(height * aspectRatio);
            } else {
                width = widthSpecSize;
            }
        } else {
            // Any other mode pair, or a non-positive ratio, uses the default measurement.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated = false;
    }
}
