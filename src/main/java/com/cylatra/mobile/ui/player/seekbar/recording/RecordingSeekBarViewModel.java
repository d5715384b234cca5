/*
 * Bridges the video player to the recording seek bar: it listens for player state, stream and
 * progress callbacks and republishes the timestamp, duration and seek availability as bindable
 * properties, while a nested RecordingPlaybackInfoViewModel loads the show for each new recording
 * stream. onCreate registers the listener and loads the thumbnail settings and the user's
 * early-start offset; onDestroy unregisters. Thumbnail times are the recording start minus that
 * offset plus an offset in seconds, either checked against the availability window or formatted
 * into the configured URL.
 */
package com.cylatra.mobile.ui.player.seekbar.recording;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.ConfigService;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import javax.inject.Inject;

import net.zenvevik.core.net.Connectivity;
import net.zenvevik.core.util.Logger;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

public class RecordingSeekBarViewModel extends StatefulViewModel implements StreamVideoPlayer.StateChangedListener {
    private final ConfigService configService;
    private final UserService userService;
    private final StreamVideoPlayer player;

    /**
     * Filled in asynchronously by onCreate; until then it is null and getThumbnailUrl returns
     * early.
     */
    private String thumbnailsUrl;
    private int thumbnailsAvailableDaysInPast;
    /**
     * Subtracted from the recording start time so a thumbnail offset counts from where the
     * recorded video begins.
     */
    private long recordingsStartEarlySeconds;

    private final RecordingPlaybackInfoViewModel playbackInfo;

    private long playbackTimestamp = 0;
    private long videoDuration;
    private boolean seekToEnabled = false;

    @Inject
    public RecordingSeekBarViewModel(ConfigService configService, UserService userService, ChannelsService channelsService,
                                     RecordingsService recordingsService, StreamVideoPlayer player) {
        this.configService = configService;
        this.userService = userService;
        this.player = player;
        this.playbackInfo = new RecordingPlaybackInfoViewModel(channelsService, recordingsService);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        player.addStateChangedListener(this);

        configService.getThumbnailsConfig().subscribe(config -> {
            thumbnailsUrl = config.getThumbnailsUrl();
            thumbnailsAvailableDaysInPast = config.getAvailableDaysInPast();
        }, o -> Logger.e(o));

        userService.getRecordingSettings().subscribe(settings -> {
            recordingsStartEarlySeconds = settings.getStartEarlySeconds();
        }, o -> Logger.e(o));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.removeStateChangedListener(this);
    }

    @Override
    public void onPlayerStateChanged(boolean paused, int oldState, int newState) {
        // 109: seekToEnabled
        if (newState == StreamVideoPlayer.STATE_READY) {
            // Duration is read from the stream once it is ready, and seeking is allowed only in
            // this state.
            setVideoDuration(player.getStream().getDuration());
            seekToEnabled = true;
            notifyPropertyChanged(BR.seekToEnabled);
        } else {
            seekToEnabled = false;
            notifyPropertyChanged(BR.seekToEnabled);
        }
    }

    @Override
    public void onStreamChanged(Stream stream) {
        // A new stream resets the timestamp to its start position before any progress arrives.
        setPlaybackTimestamp(stream.getStartPosition());

        // Only clip streams carry a recording id; for other streams the previous show info stays.
        if (stream instanceof VideoClipSource.VideoClipStream) {
            VideoClipSource.VideoClipStream recordingStream = (VideoClipSource.VideoClipStream) stream;
            playbackInfo.setRecording(recordingStream.getId());
        }
    }

    @Override
    public void onProgressChanged(Stream stream, int positionMillis) {
        setPlaybackTimestamp(positionMillis);
        // Durations of 0 or less are not published, so a stream that has not reported its length
        // does not clear the bar's scale.
        if (player.getStream().getDuration() > 0) {
            setVideoDuration(player.getStream().getDuration());
        }
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public RecordingPlaybackInfoViewModel getPlaybackInfo() {
        return playbackInfo;
    }

    private void setPlaybackTimestamp(long playbackTimestamp) {
        this.playbackTimestamp = playbackTimestamp;
        notifyPropertyChanged(BR.playbackTimestamp);
    }

    @Bindable
    public long getPlaybackTimestamp() {
        return playbackTimestamp;
    }

    @Bindable
    public long getVideoDuration() {
        return this.videoDuration;
    }

    @Bindable
    public boolean isSeekToEnabled() {
        return seekToEnabled;
    }

    private void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
        notifyPropertyChanged(BR.videoDuration);
    }

    /**
     * True only when the show and its recording have loaded, a network connection exists and the
     * thumbnail time lies within the last thumbnailsAvailableDaysInPast days; e.g. start 1000000,
     * early 120 and offset 300 give epoch second 1000180, compared in UTC with now minus the
     * window.
     */
    boolean shouldLoadThumbnail(long offsetSeconds) {
        Logger.d(offsetSeconds);
        if (playbackInfo.getShow() == null || playbackInfo.getShow().getRecording() == null) {
            return false;
        }

        if (!Connectivity.hasNetworkConnection(getApplicationContext())) {
            return false;
        }

        RecordedShow show = playbackInfo.getShow();
        LocalDateTime localDateTime = LocalDateTime.ofInstant(
                Instant.ofEpochSecond((show.getRecording().getStartTime() - recordingsStartEarlySeconds) + offsetSeconds), ZoneOffset.UTC);

        return localDateTime.isAfter(LocalDateTime.now(ZoneOffset.UTC).minusDays(thumbnailsAvailableDaysInPast));
    }

    String getThumbnailUrl(long offsetSeconds) {

        // Returns an empty string when the config or show has not loaded yet.
        if (thumbnailsUrl == null || playbackInfo.getShow() == null || playbackInfo.getShow().getRecording() == null)
            return "";

        LocalDateTime localDateTime = LocalDateTime.ofInstant(
                Instant.ofEpochSecond((playbackInfo.getShow().getRecording().getStartTime() - recordingsStartEarlySeconds) + offsetSeconds), ZoneOffset.UTC);
        // The pattern yields the date and hour-minute plus an underscore, and stepPart appends the
        // 10-second slot, so a time of 14:05:37 ends in -1405_3.
        String datePart = localDateTime.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmm_"));
        // thumbnails are taken every 10 seconds
        String stepPart = String.valueOf(localDateTime.getSecond() / 10);

        String timePart = datePart + stepPart;

        // thumbnailsUrl is a format string taking the recording's getZeusId() and then the time
        // part.
        return String.format(thumbnailsUrl, playbackInfo.getShow().getRecording().getZeusId(), timePart);
    }
}
