/*
 * Keeps the server-minus-device clock offset in seconds, set by adjust() and applied by
 * serverTime().
 */
package com.cylatra.mobile.util;

import net.zenvevik.core.util.Logger;

public final class Timestamp {

    private static final long DEFAULT_OFFSET = 60; // one minute, in seconds

    private static long offset;

    public static void adjust(long serverTimeSeconds) {
        offset = serverTimeSeconds - System.currentTimeMillis() / 1000;
        Logger.i("Time adjusted by", offset);
    }

    public static long serverTime() {
        // Before adjust() the offset is 0; device time 1000 with offset 30 gives 1000 + 30 - 60 =
        // 970.
        return System.currentTimeMillis() / 1000 + offset - DEFAULT_OFFSET;
    }

    public static long localTime() {
        return System.currentTimeMillis() / 1000;
    }

}
