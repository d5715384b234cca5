// Stand-in for the IMA SDK's VideoProgressUpdate: ad position and duration, read in seconds.
package com.google.ads.interactivemedia.v3.api.player;

public class VideoProgressUpdate {

    private final long currentTimeMs;
    private final long durationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }

    public float getCurrentTime() {
        return currentTimeMs / 1000f;
    }

    public float getDuration() {
        return durationMs / 1000f;
    }
}
