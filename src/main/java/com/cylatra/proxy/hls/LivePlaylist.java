/*
 * Serves the newest part of a parsed live media playlist: a window of `requestedSegmentCount`
 * segments ending at the list's tail, optionally moved back by `initialSequence` divided by the
 * target duration.
 */
package com.cylatra.proxy.hls;

import okhttp3.HttpUrl;

class LivePlaylist extends Playlist {

    LivePlaylist(HttpUrl playlistUrl, String data, int maxPlaylistDuration, int requestedSegmentCount) {
        super(playlistUrl, data, maxPlaylistDuration, requestedSegmentCount);
    }

    @Override
    String get(int initialSequence) {
        int offset = (int) Math.floor((float) initialSequence / segmentDuration);
        // With 30 segments, a count of 10 and offset 0, the window covers indices 20 to 29. An
        // offset of 25 gives max(0, -5) = 0, so the oldest 10 segments are served.
        int startIndex = Math.max(0, segments.size() - requestedSegmentCount - offset);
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
