package com.cylatra.mobile.ui.util;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Sends the activity's task to the background without finishing it, e.g. while playback goes
     * on in a floating window.
     */
    public static void hideActivity(Activity activity) {
        activity.moveTaskToBack(true);
    }
}
