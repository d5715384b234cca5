package com.cylatra.mobile.playback;

/**
 * Describes a media stream that can be passed on to a {@link StreamVideoPlayer}. It contains
 * metadata about the stream, like a ID, the uri where the stream can be fetched, its total
 * duration and so on.
 */
public interface Stream {

    /**
     * @return Identification string of this stream used by the {@link StreamSource}.
     */
    String getSourceId();

    /**
     * @return An {@code Uri} providing the location of the media for this stream, This may be
     * either a HTTP URI or the path of a local file.
     */
    String getUri();

    /**
     * @return {@code true} iff the uri of the stream points to a local file.
     */
    boolean isLocal();

    /**
     * Returns the preferred start position of the stream, in milliseconds relative to
     * the beginning of the stream.
     *
     * @return the preferred start position in milliseconds, or {@code -1} if the start
     * position is not known.
     */
    long getStartPosition();

    /**
     * Returns the total duration of this stream.
     *
     * @return the total stream duration.
     */
    long getDuration();

    /**
     * ChromecastVideoPlayer writes the receiver-reported duration here when playback of the stream
     * first reaches PLAYING, overwriting any earlier value.
     */
    void setDuration(long duration);

    /**
     * Returns the timestamp at which this stream starts.
     *
     * @return the time the stream was started
     */
    long getStreamStartTimestamp();
}
