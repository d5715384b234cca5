// Stand-in for the Google Analytics SDK: hands out trackers that keep their hits in Tracker.hits; sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** Hits are already in Tracker.hits; there is nothing to dispatch. */
    public void dispatchLocalHits() {
    }
}
