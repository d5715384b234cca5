/*
 * Provides seekbar text: titles and start times of the previous, current and next shows, plus a
 * channel logo URL loaded asynchronously. setShows is the entry point. It stores the sequence,
 * refreshes every binding, and then loads or clears the logo.
 */
package com.cylatra.mobile.ui.player.seekbar

import android.content.Context

import androidx.databinding.Bindable

import com.cylatra.mobile.BR
import com.cylatra.mobile.R
import com.cylatra.mobile.models.ShowSequence
import com.cylatra.mobile.services.ChannelsService
import com.cylatra.mobile.util.TimestampFormatUtils

import io.reactivex.disposables.Disposable

import net.zenvevik.core.util.Logger
import net.zenvevik.fuse.databinding.ObservableViewModel

class PlaybackInfoViewModel(
        private val context: Context,
        private val channelsService: ChannelsService
) : ObservableViewModel() {

    private var logoDisposable: Disposable? = null
    /**
     * This holds the channel whose logo was last requested, so repeated setShows calls for one
     * channel start only one load.
     */
    private var loadedChannelId: String? = null

    var shows: ShowSequence? = null
        private set

    @get:Bindable
    var logo: String? = null
        private set(logo) {
            field = logo
            notifyPropertyChanged(BR.logo)
        }

    val nowTitle: String
        get() = shows?.now?.title ?: if (shows?.now == null) context.getString(R.string.loading) else ""

    val nowTime: String
        get() = if (shows?.now == null) "" else TimestampFormatUtils.getTimeString(shows!!.now!!.startTime)

    val nextTitle: String
        get() = shows?.next?.title ?: ""

    val nextTime: String
        get() = if (shows?.next == null) "" else TimestampFormatUtils.getTimeString(shows!!.next!!.startTime)


    val previousTitle: String
        get() = shows?.previous?.title ?: ""

    val previousTime: String
        get() = if (shows?.previous == null) "" else TimestampFormatUtils.getTimeString(shows!!.previous!!.startTime)

    private fun loadLogo(channelId: String?) {
        if (channelId == loadedChannelId) return

        // The old subscription is disposed first so a late result for the previous channel cannot
        // overwrite the new logo.
        if (logoDisposable?.isDisposed == false) logoDisposable?.dispose()

        loadedChannelId = channelId
        logoDisposable = channelsService.getChannelLogo(channelId)
                .subscribe({ logoUrl -> logo = logoUrl }) { error -> Logger.e(error) }
    }

    fun setShows(shows: ShowSequence?, channelId: String?) {
        this.shows = shows
        // The title and time getters are computed and never notified one by one, so all bindings
        // are refreshed.
        notifyPropertyChanged(BR._all)
        if (shows != null) {
            loadLogo(channelId)
        } else {
            logoDisposable?.dispose()
            // Resetting this lets the next non-null sequence reload the logo, even for the same
            // channel.
            loadedChannelId = null
            logo = null
        }
    }
}
