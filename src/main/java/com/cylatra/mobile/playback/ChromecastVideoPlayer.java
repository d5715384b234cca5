/*
 * Drives playback on a Cast receiver behind the StreamVideoPlayer interface. Callers set a
 * StreamSource and then call playLive, playAt, seekTo, next or previous. Each of these asks the
 * source for a Stream, and playStream loads it on the current session's RemoteMediaClient: TV
 * streams go through an EPG lookup and a redirect check first, while clips load directly. Receiver
 * status and progress callbacks then move the local state from idle through waiting to ready, keep
 * a millisecond position and fan out to the registered listeners. Loads are posted to the main
 * thread, and receiver calls are skipped and logged when no cast session exists.
 */
package com.cylatra.mobile.playback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.playback.sources.TvChannelSource;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.playback.sources.VodChannelSource;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.EpgService;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A single shared instance registers with the cast context for cast-state changes. It also
 * registers with the session's media client, both for status callbacks and for progress ticks once
 * a second.
 */
@Singleton
public class ChromecastVideoPlayer extends RemoteMediaClient.Callback
        implements StreamVideoPlayer, CastStateListener, RemoteMediaClient.ProgressListener {

    private final ChannelsService channelsService;
    private final EpgService epgService;

    private final CastContext castContext;

    /**
     * HashSets keep each listener once, so adding the same listener twice still notifies it once.
     */
    private final Set<UserActionListener> userActionListeners = new HashSet<>();
    private final Set<StateChangedListener> stateChangedListeners = new HashSet<>();
    private final Set<ErrorListener> errorListeners = new HashSet<>();

    /**
     * Set by pause and cleared by resume or by a playing report from the receiver. It is sent
     * along with every state notification.
     */
    private boolean paused = false;
    /**
     * While true, a paused report from the receiver is answered with a single play call. Pause
     * clears it so that a user pause is not undone.
     */
    private boolean playWhenReady = true;
    private int state = StreamVideoPlayer.STATE_IDLE;
    private int pauseReason = PAUSE_REASON_UNKNOWN;
    private StreamSource source;
    private Stream stream;
    /**
     * The last raw progress value from the receiver; it is used only to work out the step added to
     * position.
     */
    private long lastProgress = 0L;
    /**
     * The playback position in milliseconds, kept locally by adding up progress steps. It is reset
     * on each load and by seeks, not read back from the receiver.
     */
    private long position = 0L;
    private Map<String, String> options = new HashMap<>();
    /**
     * OkHttp callbacks arrive off the main thread, so loads and error notifications are posted
     * through this main-looper handler.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    public ChromecastVideoPlayer(Context context, ChannelsService channelsService, EpgService epgService) {
        this.channelsService = channelsService;
        this.epgService = epgService;

        castContext = CastContext.getSharedInstance(context);
        castContext.addCastStateListener(this);

        // If a session already exists at construction, the player hooks into its client now; later
        // sessions are picked up in onCastStateChanged. Unregistering first keeps a single
        // registration, and progress is requested every 1000 ms.
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(this);
            remoteMediaClient.registerCallback(this);
            remoteMediaClient.removeProgressListener(this);
            remoteMediaClient.addProgressListener(this, TimeUnit.SECONDS.toMillis(1));
        } else {
            FirebaseCrashlytics.getInstance().log("RemoteMediaClient is null");
        }
    }

    @Override
    public void addUserActionListener(@NonNull UserActionListener listener) {
        userActionListeners.add(listener);
    }

    @Override
    public void removeUserActionListener(@NonNull UserActionListener listener) {
        userActionListeners.remove(listener);
    }

    @Override
    public void addStateChangedListener(@NonNull StateChangedListener listener) {
        stateChangedListeners.add(listener);
        // A late listener is brought up to date at once: it receives the current stream, and then
        // updateNow sends the position to every registered listener, not just the new one.
        if (stream != null) {
            listener.onStreamChanged(stream);
            updateNow();
        }
    }

    @Override
    public void removeStateChangedListener(@NonNull StateChangedListener listener) {
        stateChangedListeners.remove(listener);
    }

    @Override
    public void addErrorListener(@NonNull ErrorListener listener) {
        errorListeners.add(listener);
    }

    @Override
    public void removeErrorListener(@NonNull ErrorListener listener) {
        errorListeners.remove(listener);
    }

    @Override
    public void attach(VideoDisplay display) {
        // Casting uses no display. Attaching only re-sends the current state, with the old and new
        // state equal.
        updateState(state);
    }

    @Override
    public void setSource(StreamSource source) {
        if (state != STATE_IDLE) { // stop the current playback before switching sources
            stop();
        }
        this.source = source;
    }

    @Override
    public void setOptions(Map<String, String> options) {
        // The options are copied into the player's own map, so later edits to the caller's map do
        // not reach the player. getOptions hands out this same internal map.
        this.options.clear();
        this.options.putAll(options);

        if (state != STATE_IDLE) { // only reload if we're in a state other than idle
            // The position is kept in milliseconds but passed here in seconds; for example, 90500
            // becomes 90.
            playStream(source.reload(stream, position / 1000, options));
        }
    }

    @Override
    public Map<String, String> getOptions() {
        return options;
    }

    @Override
    public void playLive() {
        Logger.d("Play live");
        playStream(source.live(options));
    }

    @Override
    public void playAt(long startAt) {
        Logger.d("Play at", startAt);
        // Passing a null current stream makes the source resolve the start time by itself, not
        // relative to what is playing.
        playStream(source.seekTo(null, startAt, options));
    }

    @Override
    public void next() {
        Logger.d("Next");
        playStream(source.next(stream, position, options));
    }

    @Override
    public void previous() {
        Logger.d("Previous");
        playStream(source.prev(stream, position, options));
    }

    @Override
    public void stop() {
        Logger.d("Stop");
        // This only moves the local state to idle and notifies listeners; nothing is sent to the
        // receiver here.
        updateState(STATE_IDLE);
    }

    @Override
    public void resume() {
        Logger.d("Resume");
        paused = false;
        // Restoring playWhenReady lets a later paused report be answered with play.
        playWhenReady = true;
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.play();
        } else {
            FirebaseCrashlytics.getInstance().log("RemoteMediaClient is null");
        }
        // Re-sending the unchanged state lets listeners see the cleared paused flag.
        updateState(state);
    }

    @Override
    public void pause() {
        pause(PAUSE_REASON_USER_ACTION);
    }

    @Override
    public void pause(int reason) {
        Logger.d("Pause");
        paused = true;
        pauseReason = reason;
        // Clearing this keeps onStatusUpdated from resuming when the receiver then reports paused.
        playWhenReady = false;
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.pause();
        } else {
            FirebaseCrashlytics.getInstance().log("RemoteMediaClient is null");
        }
        updateState(state);
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public int getPauseReason() {
        return pauseReason;
    }

    @Override
    public Stream getStream() {
        return stream;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void seekTo(long position) {
        Logger.d("Seek to", position);
        // Listeners hear of the seek before the source is asked, even when the seek then fails.
        for (UserActionListener listener : userActionListeners) {
            listener.onUserSeeked(position);
        }
        // 1. Ask the source whether we're able to seek to the desired position
        Stream newStream = source.seekTo(stream, position, options);

        // 2. If not stop playback
        if (newStream == null) {
            stop();
            // stop notifies listeners while the old stream is still set; the stream is cleared
            // only afterwards.
            stream = null;
        }
        // 3. If we can seek within the current content just set the new position
        else if (stream != null && newStream.getStartPosition() != -1 && newStream.getUri().equals(stream.getUri())) {
            // An in-place seek needs a known start position and the same URI. It only moves the
            // receiver, with no reload and no onStreamChanged call.
            stream = newStream;
            // The position is set directly because progress ticks only ever add small steps.
            this.position = stream.getStartPosition();
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.seek(stream.getStartPosition());
            } else {
                FirebaseCrashlytics.getInstance().log("RemoteMediaClient is null");
            }
        }
        // 4. else play the other content
        else {
            playStream(newStream);
        }
    }

    public long getPosition() {
        return position;
    }

    @Override
    public void onCastStateChanged(int newState) {
        Logger.d("onCastStateChanged", CastState.toString(newState));
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            // On disconnect both registrations are dropped. On connect they are made again on the
            // new session's client, removing first so that a repeated CONNECTED adds no
            // duplicates. Other states leave the registrations as they are.
            switch (newState) {
                case CastState.NO_DEVICES_AVAILABLE:
                case CastState.NOT_CONNECTED:
                    remoteMediaClient.unregisterCallback(this);
                    remoteMediaClient.removeProgressListener(this);
                    break;
                case CastState.CONNECTED:
                    remoteMediaClient.unregisterCallback(this);
                    remoteMediaClient.registerCallback(this);
                    remoteMediaClient.removeProgressListener(this);
                    remoteMediaClient.addProgressListener(this, TimeUnit.SECONDS.toMillis(1));
                    break;
                default:
                    break;
            }
        } else {
            FirebaseCrashlytics.getInstance().log("RemoteMediaClient is null");
        }
    }

    @Override
    public void onProgressUpdated(long progressMs, long durationMs) {
        Logger.d("onProgressUpdated", progressMs, durationMs);

        // Only forward progress counts, capped at one tick. For example, 5000 to 5800 adds 800,
        // and 5000 to 9000 adds only 1000.
        if (progressMs > lastProgress) {
            long callbackInterval = 1000;
            long delta = Math.min(Math.abs(lastProgress - progressMs), callbackInterval);
            position += Math.abs(delta);
        }
        // This is stored even when progress went backwards, as when a new load restarts at 0, so
        // the next step is measured from there.
        lastProgress = progressMs;

        if (stream != null) {
            for (StateChangedListener listener : stateChangedListeners) {
                // The millisecond position is narrowed to int for listeners.
                listener.onProgressChanged(stream, (int) position);
            }
        }
    }

    @Override
    public void onStatusUpdated() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();

            if (mediaStatus != null) {
                Logger.d(buildPlayerStateLogMessage(mediaStatus));
                switch (mediaStatus.getPlayerState()) {
                    case MediaStatus.PLAYER_STATE_IDLE:
                        switch (mediaStatus.getIdleReason()) {
                            case MediaStatus.IDLE_REASON_FINISHED:
                                if (state == STATE_READY) { // only advance once the current content was actually playing
                                    // Going to idle before next has two effects. playStream then
                                    // reports the change from idle to waiting, and a repeated
                                    // finished status cannot advance twice, because the state is
                                    // no longer ready.
                                    state = STATE_IDLE;
                                    next();
                                }
                                break;
                            case MediaStatus.IDLE_REASON_ERROR:
                                // Playback failed on the cast device: end the cast session.
                                castContext.getSessionManager().endCurrentSession(true);
                                break;
                            default:
                                break;
                        }
                        break;
                    case MediaStatus.PLAYER_STATE_BUFFERING:
                        // Buffering moves the state back to waiting, and listeners are told.
                        updateState(STATE_WAITING);
                        break;
                    case MediaStatus.PLAYER_STATE_PLAYING:
                        paused = false;
                        // Re-sending the current state tells listeners that paused was cleared.
                        updateState(state);
                        if (state == STATE_WAITING) {
                            // On the first playing report after a load, the receiver's duration is
                            // stored on the stream before listeners see ready.
                            stream.setDuration(remoteMediaClient.getStreamDuration());
                            updateState(STATE_READY);
                        }
                        break;
                    case MediaStatus.PLAYER_STATE_PAUSED:
                        if (playWhenReady) {
                            // Playback was requested to start automatically, so resume it once.
                            playWhenReady = false;
                            remoteMediaClient.play();
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            FirebaseCrashlytics.getInstance().log("RemoteMediaClient is null");
        }
    }

    private RemoteMediaClient getRemoteMediaClient() {
        // The client is looked up on every call because the session can change or end at any time;
        // without a session the result is null.
        CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
        if (castSession == null) {
            return null;
        }
        return castSession.getRemoteMediaClient();
    }

    private void playStream(Stream stream) {
        // The stream is stored even when null, so a source with no further content clears it; in
        // that case no state change or listener call follows.
        this.stream = stream;

        // First, store the stream and update state, then start loading it on the remote media client.
        if (stream != null) {
            updateState(STATE_WAITING);
            // Only the three known stream types start a load. Any other type is stored and
            // announced, but nothing is sent to the receiver.
            if (stream instanceof TvChannelSource.TvStream) {
                loadEpgData((TvChannelSource.TvStream) stream);
            } else if (stream instanceof VodChannelSource.VodStream) {
                VodChannelSource.VodStream vodStream = (VodChannelSource.VodStream) stream;
                playClip(stream, vodStream.getVideo().getInfo().getTitle(), vodStream.getVideo().getInfo().getPictureUrl());
            } else if (stream instanceof VideoClipSource.VideoClipStream) {
                VideoClipSource.VideoClipStream clipStream = (VideoClipSource.VideoClipStream) stream;
                playClip(stream, clipStream.getName(), clipStream.getImageUrl());
            }
        }

        // Finally pass on the stream to any active listeners.
        if (stream != null) {
            // Listeners learn of the stream right away, before the asynchronous load on the
            // receiver runs.
            for (StateChangedListener listener : stateChangedListeners) {
                listener.onStreamChanged(stream);
            }
        }
    }

    private void updateState(int newState) {
        // Listeners receive old and new state even when they are equal; pause, resume and attach
        // rely on this to publish the paused flag.
        int oldState = state;
        state = newState;
        for (StateChangedListener listener : stateChangedListeners) {
            listener.onPlayerStateChanged(paused, oldState, newState);
        }
    }

    private void updateNow() {
        if (stream != null) {
            for (StateChangedListener listener : stateChangedListeners) {
                listener.onProgressChanged(stream, (int) position);
            }
        }
    }

    private void loadEpgData(TvChannelSource.TvStream stream) {
        // Looks up the channel, then the shows airing at the stream start plus the position in
        // seconds; for example, a start of 1000000 with a position of 30000 ms queries 1000030.
        // Success, error and completion each call play, passing null when no show is known.
        channelsService.getTvChannelById(stream.getSourceId())
                .flatMap(channel -> epgService.getShowsAtTime(channel.getGroupId(), stream.getStreamStartTimestamp() + (getPosition() / 1000)))
                .subscribe(showSequence -> {
                            Show show = showSequence != null ? showSequence.getNow() : null;
                            if (show != null) {
                                play(stream, show);
                            } else {
                                play(stream, null);
                            }
                        },
                        throwable -> {
                            Logger.e(throwable);
                            play(stream, null);
                        },
                        () -> play(stream, null));
    }

    private void play(final Stream stream, final Show show) {
        // Redirects are not followed, so the Location header of a redirect response stays readable
        // below.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .build();
        Request request = new Request.Builder()
                .url(stream.getUri())
                .build();
        // The request runs asynchronously. On failure, every error listener gets one fatal error
        // and nothing is loaded.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Logger.e(e);
                handler.post(() -> {
                    for (ErrorListener listener : errorListeners) {
                        // The error carries no exception and is flagged as fatal; nothing is loaded
                        // on the receiver.
                        listener.onError(null, ChromecastVideoPlayer.this.getStream(), true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For example, a 302 with a Location header loads that target, while a 200 without
                // one, or with an empty header, falls back to the stream's own URI. The body is
                // never read, so the response is closed at once.
                String location = response.headers().get("Location");
                response.close();
                if (TextUtils.isEmpty(location)) {
                    location = stream.getUri();
                }

                MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
                // Title, subtitle and artwork are set only when the EPG lookup found a show. The
                // image URL comes from the show's image ID, with a placeholder when the ID is zero
                // or less.
                if (show != null) {
                    metadata.putString(MediaMetadata.KEY_TITLE, show.getTitle());
                    metadata.putString(MediaMetadata.KEY_SUBTITLE, show.getSubtitle());
                    String imageUrl;
                    if (show.getImageId() > 0) {
                        imageUrl = "http://images.streamco.example/img/original/" + show.getImageId() + ".jpg";
                    } else {
                        imageUrl = "http://images.streamco.example/img/320_x/nopic.jpg";
                    }
                    metadata.addImage(new WebImage(Uri.parse(imageUrl)));
                }

                // TV content is sent as a live stream and clips as buffered; both declare the same
                // HLS content type.
                MediaInfo mediaInfo = new MediaInfo.Builder(location)
                        .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                        .setContentType("video/m3u8")
                        .setMetadata(metadata)
                        .build();

                handler.post(() -> {
                    // The local position restarts at 0 for TV loads; the start position is applied
                    // by the load options, as for clips.
                    position = 0;
                    lastProgress = 0;
                    playWhenReady = true;
                    MediaLoadOptions.Builder mediaLoadOptions = new MediaLoadOptions.Builder().setAutoplay(true);
                    // Zero and the unknown value -1 skip the start position.
                    if (stream.getStartPosition() > 0) {
                        mediaLoadOptions.setPlayPosition(stream.getStartPosition());
                    }
                    // The session is looked up inside the posted task, so a session lost between
                    // request and response only leads to a log entry.
                    final RemoteMediaClient client = getRemoteMediaClient();
                    if (client != null) {
                        client.load(mediaInfo, mediaLoadOptions.build());
                    } else {
                        FirebaseCrashlytics.getInstance().log("RemoteMediaClient is null");
                    }
                    // Waiting is announced again after the load; the receiver's first playing
                    // report later moves the state to ready.
                    updateState(STATE_WAITING);
                    updateNow();
                });
            }
        });
    }

    private void playClip(final Stream stream, String title, String imageUrl) {
        // Builds metadata from the given title and optional image, then posts the load so it runs
        // on the main thread like TV loads.
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        if (imageUrl != null) {
            metadata.addImage(new WebImage(Uri.parse(imageUrl)));
        }
        MediaInfo mediaInfo = new MediaInfo.Builder(stream.getUri())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("video/m3u8")
                .setMetadata(metadata)
                .build();

        handler.post(() -> {
            // Unlike TV loads, the local position starts at the stream's start position, for
            // example 45000 for a clip resumed at 45 s, and the receiver is told to start there
            // too.
            position = stream.getStartPosition();
            lastProgress = 0;
            playWhenReady = true;
            MediaLoadOptions mediaLoadOptions = new MediaLoadOptions.Builder().setPlayPosition(position).setAutoplay(true).build();
            RemoteMediaClient client = getRemoteMediaClient();
            if (client != null) {
                client.load(mediaInfo, mediaLoadOptions);
            } else {
                FirebaseCrashlytics.getInstance().log("RemoteMediaClient is null");
            }
            updateState(STATE_WAITING);
            updateNow();
        });
    }

    private String buildPlayerStateLogMessage(MediaStatus mediaStatus) {
        // This is used only for logging; player states outside the listed ones give an empty
        // string.
        switch (mediaStatus.getPlayerState()) {
            case MediaStatus.PLAYER_STATE_BUFFERING:
                return "Chromecast player state: Buffering";
            case MediaStatus.PLAYER_STATE_IDLE:
                String idleReason = buildIdleReasonLogMessage(mediaStatus.getIdleReason());
                return "Chromecast player state: Idle" + " (reason: " + idleReason + ')';
            case MediaStatus.PLAYER_STATE_PAUSED:
                return "Chromecast player state: Paused";
            case MediaStatus.PLAYER_STATE_PLAYING:
                return "Chromecast player state: Playing";
            case MediaStatus.PLAYER_STATE_UNKNOWN:
                return "Chromecast player state: Unknown";
            default:
                return "";
        }
    }

    /**
     * Idle reasons outside the listed ones give an empty string, which leaves the reason blank in
     * the log line.
     */
    private String buildIdleReasonLogMessage(int idleReason) {
        switch (idleReason) {
            case MediaStatus.IDLE_REASON_CANCELED:
                return "Canceled";
            case MediaStatus.IDLE_REASON_ERROR:
                return "Error";
            case MediaStatus.IDLE_REASON_FINISHED:
                return "Finished";
            case MediaStatus.IDLE_REASON_INTERRUPTED:
                return "Interrupted";
            case MediaStatus.IDLE_REASON_NONE:
                return "None";
            default:
                return "";
        }
    }

    /**
     * Casting has no local display, so detaching does nothing and the player never reports itself
     * as attached.
     */
    @Override
    public void detach(VideoDisplay videoDisplay) {
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    @Override
    public boolean isAttachedTo(VideoDisplay videoDisplay) {
        return false;
    }
}
