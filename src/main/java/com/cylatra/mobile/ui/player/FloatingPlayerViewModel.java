/*
 * Bridges a shared StreamVideoPlayer to a data-bound floating player UI. The constructor registers
 * this object as the player's state listener, and player callbacks are turned into bindable
 * playing, working, stream and castActive properties. Commands such as attach, detach, pause,
 * resume and stop are forwarded straight to the player. destroy unregisters the listener and must
 * be called when the owner is torn down, or the player keeps a reference to this view model.
 */
package com.cylatra.mobile.ui.player;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.VideoDisplay;
import com.cylatra.mobile.playback.VideoPlayerProxy;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;
import net.zenvevik.fuse.databinding.ObservableViewModel;

public class FloatingPlayerViewModel extends ObservableViewModel implements StreamVideoPlayer.StateChangedListener {

    private final StreamVideoPlayer player;

    private boolean working;
    private boolean playing;
    private Stream stream;

    @Inject
    public FloatingPlayerViewModel(StreamVideoPlayer player) {
        this.player = player;
        // Registration happens here, so every instance needs a matching destroy call.
        this.player.addStateChangedListener(this);
    }

    @Bindable
    public boolean isWorking() {
        return working;
    }

    private void setWorking(boolean working) {
        this.working = working;
        notifyPropertyChanged(BR.working);
    }

    public void destroy() {
        player.removeStateChangedListener(this);
    }

    @Override
    public void onPlayerStateChanged(boolean paused, int oldState, int newState) {
        Logger.i("Moved from state", oldState, "to", newState, "paused", paused);
        setPlaying(!paused);
        // Working is true only while the new state is STATE_WAITING; a move into any other state
        // clears it.
        setWorking(newState == StreamVideoPlayer.STATE_WAITING);
        // castActive has no backing field, so it is re-announced on every state change to make
        // bindings call isCastActive again.
        notifyPropertyChanged(BR.castActive);
    }

    @Override
    public void onStreamChanged(Stream newStream) {
        setStream(newStream);
    }

    @Override
    public void onProgressChanged(Stream stream, int position) {

    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        notifyPropertyChanged(BR.playing);
    }

    @Bindable
    public boolean isPlaying() {
        return playing;
    }

    private void setStream(Stream stream) {
        this.stream = stream;
        notifyPropertyChanged(BR.stream);
    }

    @Bindable
    public Stream getStream() {
        return stream;
    }

    public void attach(VideoDisplay display) {
        player.attach(display);
    }

    public void detach(VideoDisplay display) {
        player.detach(display);
    }

    public boolean isAttached(VideoDisplay display) {
        return player.isAttachedTo(display);
    }

    public void pause(int flags) {
        player.pause(flags);
    }

    public void resume() {
        player.resume();
    }

    public void stop() {
        player.stop();
    }

    @Bindable
    public boolean isCastActive() {
        // Reports casting only when the injected player is a VideoPlayerProxy; any other player
        // yields false.
        return player instanceof VideoPlayerProxy && ((VideoPlayerProxy) player).isCastActive();
    }
}
