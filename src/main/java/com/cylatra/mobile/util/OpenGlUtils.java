/*
 * Clears a SurfaceTexture to one colour by running a whole EGL life cycle in one call. It
 * initialises the default display, picks an 8-bit RGBA config that can render OpenGL ES 2, and
 * creates a context plus a window surface on the texture. It then makes them current on the
 * calling thread, clears, swaps, and tears everything down in reverse order.
 */
package com.cylatra.mobile.util;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class OpenGlUtils {

    /**
     * Paints the texture's surface in one color with a short-lived EGL context, as
     * VideoSurfaceView.clear does for its surface. Everything created here is released again.
     */
    public static void clear(SurfaceTexture surfaceTexture, float red, float green, float blue, float alpha) {
        EGL10 egl10 = (EGL10) EGLContext.getEGL();
        EGLDisplay eglDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl10.eglInitialize(eglDisplay, null);

        int[] configAttributes = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        // Asks for at most one matching config and uses the first one; the count array is not
        // read.
        egl10.eglChooseConfig(eglDisplay, configAttributes, configs, 1, new int[1]);
        EGLConfig eglConfig = configs[0];

        // Client version 2 matches the ES 2 renderable bit requested in the config.
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
        EGLContext eglContext = egl10.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttributes);
        // The window surface renders into the texture's buffer queue, so the texture's consumer
        // receives the cleared frame.
        EGLSurface eglSurface = egl10.eglCreateWindowSurface(eglDisplay, eglConfig, surfaceTexture, new int[]{EGL10.EGL_NONE});
        egl10.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

        // Components run from 0 to 1; for example, 0, 0, 0, 1 gives opaque black.
        GLES20.glClearColor(red, green, blue, alpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // The swap posts the cleared frame; only after that is the surface destroyed.
        egl10.eglSwapBuffers(eglDisplay, eglSurface);
        egl10.eglDestroySurface(eglDisplay, eglSurface);
        // The surface and context are unbound from the thread before the context is destroyed, and
        // eglTerminate then releases the display.
        egl10.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl10.eglDestroyContext(eglDisplay, eglContext);
        egl10.eglTerminate(eglDisplay);
    }
}
