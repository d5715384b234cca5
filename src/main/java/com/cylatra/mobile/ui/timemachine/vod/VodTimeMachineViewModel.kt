/*
 * Drives a VOD replay screen: setChannel loads a channel once per new id, builds a category list
 * headed by an "all videos" entry, then selects the playlist's current category and fetches the
 * channel logo. loadShowsForCategoryIndex rebuilds the show models for the selected category,
 * marks the playing show and tells the delegate which row to bring into view. play switches the
 * playlist and restarts the player. Both of these need setChannel to have loaded currentChannel
 * first.
 */
package com.cylatra.mobile.ui.timemachine.vod

import android.content.Context

import androidx.databinding.Bindable

import com.cylatra.mobile.BR
import com.cylatra.mobile.R
import com.cylatra.mobile.models.VodChannel
import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.services.ChannelsService
import com.cylatra.mobile.services.VodPlaylistService
import com.cylatra.mobile.services.telemetry.LoggingService
import com.cylatra.mobile.ui.base.StatefulViewModel
import com.cylatra.mobile.ui.util.notifyChange

import net.zenvevik.core.util.Logger

/**
 * Defines the behavior of the VOD Time Machine screen.
 *
 * It chooses the shows that will be displayed and handles showing the channel's logo.
 * It also maintains the currently showing category as well as provides an index of the list of
 * shows to bring to view if needed.
 *
 * This View Model exposes a delegate that can be set to communicate through non-bindable state (for
 * example: to directly interact with other view models).
 */

class VodTimeMachineViewModel(
    private val context: Context,
    private val channelsService: ChannelsService,
    private val vodPlaylistService: VodPlaylistService,
    private val player: StreamVideoPlayer,
    private val loggingService: LoggingService
) : StatefulViewModel() {

    /**
     * Receives onCategoryChanged after each category load, with the category position and the show
     * index to bring into view.
     */
    var delegate: Delegate? = null
    @get:Bindable var channelLogo: String? by notifyChange(null, BR.channelLogo)
        private set
    @get:Bindable var shows: List<VodTimeMachineShowViewModel> by notifyChange(emptyList(), 114)
        private set

    /**
     * getSelectedCategory needs at least one entry marked selected; each index equals its list
     * position, so the all-videos entry sits at 0.
     */
    private var categories: List<Category> = mutableListOf()

    private var currentChannel: VodChannel? = null
    /**
     * Set before the load completes, so a repeated call with the same id is ignored even while
     * still loading.
     */
    private var currentChannelId: String? = null

    @get:Bindable val categoryNames get() = categories.map { it.name }

    override fun onCreate(context: Context) {
        super.onCreate(context)
        loggingService.logScreenViewEvent("ReplaySpecials")
    }

    /**
     * Null ids and the id already set do nothing.
     */
    fun setChannel(channelId: String?) {
        if (channelId == null || channelId == currentChannelId) return
        currentChannelId = channelId
        isLoading = true
        channelsService.getVodChannelById(channelId)
            .subscribe(
                { channel ->
                    currentChannel = channel
                    val playlist = vodPlaylistService.getPlaylist(channel)
                    // A null currentCategoryId means the all-videos entry is the one playing.
                    val currentCategoryId = playlist.currentCategoryId
                    // all videos
                    categories += Category(null, context.getString(R.string.time_machine_all_videos), 0, currentCategoryId == null)
                    // other categories
                    playlist.categories.map { cat ->
                        val catName = currentChannel?.categoryInfo?.categories?.firstOrNull {
                            it.categoryId == cat.key
                        }?.categoryName ?: ""
                        cat.key to catName
                    }.forEach { (key, catName) ->
                        categories += Category(key, catName, categories.size, key == currentCategoryId)
                    }

                    // Reloads the category already marked selected above, which also runs the
                    // delegate callback.
                    loadShowsForCategoryIndex(getSelectedCategory().index)
                    loadLogo(channel.id)
                    isLoading = false
                },
                {
                    Logger.e(it)
                    isLoading = false
                }
            )
    }

    /**
     * categoryPosition is matched against Category.index; first throws when no category has that
     * index.
     */
    fun loadShowsForCategoryIndex(categoryPosition: Int) {
        categories.forEach { it.selected = false }
        categories.first { it.index == categoryPosition }.selected = true

        // Throws if setChannel has not yet loaded a channel.
        val playlist = vodPlaylistService.getPlaylist(currentChannel!!)
        val category = getSelectedCategory()

        // Only the playing category resumes at the playlist's index, any other starts at 0:
        // playing category "a" at index 3 gives 3 for "a" and 0 for the all-videos entry.
        val currentIndex = if (playlist.currentCategoryId == category.id) playlist.currentIndexInCategory else 0

        shows = playlist.getVideos(category.id).map { VodTimeMachineShowViewModel(it) }

        // Set whether a show is playing
        if (playlist.currentCategoryId == category.id) {
            // Needs currentIndex to be within the new show list.
            shows[currentIndex].isSelected = true
        } else {
            shows.forEach { it.isSelected = false }
        }

        delegate?.onCategoryChanged(categoryPosition, currentIndex)
    }

    /**
     * position indexes the selected category's shows; the playlist is switched first, then handed
     * to obtainChannelSource.
     */
    fun play(position: Int) {

        val playlist = vodPlaylistService.getPlaylist(currentChannel!!)
        playlist.switch(getSelectedCategory().id, position)

        val source = channelsService.obtainChannelSource(currentChannel, playlist)
        player.setSource(source)
        player.playLive()
    }

    private fun loadLogo(channelId: String) {
        channelsService.getChannelLogo(channelId)
            .subscribe(
                { channelLogo = it },
                { Logger.e(it) }
            )
    }

    /**
     * Throws NoSuchElementException when no category is selected.
     */
    private fun getSelectedCategory() = categories.first { it.selected }

    interface Delegate {
        fun onCategoryChanged(categoryIndex: Int, videoIndex: Int)
    }
}
