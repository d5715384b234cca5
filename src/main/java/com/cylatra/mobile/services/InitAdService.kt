/*
 * Picks one start-up ad campaign for the current user, loads its assets and reports the outcome to
 * the logging service and Google Analytics. getSpec is the entry point: it fetches the campaign
 * list from the configured URL and keeps the first spec that passes the filters in the spec field.
 * logEvent, computeDelayMilliseconds and setAsDisplayed all read that field, so they rely on
 * getSpec having run. getSpec fills a SimpleInitAdSpec step by step (delay, colour, background
 * bitmap, overlay markup, click URL) and returns early on failure, which leaves the defaults in
 * place. Ids of campaigns already shown are kept as a JSON list in localStorage and give repeat
 * displays a shorter delay.
 */
package com.cylatra.mobile.services

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.cylatra.mobile.api.InitAdApi
import com.cylatra.mobile.models.InitAdImageSpec
import com.cylatra.mobile.models.InitAdSpec
import com.cylatra.mobile.models.user.User
import com.cylatra.mobile.services.telemetry.LoggingService
import com.cylatra.mobile.util.HttpCodeException
import com.cylatra.mobile.util.Timestamp
import com.cylatra.mobile.util.isBetween

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.NoSuchElementException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.rx2.await

import net.zenvevik.core.util.Logger

import org.threeten.bp.LocalDateTime

/**
 * Bridges Glide's callback target into a suspend function. It resumes with the bitmap when the
 * image is ready, and throws a RuntimeException when loading fails. The request is bound to this
 * Context.
 */
suspend fun Context.getBitmap(url: String): Bitmap {
    return suspendCoroutine {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        it.resume(bitmap)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        it.resumeWithException(RuntimeException("Couldn't load image"))
                    }
                })
    }

}

class InitAdService(
        private val context: Context,
        private val initAdApi: InitAdApi,
        private val configService: ConfigService,
        private val userService: UserService,
        private val loggingService: LoggingService,
        private val localStorage: LocalStorage
) {
    companion object {
        const val EVENT_TYPE_START = 0
        const val EVENT_TYPE_CLICK = 1
        const val EVENT_TYPE_ERROR = 2

        const val ERROR_GENERIC = 0
        const val ERROR_SPEC_LOAD = 1
        const val ERROR_SPEC_PARSE = 2
        const val ERROR_BACKGROUND_LOAD = 3
        const val ERROR_OVERLAY_LOAD = 4
        const val ERROR_OVERLAY_PARSE = 5

        /**
         * Used once the campaign id is already in the stored list of displayed ids. A first
         * display waits DELAY_FIRST_DISPLAY_MS instead.
         */
        private const val DELAY_DISPLAY_MS = 3 * 1000L
        private const val DELAY_FIRST_DISPLAY_MS = 5 * 1000L

        /**
         * The localStorage key holds a Gson-encoded JSON array of campaign ids.
         */
        private const val KEY_DISPLAYED_AD_IDS = "KEY_DISPLAYED_AD_IDS"

        private const val AD_TYPE_NEUTRAL = "NEUTRAL"
        private const val AD_TYPE_PERSONAL = "PERSONAL"
    }

    /**
     * Set only when the campaign chain in getSpec succeeds, and read by logEvent and the delay and
     * display helpers.
     */
    private var spec: InitAdSpec? = null

    private val gson = Gson()

    private val tracker: Tracker = GoogleAnalytics.getInstance(context).newTracker("UA-XXXXXXXX-X")

    /**
     * Always returns a SimpleInitAdSpec. Any field not reached before an early return keeps its
     * default value.
     */
    suspend fun getSpec(): SimpleInitAdSpec {
        val simpleSpec = SimpleInitAdSpec()
        val user = userService.getAccount().await().profileWrapper.profile.user

        try {
            // Filters run in order on each spec. A null minAge or maxAge means there is no bound,
            // so a 17-year-old is dropped only when minAge is 18 or more. firstOrError turns
            // "nothing matched" into a NoSuchElementException.
            spec = configService.urlConfig
                    .subscribeOn(Schedulers.io())
                    .flatMap { config -> initAdApi.getSpec(config.initAdSpecsUrl) }
                    .flatMapObservable { Observable.fromIterable(it) }
                    // enabled flag set?
                    .filter { it.enabled }
                    // in date interval?
                    .filter { LocalDateTime.now().isBetween(it.startDateTime(), it.endDateTime()) }
                    // language included?
                    .filter { user.language in it.languages }
                    // above min age?
                    .filter { it.minAge == null || user.ageInYears >= it.minAge!! }
                    // below max age?
                    .filter { it.maxAge == null || user.ageInYears <= it.maxAge!! }
                    // excluded gender?
                    .filter { it.excludedGender == null || user.gender != it.excludedGender }
                    // first satisfying spec
                    .firstOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .await()
        } catch (e: Exception) {
            Logger.e(e)
            // log error, except if it is due to being empty
            if (e !is NoSuchElementException) {
                // HttpCodeException maps to a spec load error and JsonParseException to a spec
                // parse error. Anything else is logged as generic, with the exception and its
                // message as text.
                when (e) {
                    is HttpCodeException -> logEvent(EVENT_TYPE_ERROR, ERROR_SPEC_LOAD)
                    is JsonParseException -> logEvent(EVENT_TYPE_ERROR, ERROR_SPEC_PARSE)
                    else -> logEvent(EVENT_TYPE_ERROR, ERROR_GENERIC, "$e (${e.message})")
                }
            }
            return simpleSpec
        }

        // if there's no impression URL, don't show the ad
        if (spec?.trackingSpec?.linksSpec?.impressionUrls?.get(user.language) != null) {
            // The START branch of logEvent also requests the impression URL. The -1 fills
            // errorCode, which that branch does not read.
            logEvent(EVENT_TYPE_START, -1)
        } else {
            Logger.e("Couldn't load impression URL")
            logEvent(EVENT_TYPE_ERROR, ERROR_SPEC_PARSE)
            return simpleSpec
        }

        // compute delay
        simpleSpec.delayMilliseconds = computeDelayMilliseconds()

        // try to set background color
        try {
            // Color.parseColor throws on a value it cannot parse. The exception is caught, so the
            // default black from SimpleInitAdSpec stays.
            simpleSpec.backgroundColor = Color.parseColor(spec?.backgroundColor)
        } catch (e: Exception) {
            Logger.e("Couldn't load background color: $e")
        }

        // try to set background image, try other languages in case of loading error
        val backgroundImageUrls = getImageUrls(spec!!.backgroundSpec)
        // Keeps its initial value unless some background load succeeds. The overlay loop only
        // tries the entry whose key equals it.
        var loadedLanguage = ""
        // Walks the map in insertion order, so the user's language comes first and then "en". For
        // example, with a "de" user whose image fails, the "en" image is tried, and each failure
        // logs ERROR_BACKGROUND_LOAD.
        for ((language, url) in backgroundImageUrls) {
            try {
                simpleSpec.backgroundBitmap = context.getBitmap(url)
            } catch (e: Exception) {
                Logger.e("Couldn't load background image for language $language: $url: $e")
                logEvent(EVENT_TYPE_ERROR, ERROR_BACKGROUND_LOAD)
                continue
            }

            Logger.d("Loaded background image for language $language: $url")
            loadedLanguage = language
            break
        }

        // try to set overlay image for the language of the loaded background image
        val overlayImageUrls = getImageUrls(spec!!.overlaySpec)
        // Filtering to loadedLanguage means at most one overlay request, and the overlay language
        // matches the background that loaded.
        for ((language, url) in overlayImageUrls.filter { (language, _) -> language == loadedLanguage }) {
            try {
                // The fetched text gets fixed 100% dimensions and the user's first name, gender,
                // zip and age filled into its placeholders.
                simpleSpec.overlayImageData = initAdApi.getImage(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .await()
                        .replace("{{width}}", "100%")
                        .replace("{{height}}", "100%")
                        .replace("{{firstname}}", user.firstName)
                        .replace("{{gender}}", user.gender)
                        .replace("{{zip}}", user.zip)
                        .replace("{{age}}", "${user.ageInYears}")
            } catch (e: Exception) {
                Logger.e("Couldn't load overlay image for language $language: $url: $e")
                logEvent(EVENT_TYPE_ERROR, ERROR_OVERLAY_LOAD)
                continue
            }

            Logger.d("Loaded overlay image for language $language: $url")
            break
        }

        // try to set clickable area URL, if none is set we accept it and just don't show clickable area
        try {
            // A missing click URL becomes an empty string through orEmpty instead of failing.
            // %%CACHEBUSTER%% is replaced with the local time, so each resulting URL differs.
            simpleSpec.clickableAreaUrl = spec!!.trackingSpec.linksSpec.clickUrls[user.language]
                    .orEmpty()
                    .replace("%%CACHEBUSTER%%", "${Timestamp.localTime()}")

            Logger.d("Loaded clickable area URL for language ${user.language}: ${simpleSpec.clickableAreaUrl}")
        } catch (e: Exception) {
            Logger.e("Couldn't load clickable area URL for language ${user.language}: $e")
            logEvent(EVENT_TYPE_ERROR, ERROR_GENERIC, "No clickable area info found")
        }

        // only mark as displayed if background and overlay are set
        if (simpleSpec.backgroundBitmap == null || simpleSpec.overlayImageData.isNullOrEmpty()) {
            // A spec returned here still carries the delay, colour and possibly the click URL.
            return simpleSpec
        }

        // mark spec (i.e. campaign) as displayed
        setAsDisplayed()

        return simpleSpec
    }

    /**
     * Gson returns null for a null JSON string, so before any ad has been stored the result is the
     * 5 s first-display delay. If the stored list holds this spec's id, the result is 3 s.
     */
    private fun computeDelayMilliseconds(): Long {
        val key = KEY_DISPLAYED_AD_IDS
        val json = localStorage.getString(key, null)
        val displayedAdIds: List<String>? = gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
        return if (displayedAdIds?.contains(spec?.id) == true) {
            DELAY_DISPLAY_MS
        } else {
            DELAY_FIRST_DISPLAY_MS
        }
    }

    /**
     * Skips ids already present, so the stored list never holds duplicates. Otherwise it copies
     * the stored list, appends this id and writes the whole array back, for example ["a"] becoming
     * ["a","b"].
     */
    private fun setAsDisplayed() {
        val key = KEY_DISPLAYED_AD_IDS
        val json = localStorage.getString(key, null)
        Logger.d(json)

        val displayedAdIds: List<String>? = gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
        // if already set, return
        if (displayedAdIds?.contains(spec!!.id) == true) {
            return
        }

        // otherwise add current ad ID
        val newDisplayedAdIds = ArrayList<String>()
        if (displayedAdIds != null) {
            newDisplayedAdIds.addAll(displayedAdIds)
        }
        newDisplayedAdIds.add(spec!!.id)

        val newJson = gson.toJson(newDisplayedAdIds)
        Logger.d(newJson)
        localStorage.setString(key, newJson)
    }

    /**
     * Builds an insertion-ordered map from neutralImage only. A user with "fr" gets {fr, en}, and
     * an "en" user gets just {en}. A language missing from neutralImage still gets an entry with
     * an empty URL.
     */
    private suspend fun getImageUrls(initAdImageSpec: InitAdImageSpec): LinkedHashMap<String, String> {
        // user's language first, then English if it is not the user's language (neutral images only)
        val languageUrls = LinkedHashMap<String, String>()
        val userLanguage = userService.getAccount().await().profileWrapper.profile.user.language
        languageUrls.putAll(mapOf(userLanguage to (initAdImageSpec.neutralImage[userLanguage] ?: "")))

        // only add English images if English was not the user's language anyways
        if (userLanguage != "en") {
            languageUrls.putAll(mapOf("en" to (initAdImageSpec.neutralImage["en"] ?: "")))
        }

        return languageUrls
    }

    suspend fun logEvent(eventType: Int, errorCode: Int? = null, errorMessage: String? = null) {
        val user = userService.getAccount().await().profileWrapper.profile.user
        // A name no longer than the spec's maxFirstNameLength (12 when there is no spec or limit)
        // counts as personal. For example, a 14-character name with no limit gives NEUTRAL.
        val adType = if (user.firstName.length <= (spec?.maxFirstNameLength ?: 12)) AD_TYPE_PERSONAL else AD_TYPE_NEUTRAL
        val cylatraTrackingId = spec?.trackingSpec?.cylatraSpec?.trackingId

        // Null whenever there is no spec or no impression URL for the user's language, and the
        // START branch then skips the network call.
        val impressionUrl = spec
                ?.trackingSpec
                ?.linksSpec
                ?.impressionUrls
                ?.get(user.language)
                ?.replace("%%CACHEBUSTER%%", "${Timestamp.localTime()}")

        when (eventType) {
            EVENT_TYPE_START -> {
                loggingService.logInitAdEvent(cylatraTrackingId, "STARTED", adType, -1)
                sendGoogleAnalyticsLog("Loading Ad Impression", null, cylatraTrackingId, adType, user)

                if (impressionUrl != null && impressionUrl.isNotEmpty()) {
                    // A failed impression request is only written to Logger and is not rethrown,
                    // so getSpec continues.
                    try {
                        initAdApi.call(impressionUrl)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .await()
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                }
            }
            EVENT_TYPE_CLICK -> {
                loggingService.logInitAdEvent(cylatraTrackingId, "CLICKED", adType, -1)
                sendGoogleAnalyticsLog("Loading Ad Interaction", null, cylatraTrackingId, adType, user)
            }
            EVENT_TYPE_ERROR -> {
                // Unknown or generic codes fall back to the caller's errorMessage. The logging
                // service receives 0 when errorCode is null.
                val errorCodeMessage = when (errorCode) {
                    ERROR_SPEC_LOAD -> "Definitions File Load Error (code: $errorCode)"
                    ERROR_SPEC_PARSE -> "Definitions File Parse Error (code: $errorCode)"
                    ERROR_BACKGROUND_LOAD -> "Background Image Load Error (code: $errorCode)"
                    ERROR_OVERLAY_LOAD -> "SVG Load Error (code: $errorCode)"
                    ERROR_OVERLAY_PARSE -> "SVG Parse Error (code: $errorCode)"
                    else -> errorMessage
                }
                loggingService.logInitAdEvent(cylatraTrackingId, "ERROR", adType, errorCode ?: 0)
                sendGoogleAnalyticsLog("Loading Ad Error", errorCodeMessage, cylatraTrackingId, adType, user)
            }
        }
    }

    /**
     * Sends one event under category "Loading Ad". The label and custom dimension 1 are set only
     * when non-null, and dimensions 2 to 5 are always set.
     */
    private fun sendGoogleAnalyticsLog(action: String, label: String?, trackingId: String?, adType: String, user: User) {
        val builder = HitBuilders.EventBuilder()
        builder.setCategory("Loading Ad")
        builder.setAction(action)
        label?.let { builder.setLabel(it) }
        trackingId?.let { builder.setCustomDimension(1, it) }
        builder.setCustomDimension(2, "Android Mobile")
        builder.setCustomDimension(3, user.language)
        builder.setCustomDimension(4, adType)
        builder.setCustomDimension(5, user.gender)
        tracker.send(builder.build())
    }

    /**
     * Maps gender "m" and "f" to their own image maps, and any other value to the neutral map.
     */
    private fun InitAdImageSpec.forUser(user: User): Map<String, String> {
        return when (user.gender) {
            "m" -> maleImage
            "f" -> femaleImage
            else -> neutralImage
        }
    }
}
