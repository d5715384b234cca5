/*
 * A DVR media playlist that serves a sliding window of segments tied to wall-clock time since
 * `requestedAt`, an epoch-seconds anchor. The server keeps one instance cached across requests, so
 * each later call moves the window forward by the segments elapsed since that anchor.
 */
package com.cylatra.proxy.hls;

import okhttp3.HttpUrl;

@SuppressWarnings({"WeakerAccess", "unused"})
class DvrPlaylist extends Playlist {

    private static final String TAG = "DvrPlaylist";
    final long requestedAt;

    DvrPlaylist(HttpUrl url,
                String data,
                int maxPlaylistDuration,
                int requestedSegmentCount,
                long requestedAt) {
        super(url, data, maxPlaylistDuration, requestedSegmentCount);
        this.requestedAt = requestedAt;
    }

    // Elapsed seconds divided by the target duration gives the first segment to serve, minus
    // `segmentOffset`, floored at 0. For example, with the anchor 60 s ago, 6 s segments and
    // offset 2, the result is 10 - 2 = 8.
    private int computeStartIndex(int segmentOffset) {
        long now = System.currentTimeMillis() / 1000L;
        return Math.max(0, ((int) Math.floor((float) (now - requestedAt) / segmentDuration)) - segmentOffset);
    }

    // True only while at least `requestedSegmentCount` segments remain from the time-based start
    // index. The server answers 404 once this fails.
    boolean hasSegments() {
        int startIndex = computeStartIndex(0);
        return segments.size() - startIndex >= requestedSegmentCount;
    }

    @Override
    String get(int initialSequence) {
        // `initialSequence` is divided by the target duration into a segment count that moves the
        // window back.
        int offset = (int) Math.floor((float) initialSequence / segmentDuration);
        int startIndex = computeStartIndex(offset);
        // `endIndex` is capped at the list size, so near the end fewer than
        // `requestedSegmentCount` segments are written.
        int endIndex = Math.min(startIndex + requestedSegmentCount, segments.size());
        StringBuilder builder = new StringBuilder();
        builder.append(buildHeader(startIndex));
        for (int i = startIndex; i < endIndex; i++) {
            builder.append(segments.get(i).toString());
            builder.append("\n");
        }
        return builder.toString();
    }

}
