/*
 * Runs the app's startup sequence in one coroutine. It initialises config, checks whether an
 * update is needed and loads the account, then reads the URL config, the time-machine state and
 * the genres. The collected flags go to delegate.onInitComplete. Any exception from an awaited
 * step ends the sequence and sets isError. The retry handler's "main" channel also sets isError
 * and isLoading through this listener, which is registered in onCreate and removed in onDestroy.
 */
package com.cylatra.mobile.ui.init

import android.content.Context

import androidx.databinding.Bindable

import com.cylatra.mobile.BR
import com.cylatra.mobile.services.AdsService
import com.cylatra.mobile.services.ConfigService
import com.cylatra.mobile.services.GenresService
import com.cylatra.mobile.services.RetryHandler
import com.cylatra.mobile.services.TimeMachineSetupService
import com.cylatra.mobile.services.UpdateService
import com.cylatra.mobile.services.UserService
import com.cylatra.mobile.ui.base.StatefulViewModel
import com.cylatra.mobile.util.GenresUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

import net.zenvevik.core.util.Logger

class InitViewModel(
    private val configService: ConfigService, private val userService: UserService,
    private val updateService: UpdateService, private val timeMachineSetupService: TimeMachineSetupService,
    private val adsService: AdsService, private val retryHandler: RetryHandler, private val genresService: GenresService
) : StatefulViewModel(), RetryHandler.OnErrorListener {

    @get:Bindable
    var isError: Boolean = false
        /**
         * The private setter means only this class changes the flag, and each change notifies
         * BR.error so bound views refresh.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    override fun onCreate(context: Context) {
        super.onCreate(context)

        retryHandler.addChannelListener("main", this)
    }

    override fun onDestroy() {
        retryHandler.removeChannelListener("main", this)

        super.onDestroy()
    }

    /**
     * Retries go through the "main" channel, so their progress and failures come back through
     * onChannelRetryStarted and onChannelError.
     */
    fun retry() {
        retryHandler.retry("main")
    }

    fun init() {
        isLoading = true

        // GlobalScope does not tie this coroutine to the view model's lifetime, so onDestroy does
        // not cancel it.
        GlobalScope.launch(asyncUiContext) {
            try {
                // Each await suspends until the Rx source emits, and a failure is thrown into the
                // catch block below.
                configService.init().await()
                val updateNeeded = updateService.shouldUpdateApp().await()
                val account = userService.getAccount().await()
                val user = account.profileWrapper.profile.user

                // Refreshes every bound property once the account has loaded, before the loading
                // flag is cleared.
                notifyPropertyChanged(BR._all)

                isLoading = false

                // Example for the flag below: a non-empty initAdSpecsUrl, account type 2 and a
                // non-paying user give true; a paying user gives true only if the welcome ad is
                // enabled; account type 1 always gives false.
                val urlConfig = configService.getUrlConfig().await()

                // account types 2 and 3 are eligible for the init ad
                val shouldOpenInitAd = urlConfig.initAdSpecsUrl.isNotEmpty() && (account.type == 2 || account.type == 3) &&
                        (!user.isPayingUser || (user.isPayingUser && adsService.isWelcomeAdEnabled()))

                // The profile counts as incomplete if either the birthday or the zip was guessed.
                val incompleteProfile = user.isBirthdayGuessed || user.isZipGuessed

                val timeMachineActivated = timeMachineSetupService.isTimeMachineActivated.await()

                // load show genres
                val genres = genresService.genres.await()
                genres.forEach {
                    GenresUtil.addColor(it.id, it.color)
                    // The title is looked up by the user's language, so a language missing from
                    // the map passes a null title.
                    GenresUtil.addGenre(it.id, it.title[user.language])
                }

                // If no delegate is set, the result is dropped, while isLoading is already false.
                delegate?.onInitComplete(
                    updateNeeded,
                    user.isPayingUser,
                    incompleteProfile,
                    timeMachineActivated,
                    shouldOpenInitAd
                ) ?: return@launch
            } catch (e: Exception) {
                Logger.e(e)
                isError = true
                isLoading = false
            }
        }
    }

    /**
     * Clears isLoading as well, so the screen leaves its loading state on a failed retry.
     */
    override fun onChannelError(channel: String, e: Throwable) {
        Logger.e(e)
        isError = true
        isLoading = false
    }

    override fun onChannelRetryStarted(channel: String) {
        isError = false
        isLoading = true
    }

    var delegate: Delegate? = null

    interface Delegate {
        fun onInitComplete(
            updateNeeded: Boolean,
            premiumUser: Boolean,
            incompleteProfile: Boolean,
            timeMachineActivated: Boolean,
            shouldOpenInitAd: Boolean
        )
    }
}
