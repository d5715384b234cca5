/*
 * View model behind the on-demand controls. It registers with StreamVideoPlayer between onCreate
 * and onDestroy, so player callbacks keep the playing, working, progress and channel values
 * current for the bound layout. Control calls from the fragment go straight to the player.
 * previousShow uses the tracked progress to decide between restarting and going back.
 */
package com.cylatra.mobile.ui.player.controls.vod;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import javax.inject.Inject;

public class VodPlayerControlsViewModel extends StatefulViewModel implements StreamVideoPlayer.StateChangedListener {

    /**
     * Multiplied by 1000 before being compared with progress.
     */
    private static final long START_OVER_THRESHOLD_SECONDS = 5;

    private final StreamVideoPlayer player;

    /**
     * Reset to 0 on each stream change, then updated by progress callbacks.
     */
    private long progress = 0;
    /**
     * Null until the first onStreamChanged.
     */
    private String currentChannelId;

    private boolean playing;

    private String debugData;

    @Inject
    public VodPlayerControlsViewModel(StreamVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The listener is removed in onDestroy, so callbacks stop once the view model is
        // destroyed.
        player.addStateChangedListener(this);
    }

    @Override
    public void onDestroy() {
        player.removeStateChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onPlayerStateChanged(boolean paused, int oldState, int newState) {
        setPlaying(!paused);
        // Shows the busy state only while the player is in STATE_WAITING.
        setWorking(newState == StreamVideoPlayer.STATE_WAITING);
    }

    @Override
    public void onStreamChanged(Stream stream) {
        currentChannelId = stream.getSourceId();
        // The progress reset makes previousShow treat a fresh stream as being at its start.
        progress = 0;
    }

    @Override
    public void onProgressChanged(Stream stream, int progress) {
        this.progress = progress;
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        notifyPropertyChanged(BR.playing);
    }

    @Bindable
    public boolean isPlaying() {
        return playing;
    }

    public long getProgress() {
        return progress;
    }

    public void seekTo(long timestamp) {
        player.seekTo(timestamp);
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    public void nextShow() {
        player.next();
    }

    public void previousShow() {
        // A progress of 6000 is past 5000, so the current show restarts at 0. At 5000 or less, for
        // example 4000, the player moves to the previous show.
        if (progress > START_OVER_THRESHOLD_SECONDS * 1000) {
            player.seekTo(0);
        } else {
            player.previous();
        }
    }

    public String getCurrentChannelId() {
        return currentChannelId;
    }
}
