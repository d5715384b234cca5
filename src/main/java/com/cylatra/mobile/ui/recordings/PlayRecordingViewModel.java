/*
 * Drives playback of one recording on the injected StreamVideoPlayer. When constructed, it
 * remembers the source id of whatever stream the player already had. setRecordingId fetches the
 * show and its playback URI and plays from the start. playPreviousChannelLive switches back to the
 * remembered channel. Between onCreate and onDestroy it listens for video ads and forwards
 * non-null sequences to the activity through Delegate. It starts and stops the logging service as
 * the activity starts and stops.
 */
package com.cylatra.mobile.ui.recordings;

import android.content.Context;

import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.ads.AdSequence;
import com.cylatra.mobile.playback.StreamSource;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.VideoPlayerProxy;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.services.AdsService;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class PlayRecordingViewModel
        extends StatefulViewModel
        implements AdsService.VideoAdsListener {

    private final ChannelsService channelsService;
    private final RecordingsService recordingsService;
    private final AdsService adsService;
    private final LoggingService loggingService;
    private final StreamVideoPlayer player;

    /**
     * Captured once in the constructor. It stays null when the player had no stream, and then
     * playPreviousChannelLive does nothing.
     */
    private String previousChannelId;

    private Delegate delegate;

    @Inject
    public PlayRecordingViewModel(ChannelsService channelsService,
                                  RecordingsService recordingsService,
                                  AdsService adsService,
                                  LoggingService loggingService,
                                  StreamVideoPlayer player) {
        this.channelsService = channelsService;
        this.recordingsService = recordingsService;
        this.adsService = adsService;
        this.loggingService = loggingService;
        this.player = player;

        if (player.getStream() != null) {
            previousChannelId = player.getStream().getSourceId();
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Registered here and removed in onDestroy, so the ads service holds this listener only
        // while the view model is created.
        adsService.addAdsListener(this);
    }

    @Override
    public void onDestroy() {
        adsService.removeAdsListener(this);
        super.onDestroy();
    }

    void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void onActivityStarted() {
        loggingService.startLogging();
    }

    public void onActivityStopped() {
        loggingService.stopLogging();
    }

    public void setRecordingId(long recordingId) {
        setLoading(true);
        recordingsService.getPlaybackUri(recordingId)
                .subscribe(pair -> {
                    // pair.first is the recorded show and pair.second its playback URI. Loading is
                    // cleared only after playback has been started.
                    playRecording(pair.first, pair.second);
                    setLoading(false);
                }, error -> {
                    Logger.e(error);
                });
    }

    private void playRecording(RecordedShow show, String uri) {
        // If the player is already on a clip with the same recording id, the method returns
        // without touching it, so reopening that recording keeps the current position.
        if (player.getStream() instanceof VideoClipSource.VideoClipStream) {
            boolean isSameId = ((VideoClipSource.VideoClipStream) player.getStream()).getId() == show.getRecording().getId();
            if (isSameId) return;
        }

        player.setSource(channelsService.obtainChannelSource(show, uri));
        // A new source starts at position 0, and a player that was left paused is resumed.
        player.playAt(0);
        if (player.isPaused()) {
            player.resume();
        }
    }

    public void playPreviousChannelLive() {
        if (previousChannelId == null) return;

        channelsService.getChannelById(previousChannelId)
                .subscribe(channel -> {
                    StreamSource source = channelsService.obtainChannelSource(channel);
                    player.setSource(source);
                    // The channel plays at its live point rather than at a stored position.
                    player.playLive();

                }, error -> {
                    Logger.e(error);
                });
    }

    public boolean isCastActive() {
        // Returns false for any player that is not a VideoPlayerProxy.
        return player instanceof VideoPlayerProxy && ((VideoPlayerProxy) player).isCastActive();
    }

    @Override
    public void onDisplayVideoAd(AdSequence adSequence) {
        if (adSequence == null) return;

        // The local copy means the null check and the call use the same reference even if
        // setDelegate runs in between.
        Delegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onDisplayAd(adSequence);
        }
    }

    @Override
    public void onVideoAdSequenceFinishedOrEmpty(int type) {
    }

    public interface Delegate {
        void onDisplayAd(AdSequence adSequence);
    }
}
