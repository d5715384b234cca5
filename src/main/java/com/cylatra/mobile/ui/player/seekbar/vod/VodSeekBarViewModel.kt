/*
 * Exposes seek-bar state for video-on-demand playback by listening to the player. A stream change
 * resets the timestamp to the stream's start position and, for VOD streams, loads the video info.
 * Progress callbacks update the timestamp and the duration, and the ready state refreshes the
 * duration. The listener is added in onCreate and removed in onDestroy, so updates arrive only
 * between those calls. Seek, next and previous go straight to the player.
 */
package com.cylatra.mobile.ui.player.seekbar.vod

import android.content.Context
import android.text.TextUtils

import androidx.databinding.Bindable

import com.cylatra.mobile.BR
import com.cylatra.mobile.playback.Stream
import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.playback.sources.VodChannelSource
import com.cylatra.mobile.services.ChannelsService
import com.cylatra.mobile.services.VodPlaylistService
import com.cylatra.mobile.ui.base.StatefulViewModel

import javax.inject.Inject

class VodSeekBarViewModel @Inject constructor(
    channelsService: ChannelsService,
    vodPlaylistService: VodPlaylistService,
    private val player: StreamVideoPlayer
) : StatefulViewModel(), StreamVideoPlayer.StateChangedListener {

    /**
     * The setter notifies binding on every write, so the bar moves on each progress callback.
     */
    @get:Bindable
    var playbackTimestamp: Long = 0L
        private set(value) {
            field = value
            notifyPropertyChanged(BR.playbackTimestamp)
        }

    @get:Bindable
    var videoDuration: Long = 0L
        private set(value) {
            field = value
            notifyPropertyChanged(BR.videoDuration)
        }

    /**
     * Created once and reused; setVideo changes its content but not the reference, so
     * BR.playbackInfo is notified by hand after each change.
     */
    @get:Bindable
    val playbackInfo =
        VodPlaybackInfoViewModel(
            channelsService,
            vodPlaylistService
        )

    /**
     * The setter does not notify, so onStreamChanged raises BR.infoButtonVisible itself.
     */
    @get:Bindable
    var isInfoButtonVisible = false
        private set

    override fun onCreate(context: Context) {
        super.onCreate(context)

        player.addStateChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        player.removeStateChangedListener(this)
    }

    override fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
        if (newState == StreamVideoPlayer.STATE_READY) {
            videoDuration = player.stream.duration
        }
    }

    override fun onStreamChanged(stream: Stream) {
        // Reset before the type check, so non-VOD streams also start the bar at their start
        // position.
        playbackTimestamp = stream.startPosition
        if (stream is VodChannelSource.VodStream) {
            playbackInfo.setVideo(stream.sourceId)
            notifyPropertyChanged(BR.playbackInfo)
            // If setVideo leaves nowVideo null, isInfoButtonVisible keeps its previous value.
            playbackInfo.nowVideo?.let {
                // True only for that exact source id with a non-empty deep link; TextUtils.isEmpty
                // treats null as empty.
                isInfoButtonVisible = stream.sourceId == "gaultmillau" && !TextUtils.isEmpty(it.info.deepLink)
                notifyPropertyChanged(BR.infoButtonVisible)
            }
        }
    }

    override fun onProgressChanged(stream: Stream, progress: Int) {
        playbackTimestamp = progress.toLong()

        // Take over the duration as soon as the stream reports a valid one.
        if (player.stream.duration > 0) {
            videoDuration = player.stream.duration
        }
    }

    fun seekTo(position: Long) {
        player.seekTo(position)
    }

    fun next() {
        player.next()
    }

    fun previous() {
        player.previous()
    }
}
