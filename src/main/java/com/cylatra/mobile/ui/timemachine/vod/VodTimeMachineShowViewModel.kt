/*
 * Wraps one video for a show cell. It exposes the title and image URL from the video's info, both
 * null when that info is missing, plus a bindable selection flag.
 */
package com.cylatra.mobile.ui.timemachine.vod

import androidx.databinding.Bindable

import com.cylatra.mobile.BR
import com.cylatra.mobile.models.VodChannel

import net.zenvevik.fuse.databinding.ObservableViewModel

class VodTimeMachineShowViewModel(val video: VodChannel.Video) : ObservableViewModel() {

    /**
     * Not bindable, but the video is a val, so the value only changes if its info changes.
     */
    val title: String?
        get() {
            return video.info?.title
        }

    @get:Bindable
    val imageUrl: String?
        get() {
            return video.info?.pictureUrl
        }

    @get:Bindable
    var isSelected = false
        set(selected) {
            // Notifies on every assignment, even when the value is unchanged.
            field = selected
            notifyPropertyChanged(BR.selected)
        }

}
