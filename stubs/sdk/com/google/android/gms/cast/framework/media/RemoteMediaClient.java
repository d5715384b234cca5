// Stand-in for the Google Cast RemoteMediaClient: records loads and seeks; the test receiver answers with statuses.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RemoteMediaClient {

    /** What the app asked the receiver to load and where it seeked to, in order. */
    public final List<MediaInfo> loads = new ArrayList<>();
    public final List<MediaLoadOptions> loadOptions = new ArrayList<>();
    public final List<Long> seeks = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Callback> callbacks = new LinkedHashSet<>();
    private final Set<ProgressListener> progressListeners = new LinkedHashSet<>();
    private MediaStatus mediaStatus;
    private long streamDuration;

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * periodMs is ignored here, so listeners hear progress only when reportProgress is called,
     * while the SDK calls them about every periodMs during playback.
     */
    public void addProgressListener(ProgressListener listener, long periodMs) {
        progressListeners.add(listener);
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    public void load(MediaInfo mediaInfo, MediaLoadOptions options) {
        loads.add(mediaInfo);
        loadOptions.add(options);
        // The play position in the options is ignored here, and autoplay alone picks the reported
        // state.
        reportStatus(options.getAutoplay() ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED,
                MediaStatus.IDLE_REASON_NONE);
    }

    public void play() {
        reportStatus(MediaStatus.PLAYER_STATE_PLAYING, MediaStatus.IDLE_REASON_NONE);
    }

    public void pause() {
        reportStatus(MediaStatus.PLAYER_STATE_PAUSED, MediaStatus.IDLE_REASON_NONE);
    }

    /**
     * Only recorded here, and unlike the SDK, a seek reports no status.
     */
    public void seek(long position) {
        seeks.add(position);
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public long getStreamDuration() {
        return streamDuration;
    }

    /** Test hook: the receiver reports a status (MediaStatus constants); callbacks run on the main thread. */
    public void reportStatus(int playerState, int idleReason) {
        handler.post(() -> {
            mediaStatus = new MediaStatus(playerState, idleReason);
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onStatusUpdated();
            }
        });
    }

    /** Test hook: the receiver reports its playback progress. */
    public void reportProgress(long progressMs, long durationMs) {
        streamDuration = durationMs;
        for (ProgressListener listener : new ArrayList<>(progressListeners)) {
            listener.onProgressUpdated(progressMs, durationMs);
        }
    }
}
