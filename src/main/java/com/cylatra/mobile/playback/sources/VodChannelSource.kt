/*
 * Adapts a VOD playlist to the StreamSource interface, so the player can step through videos the
 * way it moves between channels. Every navigation call asks the shared vodPlaylist for a video and
 * wraps it in an inner VodStream with a start offset. VodStream reads the enclosing source's
 * vodChannel, urlProvider and account to build its source id and URI.
 */
package com.cylatra.mobile.playback.sources

import android.text.TextUtils
import com.cylatra.mobile.models.Account
import com.cylatra.mobile.models.VodChannel
import com.cylatra.mobile.playback.Stream
import com.cylatra.mobile.playback.StreamSource
import com.cylatra.mobile.services.StreamUrlProvider
import com.cylatra.mobile.services.VodPlaylist
import com.cylatra.mobile.util.Timestamp

class VodChannelSource(
        private val vodChannel: VodChannel,
        private val vodPlaylist: VodPlaylist,
        private val urlProvider: StreamUrlProvider,
        private val account: Account
): StreamSource {
    companion object {
        const val ID_CYLATRA = "cylatra"
        const val ID_GAULT_MILLAU = "gaultmillau"
    }

    /**
     * Resumes at the playlist's own secondsPlayed, widened to Long. Any options passed in are not
     * read.
     */
    override fun live(options: Map<String, String>): Stream {
        // a "live" stream for a vod channel is one position in the playlist
        return VodStream(vodPlaylist.current(), vodPlaylist.secondsPlayed.toLong())
    }

    override fun next(current: Stream, secondsPlayed: Long, options: Map<String, String>): Stream {
        // The current stream and secondsPlayed arguments are ignored, and the neighbouring video
        // always starts from 0.
        return VodStream(vodPlaylist.next(), 0)
    }

    override fun prev(current: Stream, secondsPlayed: Long, options: Map<String, String>): Stream {
        return VodStream(vodPlaylist.previous(), 0)
    }

    override fun seekTo(current: Stream?, position: Long, options: Map<String, String>): Stream {
        // Stays on the playlist's current video and restarts it at position. Current may be null
        // because it is never read.
        return VodStream(vodPlaylist.current(), position)
    }

    /**
     * A VodStream reloads the current video at the caller's secondsPlayed. Any other Stream type
     * falls back to live(), which uses the playlist's secondsPlayed instead.
     */
    override fun reload(current: Stream, secondsPlayed: Long, options: Map<String, String>): Stream {
        return when(current) {
            is VodStream -> VodStream(vodPlaylist.current(), secondsPlayed)
            else -> live(options)
        }
    }

    /**
     * It is an inner class so each stream can reach the enclosing source's channel, URL provider
     * and account.
     */
    inner class VodStream(
            val video: VodChannel.Video,
            private val startPosition: Long
    ): Stream {
        override fun getStartPosition() = startPosition

        /**
         * Every video of one channel reports the channel's id, not a per-video id.
         */
        override fun getSourceId(): String { return vodChannel.id }

        override fun getUri(): String {
                // Prefers the HLS URL when it is neither null nor empty, otherwise uses the HTTP
                // URL. Either way, urlProvider appends the account's parameters.
                return if(!TextUtils.isEmpty(video.url.hls)) {
                    urlProvider.appendUrlParameters(video.url.hls, account)
                }
                else {
                    urlProvider.appendUrlParameters(video.url.http, account)
                }
            }

        // for VoD the "stream start" is actually the current timestamp
        override fun getStreamStartTimestamp(): Long { return Timestamp.serverTime() }

        override fun isLocal(): Boolean { return false }

        // the duration isn't known when the stream is created, so it can be set afterwards
        private var duration: Long = 0
        override fun getDuration() = duration
        override fun setDuration(duration: Long) { this.duration = duration }

        /**
         * Equality includes the mutable duration, so calling setDuration changes equals and
         * hashCode. Don't keep a VodStream in a hashed collection while its duration can still
         * change.
         */
        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other == null || javaClass != other.javaClass) return false
            other as VodStream
            if(startPosition != other.startPosition) return false
            if(duration != other.duration) return false
            if(video != other.video) return false
            return true
        }

        override fun hashCode(): Int {
            var result = video.hashCode()
            result = 31 * result + startPosition.hashCode()
            result = 31 * result + duration.hashCode()
            return result
        }
    }
}
