/*
 * Parses HLS media playlist text into a header string plus a list of `Segment` entries. Each entry
 * holds its tag lines, an absolute URI and a media sequence number. Parsing stops at the end-list
 * tag or once the segment count exceeds `maxPlaylistDuration` divided by the target duration.
 * Subclasses implement `get` to pick a start index, then call `buildHeader` so the emitted media
 * sequence matches the first segment they write.
 */
package com.cylatra.proxy.hls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.HttpUrl;

abstract class Playlist {

    private static final String TAG = "Playlist";

    private static final String TOKEN_EXT_X_TARGETDURATION = "#EXT-X-TARGETDURATION:";
    private static final String TOKEN_EXT_X_ALLOW_CACHE = "#EXT-X-ALLOW-CACHE:";
    private static final String TOKEN_EXT_X_PLAYLIST_TYPE = "#EXT-X-PLAYLIST-TYPE";
    private static final String TOKEN_EXT_X_VERSION = "#EXT-X-VERSION:";
    private static final String TOKEN_EXT_X_MEDIA_SEQUENCE = "#EXT-X-MEDIA-SEQUENCE:";
    private static final String TOKEN_EXT_X_TIME_OFFSET = "#EXT-X-START:TIME-OFFSET:";
    private static final String TOKEN_EXT_X_ENDLIST = "#EXT-X-ENDLIST";
    private static final String TOKEN_EXT_INF = "#EXTINF:";

    final int requestedSegmentCount;
    /**
     * Truncated from the target-duration tag. It stays 0 when the playlist has no such tag.
     */
    int segmentDuration;
    final List<Segment> segments;

    private final int maxPlaylistDuration;
    private String header;
    /**
     * The playlist's own media-sequence line, kept verbatim so it can be replaced. Null when the
     * playlist has none.
     */
    private String mediaSequenceHeader;

    Playlist(HttpUrl url,
             String data,
             int maxPlaylistDuration,
             int requestedSegmentCount) {
        this.maxPlaylistDuration = maxPlaylistDuration;
        this.requestedSegmentCount = requestedSegmentCount;
        this.segments = new ArrayList<>();
        parseData(url, data);
    }

    private void parseData(HttpUrl url, String data) {

        StringBuilder headerBuilder = new StringBuilder();
        // Header lines are the lines before the first `#EXTINF`, except any playlist-type line.
        // The end-list tag ends parsing and is never copied, so output never carries it.
        String[] playlistLines = data.split("\n");
        List<String> lines = Arrays.asList(playlistLines);
        Iterator<String> linesIterator = lines.iterator();

        long mediaSequence = 0;
        boolean isHeaderSectionPassed = false;

        while (linesIterator.hasNext()) {
            String line = linesIterator.next();
            if (line.startsWith(TOKEN_EXT_X_ENDLIST)) {
                break;
            }
            if (line.startsWith(TOKEN_EXT_INF)) {
                if (!isHeaderSectionPassed) {
                    // A start offset of 0 is appended once, when the first segment begins the
                    // body.
                    headerBuilder.append("#EXT-X-START:TIME-OFFSET=0");
                    headerBuilder.append('\n');
                    isHeaderSectionPassed = true;
                }
                StringBuilder segmentBuilder = new StringBuilder();
                segmentBuilder.append(line).append("\n");
                String segmentUrl;
                // Requires at least one line after each `#EXTINF` tag.
                segmentUrl = linesIterator.next();

                // Tag lines between `#EXTINF` and the URI stay with the segment, except
                // program-date-time lines, which are dropped. If the input ends first, the last
                // tag line is taken as the URI.
                while ((segmentUrl.startsWith("#"))) {
                    if (!segmentUrl.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                        segmentBuilder.append(segmentUrl).append("\n");
                    }
                    if (linesIterator.hasNext()) {
                        segmentUrl = linesIterator.next();
                    } else {
                        break;
                    }
                }

                if (!segmentUrl.startsWith("http")) {
                    segmentUrl = url.resolve(segmentUrl).toString();
                }

                // Sequence numbers continue from the header value. With a media sequence of 100,
                // segments get 100, 101, 102 and so on.
                segments.add(new Segment(segmentBuilder.toString().trim(), segmentUrl, mediaSequence + segments.size()));
                // Long division by a zero target duration throws `ArithmeticException`. With 7200
                // and 6, parsing stops once the 1201st segment is added.
                if (segments.size() > (long) maxPlaylistDuration / segmentDuration) {
                    break;
                }
            } else if (!isHeaderSectionPassed && !line.startsWith(TOKEN_EXT_X_PLAYLIST_TYPE)) {
                headerBuilder.append(line).append("\n");
                if (line.startsWith(TOKEN_EXT_X_TARGETDURATION)) {
                    // A fractional value such as "6.5" becomes 6.
                    segmentDuration = (int) Double.parseDouble(line.substring(TOKEN_EXT_X_TARGETDURATION.length()));
                }
                if (line.startsWith(TOKEN_EXT_X_MEDIA_SEQUENCE)) {
                    mediaSequenceHeader = line;
                    mediaSequence = Long.parseLong(line.substring(TOKEN_EXT_X_MEDIA_SEQUENCE.length()));
                }
            }
        }

        header = headerBuilder.toString();
    }

    /**
     * Writes `#EXT-X-MEDIA-SEQUENCE` as the sequence of the segment at `index`. For example, if
     * index 3 holds sequence 103, it writes `#EXT-X-MEDIA-SEQUENCE:103`. The original line is
     * replaced when one existed; otherwise the new line is inserted after the first header line.
     * `index` must point into a non-empty segment list.
     */
    String buildHeader(int index) {
        long mediaSequence = segments.get(index).sequence;
        String newHeader = TOKEN_EXT_X_MEDIA_SEQUENCE + mediaSequence;
        if (mediaSequenceHeader == null) {
            int firstLineEnd = header.indexOf('\n') + 1;
            return header.substring(0, firstLineEnd) + newHeader + "\n" + header.substring(firstLineEnd);
        }
        return header.replace(mediaSequenceHeader, newHeader);
    }

    abstract String get(int initialSequence);

    static class Segment {

        final String header;
        final String url;
        final long sequence;


        Segment(String header, String url, long sequence) {
            this.header = header;
            this.url = url;
            this.sequence = sequence;
        }

        /**
         * Emits the tag lines, then the URI, with no trailing newline. Callers append it.
         */
        @Override
        public String toString() {
            return header + "\n" + url;
        }

    }

}
