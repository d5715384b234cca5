// Stand-in for the IMA SDK's AdsManager: "plays" one ad of adDurationMs, showing nothing, firing the SDK's events.
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * Events go out on the main thread in the SDK's order: init() gives LOADED; start() gives CONTENT_PAUSE_REQUESTED and
 * STARTED, and once the ad has played its time (paused time not counted) COMPLETED, CONTENT_RESUME_REQUESTED and
 * ALL_ADS_COMPLETED.
 */
public class AdsManager {

    /** Test setting: how long each ad plays. */
    public static long adDurationMs = 10_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AdEvent.AdEventListener> eventListeners = new ArrayList<>();
    private final long durationMs = adDurationMs;
    private final Runnable complete = () -> fire(AdEventType.COMPLETED, AdEventType.CONTENT_RESUME_REQUESTED,
            AdEventType.ALL_ADS_COMPLETED);
    private long playedMs;
    private long resumedAt = -1;

    AdsManager() {
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.remove(listener);
    }

    // The stand-in ad never fails once loaded, so error listeners are never called.
    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
    }

    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
    }

    public void init(AdsRenderingSettings settings) {
        handler.post(() -> fire(AdEventType.LOADED));
    }

    public void start() {
        handler.post(() -> fire(AdEventType.CONTENT_PAUSE_REQUESTED, AdEventType.STARTED));
        resume();
    }

    public void pause() {
        if (resumedAt >= 0) {
            playedMs += SystemClock.uptimeMillis() - resumedAt;
            resumedAt = -1;
            handler.removeCallbacks(complete);
        }
    }

    public void resume() {
        if (resumedAt < 0 && playedMs < durationMs) {
            resumedAt = SystemClock.uptimeMillis();
            handler.postDelayed(complete, durationMs - playedMs);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        eventListeners.clear();
    }

    public VideoProgressUpdate getAdProgress() {
        long played = playedMs + (resumedAt >= 0 ? SystemClock.uptimeMillis() - resumedAt : 0);
        return new VideoProgressUpdate(Math.min(played, durationMs), durationMs);
    }

    private void fire(AdEventType... types) {
        for (AdEventType type : types) {
            if (type == AdEventType.COMPLETED) {
                pause();
            }
            AdEvent event = new AdEvent(type);
            // A copy: a listener may remove itself or destroy this manager while it is told.
            for (AdEvent.AdEventListener listener : new ArrayList<>(eventListeners)) {
                listener.onAdEvent(event);
            }
        }
    }
}
