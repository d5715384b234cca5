/*
 * Holds what the VOD seek bar shows about the playback: the channel logo and the previous, current
 * and next videos of the channel's playlist. setVideo loads a channel once per new id,
 * asynchronously fetching the channel, reading its playlist and then fetching the logo. Later
 * calls with the same id only re-read the playlist so the three videos follow its position. The
 * title getters turn missing videos into placeholder strings.
 */
package com.cylatra.mobile.ui.player.seekbar.vod

import androidx.databinding.Bindable
import com.cylatra.mobile.BR
import com.cylatra.mobile.models.VodChannel
import com.cylatra.mobile.services.ChannelsService
import com.cylatra.mobile.services.VodPlaylist
import com.cylatra.mobile.services.VodPlaylistService
import io.reactivex.disposables.Disposable
import net.zenvevik.core.util.Logger
import net.zenvevik.fuse.databinding.ObservableViewModel

class VodPlaybackInfoViewModel(
    private val channelsService: ChannelsService,
    private val vodPlaylistService: VodPlaylistService
) : ObservableViewModel() {

    private var vodChannel: VodChannel? = null

    private var prevVideo: VodChannel.Video? = null
    var nowVideo: VodChannel.Video? = null
        private set
    private var nextVideo: VodChannel.Video? = null

    private var loadingDisposable: Disposable? = null
    /**
     * Set as soon as a new id arrives, before loading finishes, so repeated calls with the same id
     * never start a second load.
     */
    private var loadedChannelId: String? = null

    @get:Bindable
    var logo: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.logo)
        }

    fun setVideo(channelId: String) {
        if (channelId != loadedChannelId) {
            reset()
            loadedChannelId = channelId
            // Disposing the earlier subscription stops a slower load for the previous channel from
            // overwriting the state of the new one.
            if (loadingDisposable?.isDisposed == false) {
                loadingDisposable?.dispose()
            }
            loadingDisposable = channelsService.getVodChannelById(channelId)
                .doOnSuccess { channel ->
                    vodChannel = channel
                    val playlist = vodPlaylistService.getPlaylist(channel)
                    setupVideos(playlist)
                }
                .flatMap { channelsService.getChannelLogo(loadedChannelId) }
                .subscribe(
                    { logo -> this.logo = logo },
                    { e -> Logger.e(e) })
        }
        // For an already loaded channel this refreshes prev, now and next from the playlist's
        // current position; right after a new load starts, vodChannel is null and this is skipped.
        vodChannel?.let {
            val vodPlaylist = vodPlaylistService.getPlaylist(it)
            setupVideos(vodPlaylist)
        }
    }

    private fun reset() {
        vodChannel = null
        prevVideo = null
        nowVideo = null
        nextVideo = null
    }

    private fun setupVideos(vodPlaylist: VodPlaylist) {
        prevVideo = vodPlaylist.peekPrevious()
        nowVideo = vodPlaylist.current()
        nextVideo = vodPlaylist.peekNext()
    }

    fun getNowTitle(): String {
        // A null current video means loading has not finished, so a placeholder is shown instead
        // of an empty title.
        return nowVideo.let { if (it == null) "Loading..." else it.info.title }
    }

    fun getPreviousTitle(): String {
        return prevVideo.let { if (it == null) "" else it.info.title }
    }

    fun getNextTitle(): String {
        return nextVideo.let { if (it == null) "" else it.info.title }
    }
}
