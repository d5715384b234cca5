/*
 * Static logging helper under one tag that joins its arguments with spaces; info messages are
 * written only after setEnabled(true), while errors are always written.
 */
package net.zenvevik.fuse.util;

import android.text.TextUtils;
import android.util.Log;

public final class FuseLogger {

    private static final String TAG = "FUSE";

    private static boolean enabled;

    public static void i(Object... message) {
        if (enabled) {
            Log.i(TAG, TextUtils.join(" ", message));
        }
    }

    public static void e(Object... message) {
        Log.e(TAG, TextUtils.join(" ", message));
    }

    public static void setEnabled(boolean enabled) {
        FuseLogger.enabled = enabled;
    }
}
