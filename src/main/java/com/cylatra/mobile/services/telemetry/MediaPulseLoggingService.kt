/*
 * Reports playback of live TV streams and recordings to a comScore StreamingAnalytics instance,
 * driven by the video player's state-change, progress and seek callbacks. When
 * onPlayerStateChanged sees a new stream, it opens a playback session, resets the per-stream
 * fields and launches a metadata fetch under metadataJob. That fetch fills currentShow or
 * currentRecording, sets the metadata and sends the first play notification itself, because
 * delayPlayPauseNotifications holds back play and pause until then. onProgressChanged then uses
 * the fetched data to send play and end at the edges of a recording window, refresh live metadata
 * when the position leaves the current show, and periodically re-report the DVR window length.
 * Channel station codes come from a lazily loaded mapping that both metadata paths share.
 */
package com.cylatra.mobile.services.telemetry

import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.cylatra.mobile.api.GenericApi
import com.cylatra.mobile.api.models.MediaPulseChannelMapping
import com.cylatra.mobile.models.Recording
import com.cylatra.mobile.models.Show
import com.cylatra.mobile.playback.Stream
import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.playback.sources.TvChannelSource.TvStream
import com.cylatra.mobile.playback.sources.VideoClipSource
import com.cylatra.mobile.playback.sources.VodChannelSource
import com.cylatra.mobile.services.ConfigService
import com.cylatra.mobile.services.EpgService
import com.cylatra.mobile.services.RecordingsService
import com.cylatra.mobile.services.UserAccessService
import com.cylatra.mobile.services.UserService
import com.cylatra.mobile.util.Timestamp
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import net.zenvevik.core.util.Logger

/**
 * Registers itself with the injected player on construction, so creating the singleton is enough
 * to start tracking.
 */
@Singleton
class MediaPulseLoggingService(
    private val configService: ConfigService,
    private val userService: UserService,
    private val epgService: EpgService,
    private val recordingsService: RecordingsService,
    private val userAccessService: UserAccessService,
    private val player: StreamVideoPlayer,
    private val genericApi: GenericApi
) : StreamVideoPlayer.StateChangedListener, StreamVideoPlayer.UserActionListener {

    /**
     * Last stream seen by onPlayerStateChanged, compared by class and sourceId to detect a change;
     * it is reset to null when the player has no stream, so the next stream counts as new.
     */
    private var previousStream: Stream? = null
    private val streamingAnalytics = StreamingAnalytics()
    /**
     * Keyed by stream sourceId; filled by getChannelMapping and left empty if loading fails, so
     * the next lookup tries again.
     */
    private val channels = mutableMapOf<String, MediaPulseChannelMapping.ChannelInfo>()
    /**
     * Playback position in milliseconds (divided by 1000 where seconds are needed); set by
     * progress and seek callbacks and reset to 0 on a stream change.
     */
    private var progress = 0

    /**
     * Set by the live metadata fetch when the DVR window is shorter than seven days; together with
     * dvrEnabledForCurrentChannel it gates the periodic window re-report.
     */
    private var increasingDvrWindow = false
    private var dvrEnabledForCurrentChannel = false
    /**
     * Server time in seconds of the last DVR window re-report, used to space re-reports at least
     * 10 seconds apart.
     */
    private var setDvrWindowLengthLastNotificationTimestamp = Timestamp.serverTime()

    /**
     * Recording clips begin this many seconds before the recorded content; it stays 0 until the
     * user settings load in init.
     */
    private var recordingStartBufferSeconds = 0
    private var currentRecording: Recording? = null
    /**
     * True while a play has been sent for the recording window and no matching end has followed,
     * so play and end are each sent once per crossing.
     */
    private var notifiedRecordingPlay = false
    private var currentShow: Show? = null

    // Delay play/pause notifications, because currentShow is null until the asynchronous fetching is complete
    // When the current stream is changed while playing, a play notification is likely to be sent twice, once from the streams change, and then again directly when the asynchronous fetch is complete.
    // This is not ideal, and this hack tries to prevent this behaviour.
    private var delayPlayPauseNotifications = false

    // Parent of the metadata fetches of the current playback session
    private var metadataJob = Job()

    /**
     * The listeners must be registered before any callbacks can drive the analytics; the buffer
     * setting loads in the background and is not awaited.
     */
    init {
        player.addUserActionListener(this)
        player.addStateChangedListener(this)

        GlobalScope.launch {
            recordingStartBufferSeconds = userService.recordingSettings.await().startEarlySeconds
        }
    }

    override fun onStreamChanged(stream: Stream) {
    }

    /**
     * Stores the position for the other handlers, then applies stream-specific tracking that
     * depends on the fetched show or recording.
     */
    override fun onProgressChanged(stream: Stream, progress: Int) {
        this.progress = progress

        if (stream is VideoClipSource.VideoClipStream) {
            // Check if we have started/stopped playing the recording
            currentRecording?.let { recording ->
                val startMillis = recordingStartBufferSeconds * 1000L
                // The tracked window spans the recorded content inside the clip; with a 120 s
                // buffer and a 1800 s duration it runs from 120000 to 1920000 ms.
                val endMillis = startMillis + (recording.duration * 1000)

                // Player state 2 = READY
                if (player.state == StreamVideoPlayer.STATE_READY) {
                    // Only a READY player changes the play state, so buffering stalls do not
                    // toggle play and end.
                    if (startMillis <= progress && progress <= endMillis) {
                        if (!notifiedRecordingPlay) {
                            notifiedRecordingPlay = true
                            streamingAnalytics.notifyPlay()
                            Logger.d("notifyPlay")
                        }
                    } else if (notifiedRecordingPlay) {
                        notifiedRecordingPlay = false
                        streamingAnalytics.notifyEnd()
                        Logger.d("notifyEnd")
                    }
                }
            }

        } else if (stream is TvStream) {
            currentShow?.let { show ->
                // Keep meta data (especially show title and length) updated while playing a live stream
                val start = show.startTime
                val end = show.endTime
                // Wall-clock time in seconds of the current position, e.g. a stream start of 1000
                // and progress of 65000 ms gives 1065.
                val current = stream.streamStartTimestamp + progress / 1000

                // Once playback leaves the current show's time range, a new fetch picks up the
                // show now on air.
                if (start > current || current > end) {
                    setMetadataForLiveAndReplay(stream)
                }
            }

            // Re-reporting applies only to channels with time-shifting enabled whose window is
            // still growing, and only while playing.
            if (dvrEnabledForCurrentChannel && increasingDvrWindow && !player.isPaused) {
                val maxSeekTimestampInterval = Timestamp.serverTime() - setDvrWindowLengthLastNotificationTimestamp

                // The timestamp is updated right after launching rather than when the fetch
                // finishes, so ticks during the fetch do not launch another one.
                if (maxSeekTimestampInterval >= 10) {
                    GlobalScope.launch {
                        val maxSeekTimestamp = userAccessService.getMaxSeekTimestamp(stream.sourceId).await()
                        val dvrWindowLengthSeconds = Timestamp.serverTime() - maxSeekTimestamp
                        // The pause, window-length and play sequence lets the new window length
                        // take effect mid-session.
                        streamingAnalytics.notifyPause()
                        Logger.d("notifyPause")
                        streamingAnalytics.setDvrWindowLength(dvrWindowLengthSeconds * 1000)
                        Logger.d("setDvrWindowLength", dvrWindowLengthSeconds * 1000)
                        streamingAnalytics.notifyPlay()
                        Logger.d("notifyPlay")
                    }
                    setDvrWindowLengthLastNotificationTimestamp = Timestamp.serverTime()
                }
            }
        }
    }

    /**
     * Uses the same window as onProgressChanged; it returns false for non-recording streams and
     * before currentRecording has been fetched.
     */
    private fun isRecordingTrackableAtPosition(stream: Stream?, position: Long): Boolean {
        if (stream is VideoClipSource.VideoClipStream) {
            currentRecording?.let { recording ->
                val startMillis = recordingStartBufferSeconds * 1000L
                val endMillis = startMillis + (recording.duration * 1000)

                return startMillis <= position && position <= endMillis
            }
        }
        return false
    }

    /**
     * Live streams always report a seek start; recordings report one only if the play state is
     * active or the seek target lies inside the content window.
     */
    override fun onUserSeeked(position: Long) {
        progress = position.toInt()

        val stream = player.stream
        if (stream is TvStream) {
            streamingAnalytics.notifySeekStart()
            Logger.d("notifySeekStart")

        } else if (stream is VideoClipSource.VideoClipStream && (notifiedRecordingPlay || isRecordingTrackableAtPosition(player.stream, position))) {
            streamingAnalytics.notifySeekStart()
            Logger.d("notifySeekStart")
        }
    }

    /**
     * Coordinates session lifecycle: it detects stream changes, reports buffering and play or
     * pause, and starts the metadata fetch for a new stream.
     */
    override fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
        // Without a stream there is nothing to track, and clearing previousStream makes the next
        // stream count as changed.
        val stream = player.stream ?: run {
            previousStream = null
            return
        }

        // Check if the stream has changed
        val streamChanged = previousStream == null || stream::class.java != previousStream!!::class.java || stream.sourceId != previousStream!!.sourceId

        if (streamChanged) {
            Logger.d("Stream changed from ${previousStream?.sourceId} to ${stream.sourceId}")
        }

        // Switching to an on-demand stream ends the session of a previously tracked live or recording stream
        val isVod = stream is VodChannelSource.VodStream
        // Uses previousStream before it is overwritten at the end, so the end goes to the session
        // of the stream being left.
        if (isVod && (previousStream is TvStream || previousStream is VideoClipSource.VideoClipStream)) {
            streamingAnalytics.notifyEnd()
            Logger.d("notifyEnd")
        }

        // Are we trackable yet?
        val isTrackableRecording = isRecordingTrackableAtPosition(stream, progress.toLong())

        // Ignore on-demand streams
        if (!isVod) {
            if (streamChanged) {
                // The player name and version are fixed strings reported with every new session.
                streamingAnalytics.createPlaybackSession()
                streamingAnalytics.setMediaPlayerName("ExoPlayer")
                streamingAnalytics.setMediaPlayerVersion("2.12.0")
                Logger.d("createPlaybackSession")

                // Cancelling the old parent job stops pending fetches of the previous stream from
                // writing currentShow or currentRecording into the new session.
                metadataJob.cancel()
                metadataJob = Job()
                progress = 0
                currentShow = null
                currentRecording = null
                // Held until the new metadata fetch completes, since that fetch sends the first
                // play itself.
                delayPlayPauseNotifications = true
            }

            val isTvStream = stream is TvStream
            // Recordings are tracked only once the position is inside the content window or a play
            // is already active.
            if (isTvStream || (stream is VideoClipSource.VideoClipStream && (isTrackableRecording || notifiedRecordingPlay))) {
                // Player states: 0 = IDLE, 1 = WAITING, 2 = READY
                if ((prevState == StreamVideoPlayer.STATE_IDLE || prevState == StreamVideoPlayer.STATE_READY) && newState == StreamVideoPlayer.STATE_WAITING) {
                    streamingAnalytics.notifyBufferStart()
                    Logger.d("notifyBufferStart")
                }
                if (prevState == StreamVideoPlayer.STATE_WAITING && newState == StreamVideoPlayer.STATE_READY) {
                    streamingAnalytics.notifyBufferStop()
                    Logger.d("notifyBufferStop")
                }

                if (newState == StreamVideoPlayer.STATE_READY) {
                    if (delayPlayPauseNotifications) {
                        Logger.e("notifyPlay delayed")

                    } else if (paused) {
                        streamingAnalytics.notifyPause()
                        Logger.d("notifyPause")

                    } else {
                        if (isTvStream) {
                            // Offset from the live edge, e.g. server time 5000, stream start 4000
                            // and progress 600000 ms gives 400 s, reported as 400000 ms.
                            val dvrWindowOffsetSeconds = Timestamp.serverTime() - (stream as TvStream).streamStartTimestamp - progress / 1000
                            streamingAnalytics.startFromDvrWindowOffset(dvrWindowOffsetSeconds * 1000)
                            Logger.d("startFromDvrWindowOffset", dvrWindowOffsetSeconds * 1000)
                            streamingAnalytics.notifyPlay()
                            Logger.d("notifyPlay")

                        } else if (stream is VideoClipSource.VideoClipStream) {
                            currentRecording?.let { recording ->
                                val recordingDurationMs = ((recording.endTime - recording.startTime) * 1000).toInt()
                                // Position within the recorded content, e.g. progress 150000 ms
                                // with a 120 s buffer gives 30000, clamped to between 0 and the
                                // start-to-end length.
                                val positionMs = (progress - (recordingStartBufferSeconds * 1000)).coerceAtLeast(0).coerceAtMost(recordingDurationMs)
                                streamingAnalytics.startFromPosition(positionMs.toLong())
                                Logger.d("startFromPosition", positionMs)
                                streamingAnalytics.notifyPlay()
                                Logger.d("notifyPlay")
                            }
                        }
                    }
                }
            }

            // Launched after the reset above, so the fetch runs under the new metadataJob.
            if (streamChanged) {
                if (isTvStream) {
                    setMetadataForLiveAndReplay(stream as TvStream)
                } else if (stream is VideoClipSource.VideoClipStream) {
                    setMetadataForRecording(stream)
                }
            }
        }

        previousStream = stream
    }

    /**
     * Maps the raw player state codes to labels in the numbering given by the comments in
     * onPlayerStateChanged.
     */
    private fun playerStateToString(state: Int) = when (state) {
        0 -> "IDLE"
        1 -> "WAITING"
        2 -> "READY"
        else -> "UNKNOWN"
    }

    /**
     * Runs as a child of metadataJob, so a later stream change cancels it.
     */
    private fun setMetadataForLiveAndReplay(stream: TvStream) {
        GlobalScope.launch(metadataJob) {
            val stationCode = getChannelMapping()[stream.sourceId]?.id
            val stationTitle = getChannelMapping()[stream.sourceId]?.name
            // Asks the EPG for the show airing at the current playback position rather than at the
            // present time, which matters for time-shifted replay.
            val currentShowsNow = epgService.getShowsAtTime(stream.channelGroupId, stream.streamStartTimestamp + progress / 1000).await()
            currentShow = currentShowsNow?.now

            val maxSeekTimestamp = userAccessService.getMaxSeekTimestamp(stream.sourceId).await()
            val dvrWindowLengthSeconds = Timestamp.serverTime() - maxSeekTimestamp
            dvrEnabledForCurrentChannel = userAccessService.isTimeMachineActivated(stream.sourceId).await()
            // A window shorter than seven days is treated as still growing and is re-reported from
            // onProgressChanged.
            increasingDvrWindow = dvrWindowLengthSeconds < TimeUnit.DAYS.toSeconds(7)

            // If no show is found, no metadata or play is sent and delayPlayPauseNotifications
            // stays set.
            currentShow?.let { show ->
                val calendar = GregorianCalendar().apply { timeInMillis = show.startTime * 1000 }

                val contentMetadata = ContentMetadata.Builder()
                    .uniqueId(show.id.toString())
                    .mediaType(113)
                    .stationCode(stationCode)
                    .stationTitle(stationTitle)
                    .programId("1")
                    .programTitle(show.title)
                    .episodeId("*null")
                    .length(0L) // No length metadata
                    .dateOfTvAiring(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
                    .timeOfTvAiring(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
                    .customLabels(mapOf(Pair("ns_st_ddt", "*null")))
                    .build()

                streamingAnalytics.setMetadata(contentMetadata)
                Logger.d("setMetadata",  "(LIVE, $stationCode, $stationTitle, ${show.title},", "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}", "${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]})")

                streamingAnalytics.setDvrWindowLength(dvrWindowLengthSeconds * 1000)
                Logger.d("setDvrWindowLength", dvrWindowLengthSeconds * 1000)

                // This sends the play that onPlayerStateChanged held back while the fetch was
                // pending, but only if the player is already READY.
                if (player.state == StreamVideoPlayer.STATE_READY) {
                    val dvrWindowOffsetSeconds = Timestamp.serverTime() - stream.streamStartTimestamp - progress / 1000
                    streamingAnalytics.startFromDvrWindowOffset(dvrWindowOffsetSeconds * 1000)
                    Logger.d("startFromDvrWindowOffset", dvrWindowOffsetSeconds * 1000)
                    streamingAnalytics.notifyPlay()
                    Logger.d("notifyPlay")
                }

                delayPlayPauseNotifications = false
            }
        }
    }

    /**
     * Runs as a child of metadataJob; it resolves the recording behind the clip and sends its
     * metadata.
     */
    private fun setMetadataForRecording(stream: VideoClipSource.VideoClipStream) {
        GlobalScope.launch(metadataJob) {
            val stationCode = getChannelMapping()[stream.sourceId]?.id
            val stationTitle = getChannelMapping()[stream.sourceId]?.name

            val show = recordingsService.getRecordedShowByRecordingId(stream.id).await()
            // currentRecording stays null if the lookup returns nothing, which keeps the recording
            // untrackable in the window checks.
            currentRecording = show?.recording

            currentRecording?.let { recording ->
                val calendar = GregorianCalendar().apply { timeInMillis = recording.startTime * 1000 }

                val contentMetadata = ContentMetadata.Builder()
                    .uniqueId(recording.id.toString())
                    .mediaType(if (recording.duration < TimeUnit.MINUTES.toSeconds(10)) 111 else 112) // On Demand Short/Long Form Video
                    .stationCode(stationCode)
                    .stationTitle(stationTitle)
                    .programId(recording.teleId.toString())
                    .programTitle(recording.title)
                    .episodeId("*null")
                    .length(recording.duration * 1000)
                    .dateOfTvAiring(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
                    .timeOfTvAiring(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
                    .customLabels(mapOf(Pair("ns_st_ddt", "*null")))
                    .build()

                streamingAnalytics.setMetadata(contentMetadata)
                Logger.d("setMetadata", "(ON_DEMAND, $stationCode, $stationTitle, ${recording.title}, ${recording.teleId}, ${recording.duration * 1000}", "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}", "${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]})")

                // Play is sent without a start position here, unlike the READY path in
                // onPlayerStateChanged.
                if (player.state == StreamVideoPlayer.STATE_READY) {
                    streamingAnalytics.notifyPlay()
                    Logger.d("notifyPlay")
                }
            }

            // Unlike the live path, this clears the flag even when no recording was found.
            delayPlayPauseNotifications = false
        }
    }

    /**
     * Loads the mapping at most once on success; concurrent callers may each load it while it is
     * still empty.
     */
    private suspend fun getChannelMapping(): Map<String, MediaPulseChannelMapping.ChannelInfo> {
        if (channels.isEmpty()) {
            try {
                val config = configService.getUrlConfig().await()
                val url = config.mediapulseChannelMappingUrl
                val response = genericApi.get(url, MediaPulseChannelMapping::class.java).await()
                // Replaces the whole map, so the cache never mixes two responses.
                channels.clear()
                channels.putAll(response.channels)

            } catch (e: Exception) {
                // Any failure is logged and an empty map returned, so station code and title
                // become null and the next call retries.
                Logger.e(e)
            }
        }

        return channels
    }
}
