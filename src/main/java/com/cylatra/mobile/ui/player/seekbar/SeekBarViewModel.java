/*
 * Holds the seek bar's state for the current stream: playback timestamp, live flag, current shows
 * and earliest seekable timestamp, each published as a bindable property. onCreate registers the
 * view model as a player listener and loads the thumbnail config; onDestroy unregisters it and
 * disposes the subscriptions. A stream change sets the timestamp from the stream start and picks
 * the channel id, then reloads the EPG and rechecks access. Progress updates advance the timestamp
 * and recheck access again. getThumbnailUrl combines the config with the channel cached during the
 * EPG reload.
 */
package com.cylatra.mobile.ui.player.seekbar;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.ShowSequence;
import com.cylatra.mobile.models.TvChannel;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.TvChannelSource;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.ConfigService;
import com.cylatra.mobile.services.EpgService;
import com.cylatra.mobile.services.UserAccessService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

public class SeekBarViewModel extends StatefulViewModel implements StreamVideoPlayer.StateChangedListener {

	private final ConfigService configService;
	private final EpgService epgService;
	private final ChannelsService channelsService;
	private final UserAccessService userAccessService;
	private final StreamVideoPlayer player;

	/**
	 * Format pattern filled with the channel label ref and a date string; null until the config
	 * arrives, and getThumbnailUrl returns "" until then.
	 */
	private String thumbnailsUrl;
	private int thumbnailsAvailableDaysInPast;
	/**
	 * Cached by reloadEpgData so getThumbnailUrl can read the label.
	 */
	private TvChannel channel;

	/**
	 * Null for non-TV streams; then shows are cleared and no access check runs.
	 */
	private String currentChannelId;

	private PlaybackInfoViewModel playbackInfo;
	private long playbackTimestamp = 0;

	private boolean livePlayback = true;

	private Disposable loadingEpgDisposable;
	private Disposable accessCheckDisposable;
	private Disposable configDisposable;

	private long minSeekTimestamp = 0;


	@Inject
	public SeekBarViewModel(
			Context context,
			ConfigService configService,
			ChannelsService channelsService,
			EpgService epgService,
			UserAccessService userAccessService,
			StreamVideoPlayer player) {

		this.configService = configService;
		this.epgService = epgService;

		// Created once and updated in place through setShows, so the fragment always reads the
		// same object.
		this.playbackInfo = new PlaybackInfoViewModel(context, channelsService);
		this.channelsService = channelsService;
		this.userAccessService = userAccessService;
		this.player = player;
	}

	@Override
	public void onCreate(Context context) {
		super.onCreate(context);
		player.addStateChangedListener(this);

		configDisposable = configService.getThumbnailsConfig()
				.subscribe(
						cfg -> {
							thumbnailsUrl = cfg.getThumbnailsUrl();
							thumbnailsAvailableDaysInPast = cfg.getAvailableDaysInPast();
						},
						e -> Logger.e(e)
				);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		player.removeStateChangedListener(this);
		if (configDisposable != null) {
			configDisposable.dispose();
		}
		if (loadingEpgDisposable != null) {
			loadingEpgDisposable.dispose();
		}
		if (accessCheckDisposable != null) {
			accessCheckDisposable.dispose();
		}
	}

	@Override
	public void onStreamChanged(Stream stream) {
		// Set first so reloadEpgData queries the shows at the new stream's start time.
		setPlaybackTimestamp(stream.getStreamStartTimestamp());

		if (stream instanceof TvChannelSource.TvStream) {
			TvChannelSource.TvStream tvStream = (TvChannelSource.TvStream) stream;
			setLivePlayback(tvStream.isLive());
			currentChannelId = tvStream.getSourceId();
		} else {
			setLivePlayback(true);
			currentChannelId = null;
		}

		reloadEpgData();
		recheckAccess();
	}

	@Override
	public void onPlayerStateChanged(boolean paused, int oldState, int newState) {

	}

	@Override
	public void onProgressChanged(Stream stream, int pos) {
		if (pos > 0) {
			// Update playback timestamp from the stream position
			setPlaybackTimestamp(stream.getStreamStartTimestamp() + (pos / 1000));
			recheckAccess();
		}
	}

	public void reloadEpgData() {
		// Disposing the in-flight load first keeps an older channel's result from overwriting a
		// newer one.
		if (loadingEpgDisposable != null) {
			if (!loadingEpgDisposable.isDisposed()) {
				loadingEpgDisposable.dispose();
				loadingEpgDisposable = null;
			}
		}

		if (currentChannelId != null) {
			loadingEpgDisposable = channelsService
					.getTvChannelById(currentChannelId)
					.map(channel -> {
						this.channel = channel;
						return channel;
					})
					.flatMap(channel -> epgService.getShowsAtTime(channel.getGroupId(), playbackTimestamp))
					.subscribe(
							this::setActiveShows,
							e -> Logger.e(e),
							() -> setActiveShows(null)
					);
		} else {
			setActiveShows(null);
		}
	}

	private void recheckAccess() {
		if (accessCheckDisposable != null) {
			if (!accessCheckDisposable.isDisposed()) {
				accessCheckDisposable.dispose();
				accessCheckDisposable = null;
			}
		}

		if (currentChannelId != null) {
			// The service's result becomes minSeekTimestamp, the lower bound the fragment applies
			// to seeks.
			accessCheckDisposable = userAccessService
					.getMaxSeekTimestamp(currentChannelId)
					.subscribe(
							minSeekTimestamp -> setMinSeekTimestamp(minSeekTimestamp),
							e -> Logger.e(e)
					);
		}
	}

	private void setActiveShows(ShowSequence shows) {
		this.playbackInfo.setShows(shows, currentChannelId);
		notifyPropertyChanged(BR.playbackInfo);
	}

	@Bindable
	public PlaybackInfoViewModel getPlaybackInfo() {
		return this.playbackInfo;
	}

	private void setLivePlayback(boolean livePlayback) {
		this.livePlayback = livePlayback;
		notifyPropertyChanged(BR.livePlayback);
	}

	@Bindable
	public boolean isLivePlayback() {
		return livePlayback;
	}

	@Bindable
	public long getMinSeekTimestamp() {
		return minSeekTimestamp;
	}

	private void setMinSeekTimestamp(long minSeekTimestamp) {
		this.minSeekTimestamp = minSeekTimestamp;
		notifyPropertyChanged(BR.minSeekTimestamp);
	}

	private void setPlaybackTimestamp(long timestamp) {
		this.playbackTimestamp = timestamp;
		notifyPropertyChanged(BR.playbackTimestamp);
	}

	@Bindable
	public long getPlaybackTimestamp() {
		return playbackTimestamp;
	}

	public void seekTo(long time) {
		player.seekTo(time);
	}

	/**
	 * Thumbnails exist only for timestamps at or after the earliest seekable timestamp.
	 */
	boolean shouldLoadThumbnail(long timestamp) {
		return timestamp >= minSeekTimestamp;
	}

	String getThumbnailUrl(long timestamp) {
		if (thumbnailsUrl != null && channel != null) {
			if (channel.getLabel() != null) {
				String label = channel.getLabel().getRef();

				// Formats in UTC to minute precision, then appends the tens digit of the seconds,
				// e.g. 10:05:47 ends in "-1005_4", giving one thumbnail per 10 s.
				LocalDateTime date = LocalDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC);
				DateTimeFormatter dtf =  DateTimeFormatter.ofPattern("yyyyMMdd-HHmm_");
				String dateStr = date.format(dtf) + date.getSecond() / 10;

				return String.format(
						this.thumbnailsUrl,
						label,
						dateStr);
			}
		}

		return "";
	}


}
