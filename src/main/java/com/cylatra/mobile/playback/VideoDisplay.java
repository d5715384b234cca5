package com.cylatra.mobile.playback;

/**
 * Interface describing a view that can display video frames of a {@link StreamVideoPlayer}.
 */
public interface VideoDisplay {
    /**
     * Implemented by views showing frames; the cast player never draws to one.
     */
    void setAspectRatio(float aspectRatio);

    void clear();
}
