/*
 * Turns the form values into a guest account request and then starts playback of a start channel.
 * createGuestUser maps the gender code to one letter, adds a language from findSupportedLanguage
 * and subscribes to userService. Through doFinally, playChannel runs whether the request succeeds
 * or fails, and a failure is only logged.
 */
package com.cylatra.mobile.ui

import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.services.ChannelsService
import com.cylatra.mobile.services.StartChannelService
import com.cylatra.mobile.services.UserService
import com.cylatra.mobile.ui.base.BaseViewModel
import com.cylatra.mobile.util.findSupportedLanguage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.zenvevik.core.util.Logger

class NewUserViewModel(
        private val userService: UserService,
        private val startChannelService: StartChannelService,
        private val channelsService: ChannelsService,
        private val player: StreamVideoPlayer
) : BaseViewModel() {

    companion object {
        const val GENDER_FEMALE = 0
        const val GENDER_MALE = 1
    }

    fun createGuestUser(birthYear: String, gender: Int) {
        // Any code other than GENDER_FEMALE becomes "m", so 1 gives "m" and 0 gives "f".
        val genderVal = if (gender == GENDER_FEMALE) "f" else "m"
        val language = findSupportedLanguage()
        userService.createGuestUser(birthYear, genderVal, language)
                .doFinally { playChannel() }
                .subscribe(
                        { },
                        { Logger.e(it) }
                )
    }

    private fun playChannel() {
        // The start channel is fetched on the io scheduler and delivered on the main thread, where
        // the player is driven.
        startChannelService.getStartChannel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { channel ->
                            val source = channelsService.obtainChannelSource(channel)
                            // The source is set before playLive and resume so that playback starts
                            // on the new channel.
                            player.setSource(source)
                            player.playLive()
                            player.resume()
                        },
                        { Logger.e(it) }
                )
    }

}
