/*
 * Binds a video player's state to a player screen, exposing channel logo, stream, playback, mute,
 * seek, cast and branding-day properties through bindable getters and change notifications.
 * onCreate registers the player, channel-order, cast and volume listeners, and onDestroy
 * unregisters them, so the two must be called as a pair. Player callbacks drive most of the work.
 * A stream change reloads the channel logo and the previous and next channels and decides whether
 * the branding day is shown, while progress callbacks save video-clip positions. Cast state
 * changes move playback onto or off the cast device through the player proxy.
 */
package com.cylatra.mobile.ui.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import androidx.databinding.Bindable
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylatra.mobile.BR
import com.cylatra.mobile.models.SimpleBrandingDaySpec
import com.cylatra.mobile.playback.Stream
import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.playback.VideoDisplay
import com.cylatra.mobile.playback.VideoPlayerProxy
import com.cylatra.mobile.playback.sources.TvChannelSource
import com.cylatra.mobile.playback.sources.VideoClipSource
import com.cylatra.mobile.services.BrandingDayService
import com.cylatra.mobile.services.ChannelsService
import com.cylatra.mobile.services.IntercomService
import com.cylatra.mobile.services.OrderedChannelsService
import com.cylatra.mobile.services.PlaybackOptionsService
import com.cylatra.mobile.services.RecordingsService
import com.cylatra.mobile.services.UserAccessService
import com.cylatra.mobile.services.UserService
import com.cylatra.mobile.ui.base.StatefulViewModel
import com.cylatra.mobile.ui.util.PlayServicesUtils
import com.cylatra.mobile.ui.util.notifyChange
import com.cylatra.mobile.util.Timestamp
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.zenvevik.core.util.Logger

class PlayerViewModel(
    val player: StreamVideoPlayer,
    private val userService: UserService,
    private val userAccessService: UserAccessService,
    private val channelsService: ChannelsService,
    private val orderedChannelsService: OrderedChannelsService,
    private val recordingsService: RecordingsService,
    private val intercomService: IntercomService,
    private val brandingDayService: BrandingDayService,
    private val playbackOptionsService: PlaybackOptionsService
) : StatefulViewModel(),
    StreamVideoPlayer.StateChangedListener,
    OrderedChannelsService.OnOrderChangedListener,
    CastStateListener {

    /**
     * Lets the hosting screen show or hide the branding-day area, which onStreamChanged decides.
     */
    interface Delegate {
        fun changeBrandingDayVisibility(isVisible: Boolean)
    }

    @get:Bindable
    var currentChannelLogo: String? = null
        private set

    @get:Bindable
    var stream by notifyChange<Stream?>(null, BR.stream)
        private set

    @get:Bindable
    var isPlaybackActive by notifyChange(false, BR.playbackActive)

    @get:Bindable
    var isAudioMuted: Boolean = false
        private set

    @get:Bindable
    var isSeekEnabled: Boolean = false
        private set

    /**
     * True only when the player is a VideoPlayerProxy whose cast flag is set, so it is false for
     * any other player type.
     */
    @get:Bindable
    val isCastActive: Boolean
        get() = player.let { it is VideoPlayerProxy && it.isCastActive }

    /**
     * A null spec makes the !! throw, and an unparsable colour string makes parseColor throw; both
     * are caught and fall back to black.
     */
    @get:Bindable
    val brandingDayBackgroundColor: Int
        get() = try {
            Color.parseColor(brandingDaySpec!!.backgroundColor)
        } catch (ignored: Exception) {
            Color.BLACK
        }

    @get:Bindable
    val brandingDayBackgroundUrl: String?
        get() = brandingDaySpec?.backgroundUrl

    @get:Bindable
    var channelSwitchViewModel: ChannelSwitchViewModel? = null
        private set

    var delegate: Delegate? = null

    private var currentChannelId: String? = null

    var brandingDaySpec: SimpleBrandingDaySpec? = null
        private set

    /**
     * Registered in onCreate and unregistered in onDestroy, so the pair must stay balanced.
     */
    private val audioLevelBroadcastReceiver = AudioLevelBroadcastReceiver()

    private var channelLogoDisposable: Disposable? = null
    private var brandingDayJob: Job? = null
    /**
     * Holds the Timestamp.localTime() of the last saved clip position and starts at 0, so the
     * first progress callback always saves.
     */
    private var lastUpdatePlaybackTimestamp: Long = 0L

    private var channelLoadingDisposable: Disposable? = null

    /**
     * Listener registration comes before any loading, so later player and order callbacks reach
     * this model.
     */
    override fun onCreate(context: Context) {
        super.onCreate(context)
        player.addStateChangedListener(this)

        // Cast setup is skipped without Play services. Any RuntimeException from the shared cast
        // context is logged and reported instead of failing creation.
        if (PlayServicesUtils.isPlayServicesAvailable(context)) {
            try {
                val castContext = CastContext.getSharedInstance(context)
                castContext.addCastStateListener(this)
                // end a connected cast session that the player isn't using
                if (castContext.castState == CastState.CONNECTED && !isCastActive) {
                    castContext.sessionManager.endCurrentSession(true)
                }
            } catch (e: RuntimeException) {
                Logger.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        orderedChannelsService.addOnOrderChangedListener(this)

        isLoading = true

        disposables.add(userService.getAccountSubject().subscribe({ account ->
            // reset the branding day spec whenever the account is emitted
            brandingDaySpec = null
        }, { Logger.e(it) }))

        disposables.add(userAccessService.hasTimeMachineAccess().subscribe({
            isSeekEnabled = it
            notifyPropertyChanged(BR.seekEnabled)
        }, { Logger.e(it) }))

        // The volume is read once before the receiver is registered, so the muted flag is correct
        // before the first volume broadcast arrives.
        checkAudioLevel()
        applicationContext.registerReceiver(
            audioLevelBroadcastReceiver,
            IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        player.removeStateChangedListener(this)
        orderedChannelsService.removeOnOrderChangedListener(this)
        if (PlayServicesUtils.isPlayServicesAvailable(applicationContext)) {
            try {
                CastContext.getSharedInstance(applicationContext).removeCastStateListener(this)
            } catch (e: RuntimeException) {
                Logger.e(e)
            }
        }
        // Playback stops only when no display is attached and nothing is casting, so it keeps
        // running while a view or cast device still uses it.
        if (!player.isAttached && !isCastActive) player.stop()
        applicationContext.unregisterReceiver(audioLevelBroadcastReceiver)
    }

    override fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
        Logger.i("Moved from state", prevState, "to", newState, "paused", paused)
        isPlaybackActive = !paused
        // The working indicator is on only while the player is in STATE_WAITING.
        isWorking = newState == StreamVideoPlayer.STATE_WAITING
    }

    override fun onStreamChanged(stream: Stream?) {
        // The comparison runs before the stream is overwritten, so it compares the old and new
        // source ids. Two null streams count as unchanged.
        val streamChanged = this.stream?.sourceId != stream?.sourceId
        this.stream = stream
        currentChannelId = stream?.sourceId
        loadChannelLogo(currentChannelId)

        val isVideoClip = stream is VideoClipSource.VideoClipStream

        // Video clips do not rebuild the previous and next channel references.
        if (!isVideoClip) {
            loadSwitchChannels(currentChannelId)
        }

        // Branding day applies to TV channel streams and video clips. Any other stream cancels a
        // pending fetch and hides the area.
        if (stream is TvChannelSource.TvStream || isVideoClip) {
            // only fetch the spec when none is loaded yet
            if (brandingDaySpec == null) {
                brandingDayJob?.cancel()
                // The fetched spec is used only when non-null, and then both background properties
                // are refreshed, an impression is logged and the area is shown. Cancelling the
                // earlier job keeps two fetches from racing.
                brandingDayJob = GlobalScope.launch(asyncUiContext) {
                    brandingDaySpec = brandingDayService.getSpec()
                    if (brandingDaySpec != null) {
                        notifyPropertyChanged(BR.brandingDayBackgroundUrl)
                        notifyPropertyChanged(BR.brandingDayBackgroundColor)
                        logBrandingDayImpression()
                        delegate?.changeBrandingDayVisibility(true)
                    } else {
                        Logger.d("Didn't receive branding day specs")
                    }
                }
            } else if (streamChanged) {
                // With a spec already loaded, the area is shown again only when the source id
                // differs from the previous stream.
                delegate?.changeBrandingDayVisibility(true)
            }
        } else {
            brandingDayJob?.cancel()
            delegate?.changeBrandingDayVisibility(false)
        }
    }

    /**
     * The previous logo request is disposed first, so a late result for the old channel cannot
     * overwrite the new logo.
     */
    private fun loadChannelLogo(channelId: String?) {
        channelLogoDisposable?.run {
            if (!isDisposed) {
                dispose()
                channelLogoDisposable = null
            }
        }

        channelLogoDisposable = channelsService.getChannelLogo(channelId)
            .subscribe({ channelLogo ->
                currentChannelLogo = channelLogo
                notifyPropertyChanged(BR.currentChannelLogo)
            }, Logger::e)
    }

    override fun onProgressChanged(stream: Stream, progress: Int) {
        if (stream is VideoClipSource.VideoClipStream) {
            // Positions are saved at most once per 60 units of Timestamp.localTime(), measured
            // from the last save.
            if (Timestamp.localTime() - lastUpdatePlaybackTimestamp > TimeUnit.MINUTES.toSeconds(1)) {
                lastUpdatePlaybackTimestamp = Timestamp.localTime()

                // Dividing by 1000 truncates, so a progress of 125900 is sent as 125. The result
                // is only logged on error.
                recordingsService.updatePlaybackPosition(stream.id, progress / 1000L).subscribe({}, Logger::e)
            }
        }
    }

    fun attach(display: VideoDisplay) = player.attach(display)

    fun detach(display: VideoDisplay) = player.detach(display)

    fun isAttached(display: VideoDisplay) = player.isAttachedTo(display)

    fun pause(pauseReason: Int) = player.pause(pauseReason)

    fun resume() {
        // The resume call is skipped unless the player reports itself paused.
        if (player.isPaused) player.resume()
    }

    private fun checkAudioLevel() {
        val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Muted means the music stream volume is exactly zero, and any nonzero level counts as
        // unmuted.
        isAudioMuted = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
        notifyPropertyChanged(BR.audioMuted)
    }

    private inner class AudioLevelBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkAudioLevel()
        }
    }

    /**
     * Does nothing until a stream has set a channel id.
     */
    override fun onChannelOrderChanged() {
        // reload channel switch references when order has changed
        currentChannelId?.let { loadSwitchChannels(it) }
    }

    private fun loadSwitchChannels(currentChannelId: String?) {
        channelLoadingDisposable?.run {
            if (!isDisposed) {
                dispose()
                channelLoadingDisposable = null
            }
        }

        // A fresh, empty switch model is published before loading, so stale neighbours disappear
        // at once. A null channel id leaves it empty.
        channelSwitchViewModel = ChannelSwitchViewModel()
        notifyPropertyChanged(BR.channelSwitchViewModel)

        if (currentChannelId == null) return

        // The next lookup runs before the previous one. Each lookup stores the channel and then
        // fetches its logo. An empty lookup leaves its fields null and the chain moves on. The
        // final notify fires only when both complete, and an error is logged instead.
        channelLoadingDisposable = Maybe
            .concat(
                orderedChannelsService.getNextChannel(currentChannelId)
                    .flatMap {
                        channelSwitchViewModel!!.nextChannel = it
                        channelsService.getChannelLogo(it.id)
                    }.doOnSuccess { channelSwitchViewModel!!.nextChannelLogo = it },

                orderedChannelsService.getPreviousChannel(currentChannelId)
                    .flatMap {
                        channelSwitchViewModel!!.prevChannel = it
                        channelsService.getChannelLogo(it.id)
                    }.doOnSuccess { channelSwitchViewModel!!.prevChannelLogo = it }
            )
            .ignoreElements()
            .subscribe({
                notifyPropertyChanged(BR.channelSwitchViewModel)
            }, Logger::e)
    }

    /**
     * Does nothing until loadSwitchChannels has filled in the next channel.
     */
    fun goToNextChannel() {
        channelSwitchViewModel?.let { switch ->
            switch.nextChannel?.let {
                val channelSource = channelsService.obtainChannelSource(it)
                player.setSource(channelSource)
                player.playLive()
            }
        }
    }

    fun goToPrevChannel() {
        channelSwitchViewModel?.let { switch ->
            switch.prevChannel?.let {
                val channelSource = channelsService.obtainChannelSource(it)
                player.setSource(channelSource)
                player.playLive()
            }
        }
    }

    override fun onCastStateChanged(state: Int) {
        Logger.d(CastState.toString(state))
        val proxy: VideoPlayerProxy? = player as? VideoPlayerProxy
        // CONNECTED starts casting only if the proxy is not already casting, and NOT_CONNECTED
        // stops it only if it is. Other states only refresh the binding.
        when (state) {
            CastState.CONNECTED -> {
                intercomService.logEvent("chromecast-connection-sucessful")
                proxy?.let {
                    if (!it.isCastActive) {
                        // switch to high quality before casting when seeking is available
                        if (isSeekEnabled && !playbackOptionsService.isHighQuality) {
                            playbackOptionsService.isHighQuality = true
                        }
                        it.startCast()
                    }
                }
            }
            CastState.NOT_CONNECTED -> {
                proxy?.let {
                    if (it.isCastActive) {
                        it.stopCast()
                    }
                }
            }
        }
        // isCastActive is computed rather than stored, so it is refreshed explicitly after every
        // cast state change.
        notifyPropertyChanged(BR.castActive)
    }

    private fun logBrandingDayImpression() {
        brandingDaySpec?.let { brandingDayService.logImpression(it) }
    }

    /**
     * Nothing is logged while no spec is loaded.
     */
    fun logBrandingDayClick() {
        brandingDaySpec?.let { brandingDayService.logClick(it) }
    }
}
