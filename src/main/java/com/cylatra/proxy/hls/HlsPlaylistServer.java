/*
 * A local NanoHTTPD proxy fetches the remote HLS playlist named by the `url` query parameter and
 * returns a rewritten copy. The first path segment selects the handling. `vod` bodies pass through
 * unchanged. Master playlists have their variant URIs pointed back at this proxy under the same
 * type. Media playlists are parsed into a `LivePlaylist` or `DvrPlaylist` and trimmed to a
 * 10-segment window. The `build*Url` methods create the proxy entry URLs. One parsed DVR playlist
 * is shared across requests through `cachedPlaylist`; serving a master or live playlist clears it.
 */
package com.cylatra.proxy.hls;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HlsPlaylistServer extends NanoHTTPD {

    private static final String TAG = "HlsPlaylistServer";

    private static final String PARAM_URL = "url";
    private static final String PARAM_REQUESTED_AT = "requested_at";

    private static final String TYPE_LIVE = "live";
    private static final String TYPE_DVR = "dvr";
    private static final String TYPE_VOD = "vod";

    private static final String TOKEN_EXT_X_STREAM_INF = "#EXT-X-STREAM-INF:";
    private static final String TOKEN_EXT_X_MEDIA_SEQUENCE = "#EXT-X-MEDIA-SEQUENCE:";

    /**
     * Chosen once at class load. It is -1 when no free port could be found.
     */
    private static final int PORT = HttpUtils.findFreePort();
    private static final HttpUrl PROXY_URL = HttpUrl.parse("http://localhost:" + PORT);

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

    /**
     * Holds the upstream playlist URL paired with its parsed DVR playlist. `volatile` lets every
     * request thread see the latest pair.
     */
    private volatile Pair<String, DvrPlaylist> cachedPlaylist;

    public HlsPlaylistServer() {
        super(PROXY_URL.host(), PORT);
    }

    @Override
    public Response serve(IHTTPSession session) {

        Uri requestUri = Uri.parse(session.getUri());
        // A request with no path segment throws instead of returning an error response.
        if (requestUri.getPathSegments().size() == 0) {
            throw new IllegalArgumentException();
        }

        try {

            String type = requestUri.getPathSegments().get(0);

            // Only the first value of the `url` parameter is used.
            String playlistUrl = session.getParameters().get(PARAM_URL).get(0);

            HttpUrl playlistHttpUrl = HttpUrl.parse(playlistUrl);
            Request request = new Request.Builder()
                    .get()
                    .url(playlistHttpUrl)
                    .build();

            okhttp3.Response playlistResponse = okHttpClient.newCall(request).execute();
            String responseBody = playlistResponse.body().string();
            // This is the URL of the request that produced the response, so after OkHttp follows
            // redirects it is the final location. Relative URIs are resolved against it.
            HttpUrl actualUrl = playlistResponse.request().url();

            // check if it's master or media playlist
            if (TYPE_VOD.equals(type)) {
                return newFixedLengthResponse(responseBody);
            } else if (responseBody.contains(TOKEN_EXT_X_STREAM_INF) && !responseBody.contains
                    (TOKEN_EXT_X_MEDIA_SEQUENCE)) {
                cachedPlaylist = null;
                String playlist = processMasterPlaylist(type, actualUrl, responseBody);
                return newFixedLengthResponse(playlist);
            }

            // process media playlist
            Playlist playlist;
            if (TYPE_DVR.equals(type)) {
                long requestedAt = Long.parseLong(session.getParameters().get(PARAM_REQUESTED_AT).get(0));
                // The field is read once into a local, so the checks and the reuse below all see
                // the same pair even if another request replaces it.
                Pair<String, DvrPlaylist> cached = cachedPlaylist;
                // The playlist is rebuilt when nothing is cached, the upstream URL differs, or the
                // `requested_at` anchor differs. Otherwise the earlier parse is reused, so the
                // window keeps advancing from the segments first seen.
                if (cached == null || !cached.first.equals(playlistUrl) ||
                        cached.second.requestedAt != requestedAt) {
                    // Caps parsing at 7200 seconds of segments and serves 10 segments per
                    // response.
                    playlist = new DvrPlaylist(actualUrl, responseBody, 7200, 10, requestedAt);
                    cachedPlaylist = new Pair<>(playlistUrl, (DvrPlaylist) playlist);
                } else {
                    if (cached.second.hasSegments()) {
                        playlist = cached.second;
                    } else {
                        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "");
                    }
                }
            } else {
                cachedPlaylist = null;
                playlist = new LivePlaylist(actualUrl, responseBody, 7200, 10);
            }

            // Passing 0 means the window is not moved back.
            return newFixedLengthResponse(playlist.get(0));

        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
            // A failed upstream fetch is logged and rethrown unchecked.
            throw new RuntimeException(e);
        }

    }

    private String processMasterPlaylist(String type, HttpUrl playlistBaseUrl, String
            playlist) {
        StringBuilder builder = new StringBuilder();
        String[] lines = playlist.split("\n");
        String line;
        for (String aLine : lines) {
            line = aLine;
            if (!line.startsWith("#")) {
                if (!line.startsWith("http")) {
                    line = playlistBaseUrl.resolve(line).toString();
                }
                if (TYPE_DVR.equals(type)) {
                    line = buildDvrUrl(line);
                } else {
                    line = buildLiveUrl(line);
                }
            }
            builder.append(line);
            builder.append("\n");
        }
        return builder.toString();
    }


    /**
     * Stamps `requested_at` with the current epoch seconds. `addEncodedQueryParameter` inserts the
     * target URL without further percent-encoding.
     */
    public String buildLiveUrl(String url) {
        return PROXY_URL.newBuilder()
                .addPathSegment(TYPE_LIVE)
                .addEncodedQueryParameter(PARAM_REQUESTED_AT, String.valueOf(System
                        .currentTimeMillis() / 1000))
                .addEncodedQueryParameter(PARAM_URL, url)
                .build()
                .toString();
    }

    /**
     * The `requested_at` stamped here becomes the anchor that `DvrPlaylist` counts elapsed
     * segments from.
     */
    public String buildDvrUrl(String url) {
        return PROXY_URL.newBuilder()
                .addPathSegment(TYPE_DVR)
                .addEncodedQueryParameter(PARAM_REQUESTED_AT, String.valueOf(System
                        .currentTimeMillis() / 1000))
                .addEncodedQueryParameter(PARAM_URL, url)
                .build()
                .toString();
    }

    public String buildVodUrl(String url) {
        return PROXY_URL.newBuilder()
                .addPathSegment(TYPE_VOD)
                .addEncodedQueryParameter(PARAM_REQUESTED_AT, String.valueOf(System
                        .currentTimeMillis() / 1000))
                .addEncodedQueryParameter(PARAM_URL, url)
                .build()
                .toString();
    }

}
