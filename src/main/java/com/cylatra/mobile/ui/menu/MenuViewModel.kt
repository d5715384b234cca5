/*
 * Holds the bindable state of the menu screen: banner ad options, whether the watch-care item and
 * its points appear, the points text, whether the game item appears and whether the user is
 * registered. onCreate starts every subscription. Each callback writes one property, then calls
 * notifyPropertyChanged with that property's BR id so the bound layout refreshes. The setters are
 * private, so these callbacks are the only writers. Only the account-type subscription is stored
 * in disposables.
 */
package com.cylatra.mobile.ui.menu

import android.content.Context
import androidx.databinding.Bindable
import com.cylatra.mobile.BR
import com.cylatra.mobile.models.Account
import com.cylatra.mobile.services.AdsService
import com.cylatra.mobile.services.ConfigService
import com.cylatra.mobile.services.UserPreferencesService
import com.cylatra.mobile.services.UserService
import com.cylatra.mobile.services.WatchCareService
import com.cylatra.mobile.services.telemetry.LoggingService
import com.cylatra.mobile.ui.base.StatefulViewModel
import com.cylatra.mobile.models.ads.BannerAdOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import net.zenvevik.core.util.Logger
import java.util.Locale
import javax.inject.Inject

class MenuViewModel @Inject constructor(
        private val configService: ConfigService,
        private val userService: UserService,
        private val adsService: AdsService,
        private val watchCareService: WatchCareService,
        private val userPreferencesService: UserPreferencesService,
        private val loggingService: LoggingService
) : StatefulViewModel() {

    @get:Bindable var adOptions: BannerAdOptions? = null
        private set

    @get:Bindable var isWatchCareVisible: Boolean = false
        private set

    @get:Bindable var isWatchCarePointsVisible: Boolean = false
        private set

    @get:Bindable var watchCarePoints: String? = null
        private set

    @get:Bindable var isGameVisible: Boolean = false
        private set

    @get:Bindable var isRegisteredUser: Boolean = false
        private set

    override fun onCreate(context: Context) {
        super.onCreate(context)
        // The loading state stays on until the banner ad options arrive; the other streams never
        // change it.
        isLoading = true

        adsService.getBannerAdOptions(AdsService.BANNER_AD_LOCATION_MENU)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { options ->
                    isLoading = false
                    adOptions = options
                    notifyPropertyChanged(BR.adOptions)
                }

        configService.watchCareConfig.subscribe({
            isWatchCareVisible = it.shouldDisplayMenuItem()
            isWatchCarePointsVisible = it.shouldDisplayPoints()
            notifyPropertyChanged(BR.watchCareVisible)
            notifyPropertyChanged(BR.watchCarePointsVisible)
            // Points are requested only when both the item and its points are shown, so hidden
            // points trigger no call.
            if (isWatchCareVisible && isWatchCarePointsVisible) {
                watchCareService.earnedCampaignPoints.subscribe({
                    // The fixed locale keeps digit formatting independent of the device locale; 12
                    // points become "(12)".
                    watchCarePoints = String.format(Locale.US, "(%d)", it)
                    notifyPropertyChanged(BR.watchCarePoints)
                }, {
                    Logger.e(it)
                })
            }
        }, {
            Logger.e(it)
        })

        // The game flag needs both the account and the game config, so the config is read inside
        // the account callback, where the user's language is available.
        userService.getAccount().subscribe({ (_, wrapper) ->
            configService.gameConfig.subscribe({
                val language = wrapper.profile.user.language
                // The comparison ignores case, so "EN" or "De" match; any other language hides the
                // game even when the config allows it.
                val isEnOrDe = language.equals("en", true)
                        || language.equals("de", true)

                isGameVisible = it.shouldDisplayMenuItem() && isEnOrDe
                notifyPropertyChanged(BR.gameVisible)
            }, {
                Logger.e(it)
            })
        }, {
            Logger.e(it)
        })

        // Takes the first component of each emitted account as its type, so every new emission
        // recomputes the registered flag.
        val disposable = userService.getAccountSubject().subscribe({ (type) ->
            isRegisteredUser = type == Account.TYPE_REGISTERED
            notifyPropertyChanged(BR.registeredUser)
        }, {
            Logger.e(it)
        })
        disposables.add(disposable)
    }

    @Bindable fun isRecommendationsBannerVisible() = userPreferencesService.shouldDisplayRecommendationsBanner()

    fun logTvScreenViewEvent() {
        loggingService.logScreenViewEvent("TV")
    }

}
