/*
 * Keeps one VodPlaylist per channel id, created on first request, and keeps those playlists in
 * step with the player it listens to. Progress reports for VOD channel streams update the matching
 * playlist's secondsPlayed. Switching away from a VOD channel stream lets that playlist reset if
 * its play type calls for it. From construction on, a Handler message re-posts itself every 10
 * seconds and recomputes simulated-live positions for stored playlists other than the channel
 * playing.
 */
package com.cylatra.mobile.services

import android.os.Handler
import android.os.Message
import com.cylatra.mobile.models.VodChannel
import com.cylatra.mobile.playback.Stream
import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.playback.sources.VodChannelSource
import javax.inject.Singleton

@Singleton
class VodPlaylistService(private val player: StreamVideoPlayer) :
    StreamVideoPlayer.StateChangedListener,
    Handler.Callback {

    private val playlistStore = mutableMapOf<String, VodPlaylist>()
    /**
     * Handler(Callback) binds to the creating thread's Looper, so handleMessage runs on that
     * thread and construction needs a thread that has a Looper.
     */
    private val handler: Handler = Handler(this)
    private var previousStream: Stream? = null

    init {
        player.addStateChangedListener(this)
        handler.sendMessageDelayed(
            handler.obtainMessage(MSG_SIMULATED_LIVE_REFRESH), SIMULATED_LIVE_REFRESH_INTERVAL.toLong()
        )
    }

    fun getPlaylist(vodChannel: VodChannel): VodPlaylist {
        // Playlists are cached by channel id, so a channel's position survives later calls until
        // clearStore.
        return playlistStore[vodChannel.id] ?: VodPlaylist(vodChannel).also { playlistStore[vodChannel.id] = it }
    }

    fun clearStore() {
        playlistStore.clear()
    }

    override fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
        // ignore
    }

    override fun onStreamChanged(stream: Stream?) {
        (previousStream as? VodChannelSource.VodStream)?.let {
            if (it.sourceId != stream?.sourceId) {
                playlistStore[previousStream?.sourceId]?.resetIfNeeded()
            }
        }
        previousStream = stream
    }

    override fun onProgressChanged(stream: Stream?, progress: Int) {
        if (stream is VodChannelSource.VodStream) {
            playlistStore[stream.sourceId]?.secondsPlayed = progress
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_SIMULATED_LIVE_REFRESH) {
            for ((channelId, playlist) in playlistStore) {
                // Skips the channel now playing, so its position does not jump during playback.
                if (playlist.playType == "SimulatedLive" && player.stream?.sourceId != channelId) {
                    playlist.setupSimulatedLive()
                }
            }
            // Re-posting keeps the 10-second cycle going after each refresh.
            handler.sendMessageDelayed(
                handler.obtainMessage(MSG_SIMULATED_LIVE_REFRESH), SIMULATED_LIVE_REFRESH_INTERVAL.toLong()
            )
            return true
        }
        return false
    }

    companion object {
        private const val MSG_SIMULATED_LIVE_REFRESH = 1
        private const val SIMULATED_LIVE_REFRESH_INTERVAL = 10000
    }
}

/**
 * Reads duration as plain seconds, or else as hh:mm:ss, and returns null when neither parses. For
 * example "01:02:03" gives 3723, parts after the third are ignored, and fewer than three parts
 * give null.
 */
fun VodChannel.Video.durationSeconds(): Float? {
    val duration = this.duration ?: return null

    try {
        // Duration given directly in seconds
        return duration.toFloat()
    } catch (e: Exception) {
        // Not a plain number, try the hh:mm:ss format below
    }

    try {
        val hh_mm_ss = duration.split(":")
        val hourSeconds = hh_mm_ss[0].toInt() * 3600
        val minuteSeconds = hh_mm_ss[1].toInt() * 60
        val seconds = hh_mm_ss[2].toInt()

        return (hourSeconds + minuteSeconds + seconds).toFloat()
    } catch (e: Exception) {
        // Unparseable duration
    }

    return null
}
