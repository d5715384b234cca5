/*
 * Backs a player's controls: it mirrors player state into bindable flags, records the current
 * stream and its progress, and passes seek, pause and resume on to the player. The view model
 * registers itself as a player listener in onCreate and unregisters in onDestroy, so callbacks
 * arrive only between those calls. The branding day spec is fetched once, when a TV or video clip
 * stream first appears. It is then cached and reused for later stream changes.
 */
package com.cylatra.mobile.ui.player.controls.recording

import android.content.Context

import androidx.databinding.Bindable

import com.cylatra.mobile.BR
import com.cylatra.mobile.models.SimpleBrandingDaySpec
import com.cylatra.mobile.playback.Stream
import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.playback.sources.TvChannelSource
import com.cylatra.mobile.playback.sources.VideoClipSource
import com.cylatra.mobile.services.BrandingDayService
import com.cylatra.mobile.ui.base.StatefulViewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.zenvevik.core.util.Logger

class RecordingPlayerControlsViewModel(
        private val player: StreamVideoPlayer,
        private val brandingDayService: BrandingDayService
) : StatefulViewModel(), StreamVideoPlayer.StateChangedListener {

    @get:Bindable
    var isPlaying = false
        /**
         * The setter is private and pushes every change to data binding, so only player callbacks
         * can change this flag.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.playing)
        }

    /**
     * This has a plain setter, so each assignment elsewhere is followed by its own
     * notifyPropertyChanged call.
     */
    @get:Bindable
    var isBrandingDayAvailable: Boolean = false
        private set

    @get:Bindable
    var isBrandingDayVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.brandingDayVisible)
        }

    private var stream: Stream? = null

    var progress = 0L
        private set

    private var brandingDayJob: Job? = null
    private var brandingDaySpec: SimpleBrandingDaySpec? = null

    override fun onCreate(context: Context) {
        super.onCreate(context)
        player.addStateChangedListener(this)
    }

    override fun onDestroy() {
        player.removeStateChangedListener(this)
        super.onDestroy()
    }

    override fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
        isPlaying = !paused
        // The busy indicator is shown only while the player reports STATE_WAITING.
        isWorking = newState == StreamVideoPlayer.STATE_WAITING
    }

    override fun onStreamChanged(stream: Stream?) {
        // This compares source ids, not stream objects; a change from null to null counts as
        // unchanged.
        val streamChanged = this.stream?.sourceId != stream?.sourceId
        this.stream = stream
        // Progress restarts at 0 on every stream callback until onProgressChanged reports again.
        progress = 0
        when (stream) {
            is TvChannelSource.TvStream,
            is VideoClipSource.VideoClipStream -> {
                // With no cached spec, any pending fetch is cancelled so only one can finish. If
                // the service returns null, the spec stays null and the next TV or clip stream
                // fetches again.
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
            }
            else -> {
                // For other stream types or null, the banner is hidden, but the cached spec is
                // kept for later TV or clip streams.
                brandingDayJob?.cancel()
                isBrandingDayAvailable = false
                notifyPropertyChanged(BR.brandingDayAvailable)
                isBrandingDayVisible = false
                notifyPropertyChanged(BR.brandingDayVisible)
            }
        }
    }

    override fun onProgressChanged(stream: Stream?, progress: Int) {
        this.progress = progress.toLong()
    }

    fun seekTo(position: Long) {
        player.seekTo(position)
    }

    fun pause() {
        player.pause()
    }

    fun resume() {
        player.resume()
    }

    /**
     * This reads player.stream directly rather than the cached stream field. It is false when the
     * stream is missing or is not a video clip.
     */
    val isLocalRecording: Boolean get() = (player.stream as? VideoClipSource.VideoClipStream)?.isLocal ?: false
}
