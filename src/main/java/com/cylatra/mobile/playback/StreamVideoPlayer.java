/*
 * Defines the contract for players that take Streams from a StreamSource and report to three kinds
 * of listener: state and progress, user seeks, and errors. Pause reasons and player states are
 * plain int constants. The IntDef annotations check them only in source and are not kept at
 * runtime.
 */
package com.cylatra.mobile.playback;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * Interface for a video player that supports several different media sources.
 */
public interface StreamVideoPlayer {
    /**
     * The cast player only stores the reason and returns it from getPauseReason; it does not act
     * on the value.
     */
    int PAUSE_REASON_UNKNOWN = 0;
    int PAUSE_REASON_USER_ACTION = 1;
    int PAUSE_REASON_AD_PLAYING = 2;
    int PAUSE_REASON_APPLICATION_SUSPENDED = 3;

    @IntDef({PAUSE_REASON_UNKNOWN, PAUSE_REASON_USER_ACTION, PAUSE_REASON_AD_PLAYING, PAUSE_REASON_APPLICATION_SUSPENDED})
    @Retention(RetentionPolicy.SOURCE)
    @interface PauseReason {
    }

    /**
     * The cast player goes from idle to waiting when a load starts and to ready once the receiver
     * plays. Finishing or stopping returns it to idle.
     */
    int STATE_IDLE = 0;
    int STATE_WAITING = 1;
    int STATE_READY = 2;

    @IntDef({STATE_IDLE, STATE_WAITING, STATE_READY})
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
    }

    void addUserActionListener(@NonNull UserActionListener listener);

    void removeUserActionListener(@NonNull UserActionListener listener);

    void addStateChangedListener(@NonNull StateChangedListener listener);

    void removeStateChangedListener(@NonNull StateChangedListener listener);

    void addErrorListener(@NonNull ErrorListener listener);

    void removeErrorListener(@NonNull ErrorListener listener);

    void attach(@NonNull VideoDisplay view);

    void detach(@NonNull VideoDisplay view);

    boolean isAttached();

    boolean isAttachedTo(@NonNull VideoDisplay view);

    void setSource(@NonNull StreamSource source);

    void setOptions(@NonNull Map<String, String> options);

    Map<String, String> getOptions();

    void playLive();

    void playAt(long startAt);

    void next();

    void previous();

    void stop();

    void resume();

    void pause(@PauseReason int reason);

    void pause();

    boolean isPaused();

    void seekTo(long position);

    @PauseReason
    int getPauseReason();

    Stream getStream();

    @State
    int getState();

    /**
     * onPlayerStateChanged can fire with equal old and new states, in which case only the paused
     * flag has changed. onProgressChanged gives the position in milliseconds as an int.
     */
    interface StateChangedListener {
        void onStreamChanged(@Nullable Stream stream);

        void onPlayerStateChanged(boolean paused, @State int oldState, @State int newState);

        void onProgressChanged(Stream stream, int position);
    }

    /**
     * The cast player fires this before it acts on a seek, whether or not the seek succeeds.
     */
    interface UserActionListener {
        void onUserSeeked(long position);
    }

    interface ErrorListener {
        /**
         * The cast player reports its errors as fatal, with e null.
         */
        void onError(@Nullable Exception e, Stream stream, boolean fatal);
    }
}
