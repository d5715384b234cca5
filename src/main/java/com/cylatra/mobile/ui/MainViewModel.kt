/*
 * Backs the main screen. On creation it subscribes to the account, watch-care config, game config
 * and account updates, and turns the results into bindable flags announced with
 * notifyPropertyChanged. It listens to video ads and to retry events for the "main" channel. Ads,
 * cloud-pause shows and rating prompts go to the Delegate given through setDelegate, so that
 * delegate must be set before those results arrive. Playback is started by resolving a channel and
 * feeding its source to the player. Listeners added in init and onCreate are removed in onDestroy.
 */
package com.cylatra.mobile.ui

import android.content.Context

import androidx.databinding.Bindable

import com.cylatra.mobile.BR
import com.cylatra.mobile.models.Account
import com.cylatra.mobile.models.Channel
import com.cylatra.mobile.models.CloudPauseShowWrapper
import com.cylatra.mobile.models.ads.AdSequence
import com.cylatra.mobile.services.AdsService
import com.cylatra.mobile.services.ChannelsService
import com.cylatra.mobile.services.CloudPauseService
import com.cylatra.mobile.services.ConfigService
import com.cylatra.mobile.services.RetryHandler
import com.cylatra.mobile.services.StartChannelService
import com.cylatra.mobile.services.UserAccessService
import com.cylatra.mobile.services.UserPreferencesService
import com.cylatra.mobile.services.UserService
import com.cylatra.mobile.services.WatchCareService
import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.services.telemetry.LoggingService
import com.cylatra.mobile.services.telemetry.VodAnalyticsService
import com.cylatra.mobile.ui.base.StatefulViewModel

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import net.zenvevik.core.net.Connectivity
import net.zenvevik.core.util.Logger

class MainViewModel constructor(
    private val configService: ConfigService,
    private val userService: UserService,
    private val adsService: AdsService,
    private val channelsService: ChannelsService,
    private val cloudPauseService: CloudPauseService,
    private val vodAnalyticsService: VodAnalyticsService,
    private val loggingService: LoggingService,
    private val watchCareService: WatchCareService,
    private val player: StreamVideoPlayer,
    private val userPreferencesService: UserPreferencesService,
    private val startChannelService: StartChannelService,
    private val userAccessService: UserAccessService,
    private val retryHandler: RetryHandler
) : StatefulViewModel(), AdsService.VideoAdsListener, RetryHandler.OnErrorListener {

    /**
     * Set by setDelegate; while it is null, ad, cloud-pause and rating requests are dropped and
     * checkCloudPause skips the channel query.
     */
    private var delegate: Delegate? = null

    /**
     * Holds the sequence that arrived while delayVideoAds was true, for displayAdIfNeeded to show
     * and clear; a later sequence replaces an earlier one.
     */
    private var delayedAdSequence: AdSequence? = null
    private var delayVideoAds = false

    /**
     * Set by onChannelError and cleared by onChannelRetryStarted for the "main" retry channel.
     */
    @get:Bindable
    var isError: Boolean = false
        private set

    @get:Bindable
    var isWatchCareVisible: Boolean = false
        private set

    @get:Bindable
    var isWatchCarePointsVisible: Boolean = false
        private set

    /**
     * Earned campaign points in US grouping with ’ as separator, e.g. 12345 becomes 12’345; stays
     * null unless both watch-care flags are on.
     */
    @get:Bindable
    var watchCarePoints: String? = null
        private set

    @get:Bindable
    var isGameVisible: Boolean = false
        private set


    /**
     * Mirrors the type of the latest account emitted by the account subject.
     */
    @get:Bindable
    var accountType = 0
        private set

    interface Delegate {
        fun onDisplayAd(adSequence: AdSequence)
        fun onDisplayCloudPause(wrapper: CloudPauseShowWrapper)
        fun onDisplayRating()
    }

    init {
        // Registered in the constructor, not in onCreate, so ad callbacks arrive from creation on;
        // onDestroy removes it.
        adsService.addAdsListener(this)
    }

    override fun onCreate(context: Context) {
        super.onCreate(context)

        // listen to channel errors
        retryHandler.addChannelListener("main", this)

        // get account
        userService.getAccount().subscribe({ (_, wrapper) ->
            if (wrapper.profile.user.isPayingUser && !adsService.isWelcomeAdEnabled()) {
                // Paying users with no welcome ad check cloud pause at once; for others the check
                // waits for onVideoAdSequenceFinishedOrEmpty with the welcome type.
                checkCloudPause()
            }
        }, { e -> Logger.e(e) })

        // configure decimal format
        val pointsFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
        // getDecimalFormatSymbols returns a copy, so the new separator only applies once the
        // symbols are set back on the format.
        val decimalFormatSymbols = pointsFormat.decimalFormatSymbols
        decimalFormatSymbols.groupingSeparator = '’'
        pointsFormat.decimalFormatSymbols = decimalFormatSymbols

        // fetch config
        configService.getWatchCareConfig().subscribe({ config ->
            // set visibility
            isWatchCareVisible = config.shouldDisplayHeaderItem()
            isWatchCarePointsVisible = config.shouldDisplayPoints()
            // Data binding drops the "is" prefix, so isWatchCareVisible maps to
            // BR.watchCareVisible; renaming a property needs the matching BR id.
            notifyPropertyChanged(BR.watchCareVisible)
            notifyPropertyChanged(BR.watchCarePointsVisible)

            // Points are fetched only when both flags are on; otherwise watchCarePoints keeps its
            // earlier value.
            if (isWatchCareVisible && isWatchCarePointsVisible) {
                // set watch care points
                watchCareService.getEarnedCampaignPoints().subscribe({ points ->
                    watchCarePoints = pointsFormat.format(points)
                    notifyPropertyChanged(BR.watchCarePoints)
                }, { e -> Logger.e(e) })
            }
        }, { e -> Logger.e(e) })


        userService.getAccount().subscribe(
            { (_, profileWrapper) ->
                configService.getGameConfig().subscribe(
                    {
                        val language = profileWrapper.profile.user.language
                        // Case-insensitive, so "DE" or "En" also match; any other language hides
                        // the game even if the config allows it.
                        val showGame =
                            language.equals("en", true) || language.equals("de", true)
                        isGameVisible = it.shouldDisplayHeaderItem() && showGame
                        notifyPropertyChanged(BR.gameVisible)
                    },
                    { e -> Logger.e(e) })
            }, { e -> Logger.e(e) })

        // This stream keeps emitting, so it is tracked in disposables and observed on the main
        // thread before the bindable is changed.
        disposables.add(
            userService.getAccountSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        accountType = it.type
                        notifyPropertyChanged(BR.accountType)
                    },
                    { e -> Logger.e(e) }
                )
        )
    }

    override fun onDestroy() {
        adsService.removeAdsListener(this)
        // Uses the same "main" key as onCreate and retryFailedRequests; a different key would
        // leave this listener registered.
        retryHandler.removeChannelListener("main", this)

        super.onDestroy()
    }

    /**
     * Pairs with onActivityStopped; logging and interval analytics run only between the two calls.
     */
    fun onActivityStarted() {
        loggingService.startLogging()
        vodAnalyticsService.startTimeIntervalLogging()
    }

    fun onActivityStopped() {
        loggingService.stopLogging()
        vodAnalyticsService.stopTimeIntervalLogging()
    }

    fun checkRating() {
        // Offline launches return before the counter is incremented, so they do not count toward
        // the rating prompt.
        if (!Connectivity.hasNetworkConnection(applicationContext)) {
            return
        }

        userPreferencesService.incrementAppOpenedCounter()
        if (userPreferencesService.shouldDisplayRatingPopup()) {
            delegate?.onDisplayRating()
        }
    }

    fun setRatingShown() {
        userPreferencesService.setRatingPopupDisplayed()
    }

    fun resetAppOpenedCounter() {
        userPreferencesService.resetAppOpenedCounter()
    }

    fun shouldDisplayFirstExperience() = userPreferencesService.shouldDisplayFirstExperience()

    /**
     * With channelId null the start channel is used; with an unknown id getChannelById is empty
     * and switchIfEmpty falls back to the start channel.
     */
    fun playChannel(channelId: String?) {
        // check account first
        userService.getAccount().subscribe({
            // Accounts of type Account.TYPE_NEW never start playback here.
            if (it.type != Account.TYPE_NEW) {
                // check for provided channel
                val channel: Maybe<Channel> = if (channelId == null) {
                    // no channel provided, try to get start channel
                    startChannelService.getStartChannel()
                } else {
                    // channel provided, try to get channel and fall back to start channel
                    channelsService.getChannelById(channelId)
                        .switchIfEmpty(startChannelService.getStartChannel())
                }

                // start processing the channel
                channel
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // setup stream source and play
                            val source = channelsService.obtainChannelSource(it)
                            // Runs on the main thread because of observeOn; if neither channel
                            // exists the Maybe completes empty and playback is not started.
                            player.setSource(source)
                            player.playLive()
                            player.resume()
                        },
                        { e -> Logger.e(e) }
                    )
            }
        }, { e -> Logger.e(e) })
    }

    fun displayAdIfNeeded() {
        // The flag is cleared before onDisplayVideoAd runs, otherwise that method would only park
        // the sequence again; delayedAdSequence must be set whenever the flag is true.
        if (delayVideoAds) {
            delayVideoAds = false
            onDisplayVideoAd(delayedAdSequence!!)
            delayedAdSequence = null
        }
    }

    fun setDelegate(delegate: Delegate?) {
        this.delegate = delegate
    }

    fun retryFailedRequests() {
        retryHandler.retry("main")
    }

    fun logout() {
        player.stop()
        userService.logout()
    }

    /**
     * Computed from preferences on each read; there is no backing field.
     */
    @Bindable
    fun isRecommendationsBannerVisible() =
        userPreferencesService.shouldDisplayRecommendationsBanner()

    /**
     * Null sequences are ignored; while delayVideoAds is true the sequence is parked for
     * displayAdIfNeeded, otherwise it goes straight to the delegate.
     */
    override fun onDisplayVideoAd(adSequence: AdSequence?) {
        if (adSequence == null) {
            // abort if no ad sequence is provided
            return
        } else if (delayVideoAds) {
            // delay ad and display later
            delayedAdSequence = adSequence
            return
        }

        // nothing delayed, display ad sequence
        delegate?.onDisplayAd(adSequence)
    }

    /**
     * Other sequence types are ignored; for the welcome type the app start event is sent before
     * the cloud pause check.
     */
    override fun onVideoAdSequenceFinishedOrEmpty(type: Int) {
        // check start ad finished, or no start ad is configured
        if (type == AdSequence.TYPE_WELCOME) {
            // send app start event
            watchCareService.sendAppStartEvent()

            // display cloud pause if user got replay access
            checkCloudPause()
        }
    }

    /**
     * Only the flag changes; the channel name and error are unused, and retryFailedRequests
     * retries the same "main" channel.
     */
    override fun onChannelError(channel: String, e: Throwable) {
        isError = true
        notifyPropertyChanged(BR.error)
    }

    override fun onChannelRetryStarted(channel: String) {
        isError = false
        notifyPropertyChanged(BR.error)
    }

    private fun checkCloudPause() {
        // Loads the show, keeps TV channels whose groupId equals the show's channelGroupId, and
        // for each one asks whether time machine is activated, forwarding the wrapper only if so;
        // the delegate is checked before the query and read again at forward time.
        cloudPauseService.getCloudPauseShow().subscribe({ wrapper ->
            // check for show and session to be successfully loaded
            if (wrapper != null && wrapper.show != null && wrapper.session != null && delegate != null) {
                // cloud pause show and session are loaded, check if user got replay active
                channelsService.getTvChannels()
                    .filter { channel -> channel.groupId == wrapper.show!!.channelGroupId }
                    .subscribe({ channel ->
                        userAccessService.isTimeMachineActivated(channel.id)
                            .subscribe({ activated ->
                                if (activated) {
                                    // forward cloud pause wrapper
                                    delegate?.onDisplayCloudPause(wrapper)
                                } else {
                                    Logger.d("Replay not activated for this channel")
                                }
                            }, { error ->
                                Logger.e(error)
                            })
                    }, { e -> Logger.e(e) })
            }
        }, { e -> Logger.e(e) })
    }
}
