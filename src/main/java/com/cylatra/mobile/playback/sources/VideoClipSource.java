/*
 * Serves a single clip, local or remote, as a StreamSource. live starts the clip at position 0,
 * and reload and seekTo build a new stream at the requested position, always for the same URI.
 * None of these methods reads the options map, and next and prev return null. VideoClipStream
 * carries the clip's metadata plus a duration that a caller may set later.
 */
package com.cylatra.mobile.playback.sources;

import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamSource;

import java.util.Map;

public class VideoClipSource implements StreamSource {

    private final long id;
    private final String uri;
    private final String channelId;
    private final String channelGroupId;
    private final String name;
    private final String imageUrl;
    private final boolean local;

    public VideoClipSource(long id, String uri, String channelId, String channelGroupId, String name, String imageUrl, boolean local) {
        this.id = id;
        this.uri = uri;
        this.channelId = channelId;
        this.channelGroupId = channelGroupId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.local = local;
    }

    @Override
    public Stream live(Map<String, String> options) {
        // The channel id is passed for both source id and channel id, so each stream's source id
        // equals its channel id.
        return new VideoClipStream(id, uri, channelId, channelId, channelGroupId, name, imageUrl, local, 0);
    }

    @Override
    public Stream reload(Stream stream, long position, Map<String, String> options) {
        return seekTo(stream, position, options);
    }

    @Override
    public Stream next(Stream currentStream, long position, Map<String, String> options) {
        // There is no neighbouring clip, so both next and prev give null.
        return null;
    }

    @Override
    public Stream prev(Stream currentStream, long position, Map<String, String> options) {
        return null;
    }

    @Override
    public Stream seekTo(Stream stream, long position, Map<String, String> options) {
        // The passed stream is not read; position becomes the new stream's start offset.
        return new VideoClipStream(id, uri, channelId, channelId, channelGroupId, name, imageUrl, local, position);
    }

    /**
     * Static nested class, so it can be built without a source instance. Every field except
     * duration is fixed at construction.
     */
    public static class VideoClipStream implements Stream {

        private final long id;
        private final String uri;
        private final String sourceId;
        private final String channelId;
        private final String channelGroupId;
        private final String name;
        private final String imageUrl;
        private final boolean local;
        private final long startPosition;
        /**
         * Zero until setDuration is called.
         */
        private long duration;

        public VideoClipStream(long id, String uri, String sourceId, String channelId, String channelGroupId, String name, String imageUrl, boolean local, long startPosition) {
            this.id = id;
            this.uri = uri;
            this.sourceId = sourceId;
            this.channelId = channelId;
            this.channelGroupId = channelGroupId;
            this.name = name;
            this.imageUrl = imageUrl;
            this.local = local;
            this.startPosition = startPosition;
        }

        @Override
        public String getSourceId() {
            return sourceId;
        }

        @Override
        public String getUri() {
            return uri;
        }

        @Override
        public long getStreamStartTimestamp() {
            // Always 0 for clips; the offset is held in startPosition instead.
            return 0;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public long getStartPosition() {
            return startPosition;
        }

        @Override
        public void setDuration(long duration) {
            this.duration = duration;
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public boolean isLocal() {
            return local;
        }

        public long getId() {
            return id;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelGroupId() {
            return channelGroupId;
        }
    }
}
