/*
 * Builds playable streams for one TV channel, either live or shifted back to a past time. Each
 * stream URL comes from selectStream, which picks a variant from the caller's options; the URL
 * provider then adds the account's parameters. The result is wrapped in a TvStream that records
 * its start time and whether it is live. reload turns a relative position back into an absolute
 * time, so the start timestamp stored in each TvStream links consecutive calls.
 */
package com.cylatra.mobile.playback.sources;

import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.models.StreamInfo;
import com.cylatra.mobile.models.TvChannel;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamSource;
import com.cylatra.mobile.services.StreamUrlProvider;
import com.cylatra.mobile.util.Timestamp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TvChannelSource implements StreamSource {

    private final StreamUrlProvider urlProvider;
    private final Account account;

    public final TvChannel channel;

    public TvChannelSource(TvChannel channel, StreamUrlProvider urlProvider, Account account) {
        this.urlProvider = urlProvider;
        this.channel = channel;
        this.account = account;
    }

    /**
     * Reads "originalAudio"="on" and "quality"="high", and a null map means neither. Keeps streams
     * whose language is "ot" exactly when original audio is wanted, falling back to all streams if
     * none match. Then takes the first high-quality one if requested, else the first. E.g. [de
     * low, ot high, de high] with high quality and no original audio yields de high. Returns null
     * if the channel has no streams.
     */
    private StreamInfo selectStream(Map<String, String> options) {
        boolean hasHighQuality = options != null && "high".equals(options.get("quality"));
        boolean hasOriginalAudio = options != null && "on".equals(options.get("originalAudio"));

        List<StreamInfo> filtered = new ArrayList<>();
        for (StreamInfo info : channel.getStreams()) {
            if (info.getLanguage().equalsIgnoreCase("ot") == hasOriginalAudio) {
                filtered.add(info);
            }
        }

        if (filtered.isEmpty()) {
            filtered = channel.getStreams();
        }

        StreamInfo selected = null;
        for (StreamInfo info : filtered) {
            if (selected == null) {
                selected = info;
            }
            if (hasHighQuality && "high".equals(info.getQuality())) {
                selected = info;
                break;
            }
        }

        return selected;
    }

    @Override
    public Stream live(Map<String, String> options) {
        String url = urlProvider.appendUrlParameters(selectStream(options).getUrl(), account);
        return new TvStream(url, channel.getGroupId(), Timestamp.serverTime(), true);
    }

    @Override
    public Stream reload(Stream stream, long position, Map<String, String> options) {
        if (stream instanceof TvStream) {
            TvStream tvStream = (TvStream) stream;
            // A live stream reloads as live, not at its offset.
            if (tvStream.isLive()) {
                return live(options);
            }
            // Position is relative to the stream start, e.g. start 1000 plus position 500 seeks to
            // 1500.
            long timeShiftPosition = tvStream.getStreamStartTimestamp() + position;
            return seekTo(stream, timeShiftPosition, options);
        }
        return live(options);
    }

    @Override
    public Stream next(Stream currentStream, long position, Map<String, String> options) {
        return reload(currentStream, position, options);
    }

    @Override
    public Stream prev(Stream currentStream, long position, Map<String, String> options) {
        // Going back returns to the live stream whatever the current one is.
        return live(options);
    }

    @Override
    public Stream seekTo(Stream stream, long position, Map<String, String> options) {
        // switch to live if target position is close to "now"
        if (Timestamp.serverTime() - position < 10L) {
            return live(options);
        }
        // A time-shifted URL at the absolute position; the new stream's start timestamp is that
        // position, so later reloads add offsets to it.
        String timeMachineUrl = urlProvider.getTimeMachineStreamUrl(selectStream(options).getUrl(), position);
        String url = urlProvider.appendUrlParameters(timeMachineUrl, account);
        return new TvStream(url, channel.getGroupId(), position, false);
    }

    /**
     * Inner class, so getSourceId reads the enclosing source's channel. Duration is unknown:
     * getDuration returns -1, setDuration ignores its argument, and the start offset is always 0.
     */
    public class TvStream implements Stream {

        private final String uri;
        private final String channelGroupId;
        private final long timestamp;
        private final boolean live;

        public TvStream(String uri, String channelGroupId, long timestamp, boolean live) {
            this.uri = uri;
            this.channelGroupId = channelGroupId;
            this.timestamp = timestamp;
            this.live = live;
        }

        @Override
        public String getSourceId() {
            return channel.getId();
        }

        @Override
        public String getUri() {
            return uri;
        }

        @Override
        public long getStreamStartTimestamp() {
            return timestamp;
        }

        public boolean isLive() {
            return live;
        }

        public String getChannelGroupId() {
            return channelGroupId;
        }

        @Override
        public long getDuration() {
            return -1;
        }

        @Override
        public void setDuration(long duration) {
        }

        @Override
        public long getStartPosition() {
            return 0;
        }

        @Override
        public boolean isLocal() {
            return false;
        }
    }
}
