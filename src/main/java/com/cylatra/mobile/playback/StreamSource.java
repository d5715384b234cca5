package com.cylatra.mobile.playback;

import java.util.Map;

/**
 * Interface describing a source of video streams. A {@code StreamSource} can produce
 * {@link Stream}s which will then be passed on to associated {@link StreamVideoPlayer}s.
 */
public interface StreamSource {

    /**
     * Request the currently live stream for this source.
     *
     * @param options possible options indication what kind of result is desired
     * @return The live stream for this source.
     */
    Stream live(Map<String, String> options);

    /**
     * Seeks to a specific point in time of this source.
     *
     * @param current  The currently active stream.
     * @param position The position in milliseconds to seek to.
     * @param options  possible options indication what kind of result is desired
     * @return A {@code Stream} pointing to the requested {@code position} of this source,
     * or {@code null} if seeking is not possible.
     */
    Stream seekTo(Stream current, long position, Map<String, String> options);

    /**
     * Skips to the next content of this stream source.
     *
     * @param current  The current stream
     * @param position the current playback position
     * @param options  possible options indication what kind of result is desired
     * @return The next stream, or {@code null} if there is no more content.
     */
    Stream next(Stream current, long position, Map<String, String> options);

    /**
     * Skips to the previous content of this stream source.
     *
     * @param current  The current stream
     * @param position the current playback position
     * @param options  possible options indication what kind of result is desired
     * @return The previous stream, or {@code null} if there is no more content.
     */
    Stream prev(Stream current, long position, Map<String, String> options);

    /**
     * Re-loads the stream based on the desired {@code options}
     *
     * @param stream   The stream to refresh
     * @param position current playback position
     * @param options  possible options indication what kind of result is desired
     * @return The new stream
     */
    Stream reload(Stream stream, long position, Map<String, String> options);
}
