package net.zenvevik.core.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logs its arguments joined by single spaces. A Throwable as last argument of e also logs its
 * stack trace.
 */
public final class Logger {

    private static final String TAG = "Logger";

    public static void d(Object... message) {
        Log.d(TAG, TextUtils.join(" ", message));
    }

    public static void i(Object... message) {
        Log.i(TAG, TextUtils.join(" ", message));
    }

    public static void e(Object... message) {
        Object last = message.length > 0 ? message[message.length - 1] : null;
        Log.e(TAG, TextUtils.join(" ", message), last instanceof Throwable ? (Throwable) last : null);
    }
}
