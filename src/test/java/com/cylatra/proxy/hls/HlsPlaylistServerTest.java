/*
 * Tests run HlsPlaylistServer as a local HTTP proxy in front of the backend's HLS endpoints and
 * fetch its playlists with OkHttp. A server is started before each test and stopped after it. The
 * build*Url methods turn an upstream URL into a URL on the proxy. assertSegments checks a
 * rewritten media playlist: time offset zero, the media sequence, and ten absolute segment URLs
 * numbered up from the first.
 */
package com.cylatra.proxy.hls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylatra.mobile.BackendTest;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The playlist proxy as a user of the library runs it, against the backend stand-in's HLS. */
public class HlsPlaylistServerTest extends BackendTest {

    private final HlsPlaylistServer server = new HlsPlaylistServer();
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void startServer() throws IOException {
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String get(String url) throws IOException {
        try (okhttp3.Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * URI lines are those that are neither tags nor blank. In a master playlist they are the
     * variant playlists; in a media playlist they are the segments.
     */
    private static List<String> uris(String playlist) {
        return Arrays.stream(playlist.split("\n")).filter(l -> !l.startsWith("#") && !l.isEmpty()).collect(Collectors.toList());
    }

    /** The playlist has ten segments from first on, as absolute upstream URLs. */
    private void assertSegments(String playlist, long first) {
        assertTrue(playlist.contains("#EXT-X-START:TIME-OFFSET=0\n") && playlist.contains("#EXT-X-MEDIA-SEQUENCE:" + first + "\n"));
        List<String> segments = uris(playlist);
        assertEquals(10, segments.size());
        for (int i = 0; i < 10; i++) {
            // Segment n lives at seg-n.ts, so entry i must carry the number first + i.
            assertEquals(backend.baseUrl() + "/hls/kino/seg-" + (first + i) + ".ts", segments.get(i));
        }
    }

    @Test
    public void liveServesTheLastTenSegmentsThroughTheProxy() throws IOException {
        String master = get(server.buildLiveUrl(backend.baseUrl() + "/hls/kino/master.m3u8"));
        String media = uris(master).get(0);
        // The master playlist's variant points back at the proxy's /live path, carrying the
        // request time and the upstream media URL.
        assertTrue(media.matches("http://localhost:\\d+/live\\?requested_at=\\d+&url=" + backend.baseUrl() + "/hls/kino/media.m3u8"));
        List<String> upstream = uris(get(backend.baseUrl() + "/hls/kino/media.m3u8"));
        // The starting segment number comes from the upstream playlist's first segment URI with
        // every non-digit removed.
        assertSegments(get(media), Long.parseLong(upstream.get(0).replaceAll("\\D", "")));
    }

    @Test
    public void dvrServesTenSegmentsFromTheStart() throws IOException {
        String master = get(server.buildDvrUrl(backend.baseUrl() + "/hls/kino/master.m3u8"));
        assertTrue(uris(master).get(0).contains("/dvr?requested_at="));
        // With six-second segments, a start ten minutes back maps to segment start / 6 (integer
        // division); for example, start 6000 gives segment 1000.
        long start = backend.now() - 600;
        String upstream = backend.baseUrl() + "/hls/kino/media.m3u8?start=" + start + "&payingProfile=e";
        // The upstream URL carries its own query, so it is URL-encoded before it goes into the
        // proxy's url parameter.
        assertSegments(get(server.buildDvrUrl(URLEncoder.encode(upstream, StandardCharsets.UTF_8.name()))), start / 6);
    }

    @Test
    public void vodPassesThePlaylistOn() throws IOException {
        String upstream = backend.baseUrl() + "/hls/kino/master.m3u8";
        // VOD playlists come back through the proxy unchanged.
        assertEquals(get(upstream), get(server.buildVodUrl(upstream)));
    }
}
