/*
 * Drives the player control bar through bindable properties that a data-binding layout reads. It
 * listens to the player for play state, stream and progress, and to playback options for quality
 * changes. When a TV stream arrives, it loads the channel and then the shows around the playback
 * time, which set the previous/next buttons and the show jumps. For TV and clip streams it fetches
 * a branding day spec, keeps it until the account subject emits, and shows the banner. onCreate
 * registers the listeners and subscriptions, and onDestroy must undo them.
 */
package com.cylatra.mobile.ui.player.controls

import android.content.Context
import androidx.databinding.Bindable
import com.cylatra.mobile.BR
import com.cylatra.mobile.models.ShowSequence
import com.cylatra.mobile.models.SimpleBrandingDaySpec
import com.cylatra.mobile.playback.Stream
import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.playback.sources.TvChannelSource
import com.cylatra.mobile.playback.sources.VideoClipSource
import com.cylatra.mobile.services.BrandingDayService
import com.cylatra.mobile.services.ChannelsService
import com.cylatra.mobile.services.EpgService
import com.cylatra.mobile.services.PlaybackOptionsService
import com.cylatra.mobile.services.UserAccessService
import com.cylatra.mobile.services.UserService
import com.cylatra.mobile.ui.base.StatefulViewModel
import com.cylatra.mobile.util.Timestamp
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.zenvevik.core.util.Logger
import kotlin.math.max

class PlayerControlsViewModel(
        private val player: StreamVideoPlayer,
        private val userService: UserService,
        private val userAccessService: UserAccessService,
        private val epgService: EpgService,
        private val channelsService: ChannelsService,
        private val playbackOptionsService: PlaybackOptionsService,
        private val brandingDayService: BrandingDayService
) : StatefulViewModel(), StreamVideoPlayer.StateChangedListener, PlaybackOptionsService.Listener {
    companion object {
        /**
         * Same unit as playbackTimestamp, which onProgressChanged advances in whole seconds.
         */
        private const val START_OVER_THRESHOLD_SECONDS = 5L
    }

    var currentChannelId: String? = null
        private set
    private var showSequence: ShowSequence? = null
    private var loadingEpgDisposable: Disposable? = null
    /**
     * Earliest timestamp the user may seek to on the current channel, fetched per TV stream. It
     * stays 0 until the first result arrives, so seekTo only clamps negative positions before
     * then.
     */
    private var minSeekTimestamp: Long = 0
    private var stream: Stream? = null

    /**
     * The setter is public and does not notify, so the onCreate subscription calls
     * notifyPropertyChanged itself.
     */
    @get:Bindable
    var isSeekEnabled = false

    @get:Bindable
    var playbackTimestamp: Long = 0
        private set(value) {
            field = value
            notifyPropertyChanged(BR.playbackTimestamp)
        }

    @get:Bindable
    var isPlaying: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.playing)
        }

    @get:Bindable
    var isLivePlayback: Boolean = true
        private set(value) {
            field = value
            notifyPropertyChanged(BR.livePlayback)
        }

    @get:Bindable
    var isPreviousEnabled: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.previousEnabled)
        }

    @get:Bindable
    var isNextEnabled: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.nextEnabled)
        }

    @get:Bindable
    var isOriginalAudioSupported = false
        private set

    /**
     * Backed by the options service rather than a field, so onPlaybackQualityChanged only needs to
     * re-notify when the quality changes elsewhere.
     */
    @get:Bindable
    var isHdStream: Boolean
        get() = playbackOptionsService.isHighQuality
        set(isHq) {
            playbackOptionsService.isHighQuality = isHq
            notifyPropertyChanged(BR.hdStream)
        }

    @get:Bindable
    var isOriginalAudioStream: Boolean
        get() = playbackOptionsService.isOriginalAudio
        set(orig) {
            playbackOptionsService.isOriginalAudio = orig
            notifyPropertyChanged(BR.originalAudioStream)
        }

    @get:Bindable
    var isBrandingDayAvailable: Boolean = false
        private set

    @get:Bindable
    var isBrandingDayVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.brandingDayVisible)
        }

    private var brandingDaySpec: SimpleBrandingDaySpec? = null

    private var brandingDayJob: Job? = null

    override fun onCreate(context: Context) {
        super.onCreate(context)
        player.addStateChangedListener(this)
        playbackOptionsService.addListener(this)
        disposables.add(userAccessService.hasTimeMachineAccess()
                .subscribe({ enabled ->
                    isSeekEnabled = enabled
                    notifyPropertyChanged(BR.seekEnabled)
                }, { Logger.e(it) }))
        // Each account emission clears the cached spec, so the next TV or clip stream fetches it
        // again.
        disposables.add(userService.getAccountSubject().subscribe({ brandingDaySpec = null }, Logger::e))
    }

    override fun onDestroy() {
        player.removeStateChangedListener(this)
        playbackOptionsService.removeListener(this)
        loadingEpgDisposable?.dispose()
        loadingEpgDisposable = null
        super.onDestroy()
    }

    override fun onPlayerStateChanged(paused: Boolean, fromState: Int, toState: Int) {
        isPlaying = !paused
        // The busy indicator shows only while the player is in the waiting state.
        isWorking = toState == StreamVideoPlayer.STATE_WAITING
    }

    override fun onStreamChanged(stream: Stream?) {
        // Compared before this.stream is overwritten. Two null streams count as unchanged.
        val streamChanged = this.stream?.sourceId != stream?.sourceId
        this.stream = stream
        if (stream is TvChannelSource.TvStream) {
            playbackTimestamp = stream.streamStartTimestamp
            currentChannelId = stream.sourceId
            isLivePlayback = stream.isLive
            disposables.add(userAccessService.getMaxSeekTimestamp(currentChannelId)
                    .subscribe({ ts -> minSeekTimestamp = ts }, Logger::e))
            // Drops an EPG load still running for the previous stream, so a late reply cannot
            // overwrite showSequence with the wrong channel's shows.
            if (loadingEpgDisposable?.isDisposed == false) {
                loadingEpgDisposable?.dispose()
                loadingEpgDisposable = null
            }

            currentChannelId?.let { channelId ->
                loadingEpgDisposable = channelsService.getTvChannelById(channelId)
                        .flatMap<ShowSequence> { channel ->
                            isOriginalAudioSupported = channel.supportsOriginalAudio()
                            notifyPropertyChanged(BR.originalAudioSupported)
                            // Uses playbackTimestamp as just set from the stream start, not the
                            // later progress.
                            epgService.getShowsAtTime(channel.groupId, playbackTimestamp)
                        }
                        .subscribe({ sequence ->
                            showSequence = sequence
                            // Enabled only if the previous show ends after the earliest seekable
                            // point. If the sequence has no previous show, the flag keeps its
                            // earlier value.
                            sequence.previous?.let {
                                isPreviousEnabled = it.endTime > minSeekTimestamp
                            }
                            sequence.next?.let {
                                // Enabled only once the next show has started by server time, so
                                // live playback cannot jump into the future.
                                isNextEnabled = it.startTime < Timestamp.serverTime()
                            }
                        }, Logger::e)
            }
        }

        if (stream is TvChannelSource.TvStream || stream is VideoClipSource.VideoClipStream) {
            // A null spec means it was never fetched, was cleared by an account change, or the
            // service returned null. The old job is cancelled so only one fetch writes
            // brandingDaySpec.
            if (brandingDaySpec == null) {
                brandingDayJob?.cancel()
                brandingDayJob = GlobalScope.launch(asyncUiContext) {
                    brandingDaySpec = brandingDayService.getSpec()
                    if (brandingDaySpec != null) {
                        isBrandingDayAvailable = true
                        notifyPropertyChanged(BR.brandingDayAvailable)
                        isBrandingDayVisible = true
                        notifyPropertyChanged(BR.brandingDayVisible)
                    } else {
                        Logger.d("Didn't receive branding day specs")
                    }
                }
            } else if (streamChanged) {
                isBrandingDayAvailable = true
                notifyPropertyChanged(BR.brandingDayAvailable)
                isBrandingDayVisible = true
                notifyPropertyChanged(BR.brandingDayVisible)
            }
        } else {
            // Any other stream type, or no stream, hides the banner and stops a pending fetch.
            brandingDayJob?.cancel()
            isBrandingDayAvailable = false
            notifyPropertyChanged(BR.brandingDayAvailable)
            isBrandingDayVisible = false
            notifyPropertyChanged(BR.brandingDayVisible)
        }
    }

    override fun onProgressChanged(stream: Stream?, progressMs: Int) {
        if (stream != null) {
            // Integer division drops the leftover milliseconds: a start of 1000 with 4500 ms of
            // progress gives 1004.
            playbackTimestamp = stream.streamStartTimestamp + progressMs / 1000
        }
    }

    override fun onPlaybackQualityChanged(isHighQuality: Boolean) {
        notifyPropertyChanged(BR.hdStream)
    }

    fun seekTo(position: Long) {
        // With minSeekTimestamp 500, a request for 300 seeks to 500.
        player.seekTo(max(minSeekTimestamp, position))
    }

    fun playLive() {
        player.playLive()
    }

    fun pause() {
        player.pause()
    }

    fun resume() {
        player.resume()
    }

    fun nextShow() {
        // Does nothing until the EPG load has produced a sequence with a next show.
        showSequence?.next?.let { show -> player.playAt(show.startTime) }
    }

    // Restarts the current show once past the threshold, otherwise jumps to the previous show
    fun previousShow() {
        val now = showSequence?.now
        // For a show starting at 1000, a playbackTimestamp of 1006 restarts at 1000, while 1005 or
        // less goes to the previous show.
        if (now != null && playbackTimestamp > now.startTime + START_OVER_THRESHOLD_SECONDS) {
            player.playAt(now.startTime)
        } else {
            val prev = showSequence?.previous
            if (prev != null) player.playAt(prev.startTime)
        }
    }
}
