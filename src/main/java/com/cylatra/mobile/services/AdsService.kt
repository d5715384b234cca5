/*
 * Decides which video ad sequences to show as playback moves between streams, and also builds
 * banner ad options and loads IMA ads. The constructor subscribes to the account and config
 * streams to cache the user profile, premium flag, language and A/B ad behaviour, starts the
 * advertising ID lookup, and registers as a player listener. Each stream change goes through
 * onStreamChanged, which resolves the show genre for TV streams, then onStreamChangedInternal
 * compares the new stream with prevStream to choose a welcome, channel switch, TELE or VOD
 * dispatch. Dispatch builds an AdSequence from the video ads config, fills each URL through
 * formatUrl and hands it to the registered listeners, or reports the sequence finished when it is
 * empty; notifyAdSequenceFinished records the time that opens the channel switch ignore window.
 */
package com.cylatra.mobile.services

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cylatra.mobile.models.Account
import com.cylatra.mobile.models.ads.AdDescription
import com.cylatra.mobile.models.ads.AdSequence
import com.cylatra.mobile.models.ads.BannerAdOptions
import com.cylatra.mobile.playback.Stream
import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.playback.sources.TvChannelSource
import com.cylatra.mobile.playback.sources.VideoClipSource
import com.cylatra.mobile.playback.sources.VodChannelSource
import com.cylatra.mobile.services.telemetry.LoggingService
import com.cylatra.mobile.ui.ads.AbTestingAdBehaviour
import com.cylatra.mobile.util.DeviceUtils
import com.cylatra.mobile.util.Timestamp
import com.cylatra.mobile.util.random

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.Date
import java.util.Locale

import javax.inject.Singleton

import net.zenvevik.core.util.Logger

/**
 * Keeps its ad state in plain fields (listeners, prevStream, ignore-window timestamp); only the ad
 * behaviour and the welcome ad flag are persisted, in localStorage.
 */
@Singleton
class AdsService(
        private val context: Context,
        private val configService: ConfigService,
        private val userService: UserService,
        private val loggingService: LoggingService,
        private val epgService: EpgService,
        private val localStorage: LocalStorage,
        streamVideoPlayer: StreamVideoPlayer)
    : StreamVideoPlayer.StateChangedListener {

    companion object {

        /**
         * Placeholder tokens that formatUrl replaces in ad tag URLs: CACHEBUSTER with
         * milliseconds, both TIMESTAMP spellings with whole seconds, the rest with profile, stream
         * and genre values.
         */
        private const val CACHEBUSTER = "[CACHEBUSTER]"
        private const val TIMESTAMP = "[TIMESTAMP]"
        private const val TIMESTAMP_LOWER = "[timestamp]"
        private const val AGE = "[AGE]"
        private const val GENDER = "[GENDER]"
        private const val SEX = "[SEX]"
        private const val ZIP = "[ZIP]"
        private const val PLZ = "[PLZ]"
        private const val CANTON = "[CANTON]"
        private const val IDFA = "[IDFA]"
        private const val CHANNEL = "[CHANNEL]"
        private const val GENRE = "[GENRE]"
        /**
         * Unlike the tokens above, these are appended rather than replaced, and each starts with
         * '&', so the result is only a well-formed query when the tag URL already carries a '?'.
         */
        private const val GDPR = "&gdpr="
        private const val GDPR_CONSENT = "&gdpr_consent="

        /**
         * IAB TCF keys, read from the default SharedPreferences where a consent platform stores
         * them.
         */
        private const val IABTCF_GDPRAPPLIES = "IABTCF_gdprApplies"
        private const val IABTCF_TCSTRING = "IABTCF_TCString"

        /**
         * Location codes for getBannerAdOptions; any other value keeps the defaults, with no
         * location-specific enable flag applied.
         */
        const val BANNER_AD_LOCATION_MENU = 0
        const val BANNER_AD_LOCATION_SHOW_DETAILS = 1
        const val BANNER_AD_LOCATION_CHANNEL_LIST = 2

        /**
         * localStorage key holding the name of the drawn behaviour, so a tagged user keeps the
         * same behaviour across launches.
         */
        private const val KEY_AD_BEHAVIOUR = "KEY_AD_BEHAVIOUR_AUTUMN_2019"
        private const val KEY_WELCOME_AD_ENABLED = "KEY_WELCOME_AD_ENABLED"
    }

    /**
     * onDisplayVideoAd receives only non-empty sequences; onVideoAdSequenceFinishedOrEmpty
     * receives the sequence type, either straight from dispatch when nothing was added or through
     * notifyAdSequenceFinished.
     */
    interface VideoAdsListener {
        fun onDisplayVideoAd(adSequence: AdSequence?)
        fun onVideoAdSequenceFinishedOrEmpty(type: Int)
    }

    /**
     * Starts as DEFAULT and is recomputed each time urlConfig emits after an account emission.
     */
    var adBehaviour = AbTestingAdBehaviour.DEFAULT
    val imaSdkFactory: ImaSdkFactory
    /**
     * A hash set, so adding the same listener twice registers it once and call order among
     * listeners is unspecified.
     */
    private val videoAdsListeners = hashSetOf<VideoAdsListener>()
    private var account: Account? = null
    private var language = ""
    private var advertisingId = ""
    private var currentShowGenre = ""
    private var vodChannelsWithCustomAdTags: List<String> = arrayListOf()
    /**
     * Last stream handled by onStreamChangedInternal; null means none since the last account
     * emission, which makes the next stream trigger a welcome ad.
     */
    private var prevStream: Stream? = null
    private var isPremiumUser = false

    // Counts the consecutive VOD channel videos of the vod channel that is currently playing
    private var consecutiveVodChannelVideos = 0

    /**
     * Weights in percent; they must add up to 100 or createListForRandomPicking throws. With these
     * weights every newly tagged user gets WATCH_5_CHANNEL_SWITCH_ADS_IGNORE_30_MIN.
     */
    private val adBehaviourProbabilitiesMap = mapOf(
            Pair(AbTestingAdBehaviour.DEFAULT, 0),
            Pair(AbTestingAdBehaviour.WATCH_2_WELCOME_ADS, 0),
            Pair(AbTestingAdBehaviour.WATCH_2_CHANNEL_SWITCH_ADS_IGNORE_5_SEC, 0),
            Pair(AbTestingAdBehaviour.WATCH_3_CHANNEL_SWITCH_ADS_IGNORE_10_MIN, 0),
            Pair(AbTestingAdBehaviour.WATCH_3_CHANNEL_SWITCH_ADS_IGNORE_20_MIN, 0),
            Pair(AbTestingAdBehaviour.WATCH_3_CHANNEL_SWITCH_ADS_IGNORE_30_MIN, 0),
            Pair(AbTestingAdBehaviour.WATCH_5_CHANNEL_SWITCH_ADS_IGNORE_30_MIN, 100),
            Pair(AbTestingAdBehaviour.WATCH_5_CHANNEL_SWITCH_ADS_IGNORE_60_MIN, 0),
            Pair(AbTestingAdBehaviour.WATCH_5_CHANNEL_SWITCH_ADS_IGNORE_SESSION, 0)
    )

    /**
     * Server time when the last counting sequence finished; 0 means none yet, so the first channel
     * switch is never ignored.
     */
    private var lastChannelSwitchAdSequenceFinishTimestamp: Long = 0

    init {
        // Each account emission clears prevStream, so the next stream change is treated as a fresh
        // start and dispatches a welcome ad.
        userService.getAccountSubject().subscribe({
            account = it
            prevStream = null

            val userProfile = it.profileWrapper.profile.user
            isPremiumUser = userProfile.isPayingUser
            language = userProfile.language
            val accountType = it.type

            // Subscribed anew inside each account emission, because the behaviour depends on both
            // the config flag and the account type and premium state captured here.
            configService.urlConfig.subscribe({
                adBehaviour = getAdBehaviour(it.isAbTestingAutumn2019Active, accountType, isPremiumUser)
                loggingService.setAdBehaviour(adBehaviour)
                Logger.d("Ad behaviour is", adBehaviour)
            }, { Logger.e(it) })
        }, { Logger.e(it) })

        configService.videoAdsConfig.subscribe({
            vodChannelsWithCustomAdTags = it.vodChannelsWithCustomAdTags
        }, { Logger.e(it) })

        imaSdkFactory = ImaSdkFactory.getInstance()
        // Runs on the io scheduler; until it finishes, or if it fails or tracking is limited,
        // advertisingId stays empty and [IDFA] is replaced with nothing.
        loadAdvertisingId()

        // From here on every stream change reaches onStreamChanged.
        streamVideoPlayer.addStateChangedListener(this)
    }

    /**
     * Defaults to true when the flag has never been written.
     */
    fun isWelcomeAdEnabled() =
            localStorage.getBoolean(KEY_WELCOME_AD_ENABLED, true)

    fun setWelcomeAdEnabled(value: Boolean) {
        localStorage.setBoolean(KEY_WELCOME_AD_ENABLED, value)
        loggingService.setWelcomeAdEnabled(value)
    }

    /**
     * Disabled testing, anonymous accounts and premium users return DEFAULT without storing
     * anything. Otherwise a stored behaviour wins; valueOf throws if the stored name matches no
     * enum constant. Only when none is stored is one drawn and persisted.
     */
    private fun getAdBehaviour(abTestingAutumn2019Active: Boolean, accountType: Int, isPremiumUser: Boolean): AbTestingAdBehaviour {
        val locale = Locale.getDefault().language.lowercase()

        if (!abTestingAutumn2019Active) {
            Logger.d("Using DEFAULT ad behaviour (A/B testing is disabled)")
            return AbTestingAdBehaviour.DEFAULT
        }

        if (accountType == Account.TYPE_NEW) {
            Logger.d("Using DEFAULT ad behaviour (user is anonymous)")
            return AbTestingAdBehaviour.DEFAULT
        }

        if (isPremiumUser) {
            Logger.d("Using DEFAULT ad behaviour (user is premium)")
            return AbTestingAdBehaviour.DEFAULT
        }

        locale == "de"

        val storedAdBehaviour = localStorage.getString(KEY_AD_BEHAVIOUR, null)
        storedAdBehaviour?.let {
            Logger.d("Using previously stored ad behavior")
            return AbTestingAdBehaviour.valueOf(it)
        }

        // The list holds 100 entries, each behaviour repeated by its weight, so a uniform index in
        // 0..99 picks with those probabilities; with one weight of 100 every index yields that
        // behaviour.
        val distribution = createListForRandomPicking(adBehaviourProbabilitiesMap)
        val newAdBehaviour = distribution[(0..99).random()]
        localStorage.setString(KEY_AD_BEHAVIOUR, newAdBehaviour.name)
        Logger.d("Stored ad behaviour")

        // Logged only when a new behaviour is drawn, not when a stored one is reused.
        loggingService.logAbTestingEvent("tagged")
        return newAdBehaviour
    }

    /**
     * A weight of 0 adds nothing because '0 downTo 1' is an empty range; the list length equals
     * the weight sum, checked to be 100 first.
     */
    private fun <T> createListForRandomPicking(map: Map<T, Int>): List<T> {
        val distribution = mutableListOf<T>()

        if (map.values.sum() != 100) {
            throw IllegalStateException("The sum of the probabilities must be 100 (was ${map.values.sum()})")
        }

        for (prob in map) {
            for (count in prob.value downTo 1) {
                distribution.add(prob.key)
            }
        }

        return distribution
    }

    /**
     * Each loader serves one request: on load it emits the manager and completes the subject, or
     * destroys the manager if nobody is subscribed. Errors reach the subject only when someone is
     * subscribed.
     */
    private fun createLoader(subject: Subject<AdsManager>, adDisplayContainer: AdDisplayContainer): AdsLoader {
        val sdkSettings = imaSdkFactory.createImaSdkSettings()
        val adsLoader = imaSdkFactory.createAdsLoader(context, sdkSettings, adDisplayContainer)

        adsLoader.addAdsLoadedListener {
            val adsManager = it.adsManager

            // A PublishSubject does not replay, so a manager emitted with no subscriber would be
            // lost; destroying it releases it instead.
            if (subject.hasObservers()) {
                subject.onNext(adsManager)
            } else {
                adsManager.destroy()
            }

            subject.onComplete()
        }

        adsLoader.addAdErrorListener {
            if (subject.hasObservers()) {
                subject.onError(it.error)
            }
        }

        return adsLoader
    }

    /**
     * Paying users start with isAdEnabled false, and each location can only switch ads off further
     * through its config flag, never back on.
     */
    fun getBannerAdOptions(location: Int): Single<BannerAdOptions> = userService.getAccount().flatMap { account ->
        val profileWrapper = account.profileWrapper
        configService.bannerAdsConfig.map {
            val userProfile = profileWrapper.profile.user
            var isAdEnabled = !userProfile.isPayingUser
            // -1 marks a value that does not apply at this location; only SHOW_DETAILS sets a
            // duration and only CHANNEL_LIST a frequency.
            var bannerDuration: Long = -1
            var listBannerFrequency = -1
            val isTablet = DeviceUtils.isTablet(context)
            // Tablets get 320x160 and phones the standard banner; the menu location overrides both
            // with a medium rectangle.
            var adSize = if (isTablet) AdSize(320, 160) else AdSize.BANNER

            when (location) {
                AdsService.BANNER_AD_LOCATION_MENU -> {
                    isAdEnabled = isAdEnabled and it.isMenuAdEnabled
                    adSize = AdSize.MEDIUM_RECTANGLE
                }
                AdsService.BANNER_AD_LOCATION_SHOW_DETAILS -> {
                    isAdEnabled = isAdEnabled and it.isShowDetailsAdEnabled
                    // Scaled by 1000, so a configured 10 becomes 10000.
                    bannerDuration = it.showDetailsAdDuration * 1000L
                }
                AdsService.BANNER_AD_LOCATION_CHANNEL_LIST -> {
                    isAdEnabled = isAdEnabled and it.isChannelListAdEnabled
                    listBannerFrequency = it.channelListBannerAdFrequency
                }
            }

            BannerAdOptions(
                    isAdEnabled,
                    bannerDuration,
                    listBannerFrequency,
                    it.getBannerAdUnitId(userProfile.language),
                    adSize,
                    PublisherAdRequest.Builder()
                            .setGender(when {
                                // A null or empty gender maps to unknown; any non-empty value that
                                // is not male maps to female.
                                userProfile.gender.isNullOrEmpty() -> PublisherAdRequest.GENDER_UNKNOWN
                                userProfile.isMale -> PublisherAdRequest.GENDER_MALE
                                else -> PublisherAdRequest.GENDER_FEMALE
                            })
                            .setBirthday(Date(userProfile.birthDateTimestamp))
                            .build())
        }
    }

    fun addAdsListener(listener: VideoAdsListener) {
        videoAdsListeners.add(listener)
    }

    fun removeAdsListener(listener: VideoAdsListener) {
        videoAdsListeners.remove(listener)
    }

    /**
     * Only TYPE_CHANNEL_SWITCH checks the ignore window; VOD and recording types go straight to
     * building a sequence. If the window were 600 and the last sequence finished 300 earlier, 300
     * <= 600 and the ads are omitted.
     */
    private fun dispatchChannelSwitchAd(type: Int) {
        if (type == AdSequence.TYPE_CHANNEL_SWITCH) {
            val channelSwitchIgnored = if (lastChannelSwitchAdSequenceFinishTimestamp == 0L) {
                false
            } else {
                val elapsedSeconds = Timestamp.serverTime() - lastChannelSwitchAdSequenceFinishTimestamp
                val ignoreSwitchAdDueToElapedTime = elapsedSeconds <= adBehaviour.channelListAdIgnoreDurationSeconds
                if (ignoreSwitchAdDueToElapedTime) {
                    Logger.d("Ignored the dispatch of the channel switch ads (elapsed: $elapsedSeconds seconds, configured: ${adBehaviour.channelListAdIgnoreDurationSeconds} seconds)")
                }
                ignoreSwitchAdDueToElapedTime
            }

            if (channelSwitchIgnored) {
                // Logs omission events for positions 0 and 1 in a fresh logging session, so an
                // ignored switch still shows up in telemetry.
                loggingService.createVideoAdLoggingSession(0)
                loggingService.logVideoAdEvent(LoggingService.EVENT_VIDEO_AD_OMITTED, type, 0, 0, 0, 0)
                loggingService.logVideoAdEvent(LoggingService.EVENT_VIDEO_AD_OMITTED, type, 1, 0, 0, 0)
                // Only this behaviour lets an omitted switch restart the window, so quick
                // successive switches stay suppressed until a pause longer than the window.
                if (adBehaviour == AbTestingAdBehaviour.WATCH_2_CHANNEL_SWITCH_ADS_IGNORE_5_SEC) {
                    saveLastChannelSwitchAdSequenceFinishTimestamp(type)
                }
                return
            }
        }

        // The behaviour's sequence size picks the slots: 2 takes slots 1 and 2; 3 adds the N ad
        // after slot 2; 5 adds five N ads. Any other size leaves the sequence empty, which is
        // reported as finished.
        configService.videoAdsConfig.observeOn(AndroidSchedulers.mainThread()).subscribe { config ->
            val adSequence = AdSequence(type, false)

            if (type == AdSequence.TYPE_CHANNEL_SWITCH) {
                when (adBehaviour.channelListAdSequenceSize) {
                    2 -> {
                        if (config.isChannelSwitch1Enabled(isPremiumUser)) {
                            adSequence.add(AdDescription(formatUrl(config.getChannelSwitch1Ad(language)), config.getChannelSwitch1SkipDelay(isPremiumUser)))
                        }
                        if (config.isChannelSwitch2Enabled(isPremiumUser)) {
                            adSequence.add(AdDescription(formatUrl(config.getChannelSwitch2Ad(language)), config.getChannelSwitch2SkipDelay(isPremiumUser)))
                        }
                    }
                    3 -> {
                        if (config.isChannelSwitch1Enabled(isPremiumUser)) {
                            adSequence.add(AdDescription(formatUrl(config.getChannelSwitch1Ad(language)), config.getChannelSwitch1SkipDelay(isPremiumUser)))
                        }
                        if (config.isChannelSwitch2Enabled(isPremiumUser)) {
                            adSequence.add(AdDescription(formatUrl(config.getChannelSwitch2Ad(language)), config.getChannelSwitch2SkipDelay(isPremiumUser)))
                            // The N ad reuses the slot 2 skip delay and is added only when slot 2
                            // is enabled.
                            adSequence.add(AdDescription(formatUrl(config.channelSwitchNAd), config.getChannelSwitch2SkipDelay(isPremiumUser)))
                        }
                    }
                    5 -> {
                        if (config.isChannelSwitch2Enabled(isPremiumUser)) {
                            for (i in 1..5) {
                                adSequence.add(AdDescription(formatUrl(config.channelSwitchNAd), config.getChannelSwitch2SkipDelay(isPremiumUser)))
                            }
                        }
                    }
                }
            } else {
                // vod channel or video clip
                if (config.isChannelSwitch1Enabled(isPremiumUser)) {
                    // VOD and recording sequences ignore the behaviour's size and take at most
                    // slots 1 and 2.
                    adSequence.add(AdDescription(formatUrl(config.getChannelSwitch1Ad(language)), config.getChannelSwitch1SkipDelay(isPremiumUser)))
                }
                if (config.isChannelSwitch2Enabled(isPremiumUser)) {
                    adSequence.add(AdDescription(formatUrl(config.getChannelSwitch2Ad(language)), config.getChannelSwitch2SkipDelay(isPremiumUser)))
                }
            }

            // An empty sequence still produces a finish callback, so listeners hear about it and,
            // for channel switches, the ignore window restarts.
            if (adSequence.hasNext()) {
                Logger.d("Dispatched channel switch ads")
                videoAdsListeners.forEach { l -> l.onDisplayVideoAd(adSequence) }
            } else {
                Logger.d("Ad sequence is empty")
                notifyAdSequenceFinished(type)
            }
        }
    }

    private fun dispatchWelcomeAd() {
        // Premium users who switched the welcome ad off get nothing, not even an omission event;
        // the behaviour check below does log one.
        if (isPremiumUser && !isWelcomeAdEnabled()) {
            Logger.d("Didn't dispatch the welcome ad because the current user is premium and selected this option")
            return
        }

        if (!adBehaviour.displayWelcomeAds) {
            Logger.d("Didn't dispatch the welcome ad because of the current ad behaviour")
            loggingService.createVideoAdLoggingSession(0)
            loggingService.logVideoAdEvent(LoggingService.EVENT_VIDEO_AD_OMITTED, AdSequence.TYPE_WELCOME, 0, 0, 0, 0)
            return
        }

        configService.videoAdsConfig.observeOn(AndroidSchedulers.mainThread()).subscribe { config ->
            val adSequence = AdSequence(AdSequence.TYPE_WELCOME, adBehaviour.completeWelcomeAdSequenceOnSkip)

            if (config.isWelcome1Enabled(isPremiumUser)) {
                adSequence.add(AdDescription(formatUrl(config.getWelcome1Ad(language)), config.getWelcome1SkipDelay(isPremiumUser)))
            }

            if (config.isWelcome2Enabled(isPremiumUser)) {
                adSequence.add(AdDescription(formatUrl(config.getWelcome2Ad(language)), config.getWelcome2SkipDelay(isPremiumUser)))
            }

            if (adSequence.hasNext()) {
                Logger.d("Dispatched welcome ads")
                videoAdsListeners.forEach { l -> l.onDisplayVideoAd(adSequence) }
            } else {
                Logger.d("Ad sequence is empty")
                notifyAdSequenceFinished(AdSequence.TYPE_WELCOME)
            }
        }
    }

    /**
     * At most one ad, whose tag is chosen by the program type of the video.
     */
    private fun dispatchTeleAd(programType: String) {
        configService.videoAdsConfig.observeOn(AndroidSchedulers.mainThread()).subscribe { config ->
            val adSequence = AdSequence(AdSequence.TYPE_TELE, false)

            if (config.isTeleAdEnabled(isPremiumUser)) {
                adSequence.add(AdDescription(formatUrl(config.getCylatraAd(programType)), config.getTeleSkipDelay(isPremiumUser)))
            }

            if (adSequence.hasNext()) {
                Logger.d("Dispatched TELE ads")
                videoAdsListeners.forEach { l -> l.onDisplayVideoAd(adSequence) }
            } else {
                Logger.d("Ad sequence is empty")
                notifyAdSequenceFinished(AdSequence.TYPE_TELE)
            }
        }
    }

    /**
     * At most one ad, taken from the channel's own entry in the video ads config.
     */
    private fun dispatchVodChannelCustomTagAd(channelId: String) {
        configService.videoAdsConfig.observeOn(AndroidSchedulers.mainThread()).subscribe { config ->

            val adSequence = AdSequence(AdSequence.TYPE_VOD, false)

            if (config.isVodChannelAdEnabled(channelId, isPremiumUser)) {
                adSequence.add(AdDescription(formatUrl(config.getVodChannelAd(channelId, language)), config.getVodChannelSkipDelay(channelId, isPremiumUser)))
            }

            if (adSequence.hasNext()) {
                Logger.d("Dispatched vod channel custom tag ads for", channelId)
                videoAdsListeners.forEach { l -> l.onDisplayVideoAd(adSequence) }
            } else {
                Logger.d("Ad sequence is empty for", channelId)
                notifyAdSequenceFinished(AdSequence.TYPE_VOD)
            }
        }
    }

    /**
     * Ads come only when the counter equals the interval exactly: with interval 3 the counter goes
     * 1, 2, 3, then resets to 0 and dispatches. When ads are disabled for the channel, the counter
     * is not reset here.
     */
    private fun dispatchVodChannelAd(vodChannelId: String) {
        configService.videoAdsConfig.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it.vodChannelAdInterval == consecutiveVodChannelVideos && it.isAdEnabledForVodChannel(vodChannelId)) {
                consecutiveVodChannelVideos = 0
                Logger.d("Will dispatch channel switch ads")
                // Dispatched as TYPE_VOD, so the channel switch ignore window does not apply.
                dispatchChannelSwitchAd(AdSequence.TYPE_VOD)
            } else {
                Logger.d("Will not dispatch channel switch ads")
            }
        }
    }

    /**
     * A new subject and loader per request; requestAds runs before the subject is returned, and a
     * manager that arrives with no subscriber is destroyed.
     */
    fun requestAd(request: AdsRequest, adDisplayContainer: AdDisplayContainer): Observable<AdsManager> {
        val subject = PublishSubject.create<AdsManager>()
        val loader = createLoader(subject, adDisplayContainer)
        loader.requestAds(request)
        return subject
    }

    /**
     * Called by the dispatch methods on empty sequences and public for callers that finish a
     * sequence; timestamp first, then listeners.
     */
    fun notifyAdSequenceFinished(type: Int) {
        saveLastChannelSwitchAdSequenceFinishTimestamp(type)
        videoAdsListeners.forEach { l -> l.onVideoAdSequenceFinishedOrEmpty(type) }
    }

    private fun saveLastChannelSwitchAdSequenceFinishTimestamp(type: Int) {
        // The welcome sequence restarts the channel switch ignore window only when the behaviour
        // says so. TYPE_TELE, TYPE_VOD and TYPE_RECORDING never touch it.
        if ( (type == AdSequence.TYPE_WELCOME && adBehaviour.countWelcomeAdTowardsIgnoreDuration) || type == AdSequence.TYPE_CHANNEL_SWITCH) {
            lastChannelSwitchAdSequenceFinishTimestamp = Timestamp.serverTime()
            Logger.d("Saved the timestamp of when the channel switch ad sequence finished")
        }
    }

    override fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {

    }

    override fun onProgressChanged(stream: Stream, progress: Int) {

    }

    /**
     * The show at the stream's start time and its category are looked up; doFinally runs
     * onStreamChangedInternal after success, error or empty completion, so the genre is settled
     * before any ad URL is built.
     */
    override fun onStreamChanged(stream: Stream) {
        if (stream is TvChannelSource.TvStream) {
            epgService.getShowsAtTime(stream.channelGroupId, stream.streamStartTimestamp)
                    .flatMap { epgService.getShowCategory(it.now.categoryId) }
                    .doFinally { onStreamChangedInternal(stream) }
                    .subscribe({ category ->
                        currentShowGenre = category.description
                    }, { e ->
                        Logger.e(e)
                        currentShowGenre = ""
                    }, {
                        currentShowGenre = ""
                    })
        } else {
            currentShowGenre = ""
            onStreamChangedInternal(stream)
        }
    }

    /**
     * prevStream is assigned at the end in every branch, so dispatch decisions here compare
     * against the stream before this one.
     */
    private fun onStreamChangedInternal(stream: Stream) {
        val prevStreamLocal = prevStream

        if (prevStreamLocal == null) {
            // Dispatch ad only if a previous channel didn't exist. This means that the user just started using the app.
            dispatchWelcomeAd()
        } else {
            // A TV stream after another TV stream dispatches only when the source differs; after
            // any other kind of stream it always dispatches.
            if (stream is TvChannelSource.TvStream) {
                when (prevStreamLocal) {
                    is TvChannelSource.TvStream -> {
                        if (stream.sourceId != prevStreamLocal.sourceId) {
                            dispatchChannelSwitchAd(AdSequence.TYPE_CHANNEL_SWITCH)
                        }
                    }
                    else -> dispatchChannelSwitchAd(AdSequence.TYPE_CHANNEL_SWITCH)
                }
            } else if (stream is VodChannelSource.VodStream) {
                // A VOD stream after a non-VOD stream matches no branch, so no ad is dispatched
                // and the counter is left as it was.
                when (prevStreamLocal) {
                    is VodChannelSource.VodStream -> {
                        // Streams of the "cylatra" source get a TELE ad for every new video, chosen
                        // by its program type. The double-bang operators throw if video or
                        // programType is null.
                        if (stream.sourceId == "cylatra") {
                            if (stream.video!!.id != prevStreamLocal.video!!.id) {
                                dispatchTeleAd(stream.video!!.info.programType!!)
                            }
                        } else if (vodChannelsWithCustomAdTags.contains(stream.sourceId)) {
                            if (stream.video!!.id != prevStreamLocal.video!!.id) {
                                dispatchVodChannelCustomTagAd(stream.sourceId)
                            }
                        } else {
                            // Replaying the same video resets the counter to 0 instead of
                            // advancing it.
                            if (stream.sourceId == prevStreamLocal.sourceId) {
                                if (stream.video!!.id != prevStreamLocal.video!!.id) {
                                    consecutiveVodChannelVideos += 1
                                    dispatchVodChannelAd(stream.sourceId)
                                } else {
                                    consecutiveVodChannelVideos = 0
                                }
                            } else {
                                // A new vod channel has started
                                consecutiveVodChannelVideos = 0
                            }
                        }
                    }
                }
            } else if (stream is VideoClipSource.VideoClipStream) {
                // Every video clip stream triggers a recording-type sequence, whatever the
                // previous stream was, without the ignore window.
                dispatchChannelSwitchAd(AdSequence.TYPE_RECORDING)
            }
        }

        prevStream = stream
    }

    @SuppressLint("CheckResult")
    private fun loadAdvertisingId() {
        // The ID lookup blocks, so it runs on the io scheduler; exceptions are logged inside and
        // leave advertisingId empty.
        Completable.fromAction {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                if (!adInfo.isLimitAdTrackingEnabled) {
                    advertisingId = adInfo.id
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { Logger.e(it) })
    }

    /**
     * Every occurrence of each token is replaced, and each timestamp is read separately. For
     * example '?c=[CACHEBUSTER]&t=[TIMESTAMP]' gets milliseconds, then whole seconds. Without an
     * account the profile tokens stay in the URL as written.
     */
    private fun formatUrl(url: String): String {
        var formattedUrl = url.replace(CACHEBUSTER, System.currentTimeMillis().toString())
                .replace(TIMESTAMP, (System.currentTimeMillis() / 1000).toString())
                .replace(TIMESTAMP_LOWER, (System.currentTimeMillis() / 1000).toString())
                .replace(IDFA, advertisingId)

        account?.apply {
            val userProfile = this.profileWrapper.profile.user
            formattedUrl = formattedUrl.replace(AGE, userProfile.ageInYears.toString())
            formattedUrl = formattedUrl.replace(GENDER, userProfile.gender ?: "")
            formattedUrl = formattedUrl.replace(SEX, userProfile.gender ?: "")
            formattedUrl = formattedUrl.replace(ZIP, userProfile.zip ?: "")
            formattedUrl = formattedUrl.replace(PLZ, userProfile.zip ?: "")
            formattedUrl = formattedUrl.replace(CANTON, userProfile.canton ?: "")
        }

        prevStream?.apply {
            // Uses whatever prevStream holds when the URL is built.
            formattedUrl = formattedUrl.replace(CHANNEL, this.sourceId)
        }

        // The last non-empty segment after splitting on '/' is used, so 'Film/Comedy/' gives
        // 'Comedy'.
        val channelGenre = currentShowGenre.split("/").dropLastWhile { it.isEmpty() }
        if (channelGenre.isNotEmpty()) {
            formattedUrl = formattedUrl.replace(GENRE, channelGenre.last())
        }

        // Extra parameters: gdpr parameters
        var sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // -1 stands for an absent key; otherwise the value is appended, so 1 gives '&gdpr=1'.
        val gdprApplies = sharedPreferences.getInt(IABTCF_GDPRAPPLIES, -1)
        if (gdprApplies != -1) {
            formattedUrl += "$GDPR$gdprApplies"
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The consent string is appended as stored, without URL encoding.
        val tcString = sharedPreferences.getString(IABTCF_TCSTRING, null)
        if (tcString != null) {
            formattedUrl += "$GDPR_CONSENT$tcString"
        }

        return formattedUrl
    }
}
