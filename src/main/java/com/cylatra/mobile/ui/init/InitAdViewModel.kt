/*
 * Runs a startup ad screen: on create it starts a ten-second fallback timer and, in a coroutine,
 * loads the user's paying status and an ad spec, then exposes the spec's image, overlay, color and
 * link through bindable properties. Whichever path gets there first calls completeInit, which
 * tells the delegate once: the timer, the spec path (after the spec's delay when the configuration
 * is valid) or an error. The welcome-ad toggle writes straight through to AdsService. Event
 * logging runs on separate coroutines whose failures are only logged.
 */
package com.cylatra.mobile.ui.init

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.databinding.Bindable
import com.cylatra.mobile.BR
import com.cylatra.mobile.services.AdsService
import com.cylatra.mobile.services.InitAdService
import com.cylatra.mobile.services.SimpleInitAdSpec
import com.cylatra.mobile.services.UserService
import com.cylatra.mobile.services.telemetry.LoggingService
import com.cylatra.mobile.ui.base.StatefulViewModel
import com.cylatra.mobile.ui.util.notifyChange
import java.util.concurrent.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import net.zenvevik.core.util.Logger

class InitAdViewModel(private val initAdService: InitAdService, private val userService: UserService, private val adsService: AdsService, private val loggingService: LoggingService) : StatefulViewModel() {
    var delegate: Delegate? = null
    var initCompleted: Boolean = false
        private set

    @get:Bindable val version: String = "6.20.19 (216)"
    /**
     * Snapshot of the service setting taken in onCreate, so the screen can still show the starting
     * state after the user toggles.
     */
    @get:Bindable var welcomeAdInitiallyEnabled: Boolean by notifyChange(false, BR.welcomeAdInitiallyEnabled)
    /**
     * Has no backing field and reads AdsService on every get. The setter writes, notifies and logs
     * only when the value differs, so assigning the current value does nothing.
     */
    @get:Bindable var welcomeAdEnabled: Boolean
            get() = adsService.isWelcomeAdEnabled()
            set(value) {
                if (adsService.isWelcomeAdEnabled() != value) {
                    adsService.setWelcomeAdEnabled(value)
                    notifyPropertyChanged(BR.welcomeAdEnabled)

                    logWelcomeAdToggleClicked(value)
                }
            }
    @get:Bindable var backgroundImage: Drawable? by notifyChange(null, BR.backgroundImage)
        private set
    @get:Bindable var overlayImageData: String? by notifyChange(null, BR.overlayImageData)
        private set
    @get:Bindable var backgroundColor: Int? by notifyChange(0, BR.backgroundColor)
        private set
    @get:Bindable var premiumUser: Boolean by notifyChange(false, BR.premiumUser)
        private set
    @get:Bindable var validConfiguration: Boolean by notifyChange(false, BR.validConfiguration)
        private set
    var clickableAreaUrl: String = ""
        private set
    /**
     * Starts at the fallback limit and is replaced by the spec's delay, after which the delegate
     * is told to re-read it.
     */
    var duration: Long = TIMEOUT_MILLIS
    private val timeoutHandler = Handler()
    var progressPercentage: Float = 0f

    override fun onCreate(context: Context) {
        super.onCreate(context)
        welcomeAdInitiallyEnabled = adsService.isWelcomeAdEnabled()
        // This assigns the value just read from the service, so the setter's change check skips it
        // and no toggle event is logged at startup.
        welcomeAdEnabled = welcomeAdInitiallyEnabled
        init()
    }

    override fun onDestroy() {
        // Drops any pending timeout so completeInit is not posted after destroy.
        timeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun onActivityStarted() {
        loggingService.startLogging()
    }

    fun onActivityStopped() {
        loggingService.stopLogging()
    }

    private fun init() {
        // Clears an earlier timeout so only one fallback is pending.
        timeoutHandler.removeCallbacksAndMessages(null)
        timeoutHandler.postDelayed({
            Logger.d("Timeout")
            completeInit()
        }, TIMEOUT_MILLIS)

        GlobalScope.launch(asyncUiContext) {
            try {
                premiumUser = userService.getAccount().await().profileWrapper.profile.user.isPayingUser
                // A spec of another type throws here; the catch below logs it as a generic error
                // and still completes init.
                val spec = initAdService.getSpec() as SimpleInitAdSpec
                backgroundImage = BitmapDrawable(applicationContext.resources, spec.backgroundBitmap)
                overlayImageData = spec.overlayImageData
                backgroundColor = spec.backgroundColor
                clickableAreaUrl = spec.clickableAreaUrl

                duration = spec.delayMilliseconds
                delegate?.onDurationChanged()

                // Once the spec has loaded, the fallback is cancelled and the spec's delay alone
                // decides, so a delayMilliseconds of 15000 holds the screen for 15 seconds, past
                // the 10-second timeout.
                timeoutHandler.removeCallbacksAndMessages(null)
                when {
                    backgroundImage == null -> {
                        validConfiguration = false
                        Logger.d("Invalid configuration")
                    }
                    // With no overlay the screen is marked invalid and completes at once, with no
                    // delay.
                    overlayImageData.isNullOrEmpty() -> {
                        validConfiguration = false
                        Logger.d("Invalid configuration")
                    }
                    else -> {
                        validConfiguration = true
                        Logger.d("Delaying the screen for $duration milliseconds")
                        delay(duration)
                    }
                }
                completeInit()
            } catch (ex: Exception) {
                Logger.e(ex)
                // A cancelled coroutine is not reported as an ad error, but init still completes.
                if (ex !is CancellationException) {
                    // loading the ad failed
                    logEvent(InitAdService.EVENT_TYPE_ERROR, InitAdService.ERROR_GENERIC, ex.message)
                }
                completeInit()
            }
        }
    }

    private fun completeInit() {
        // Guards against the timer and the coroutine both arriving, so the delegate hears
        // onInitCompleted only once.
        if (initCompleted) return
        initCompleted = true
        delegate?.onInitCompleted()
    }

    fun logClickableAreaClicked() {
        logEvent(InitAdService.EVENT_TYPE_CLICK)
    }

    /**
     * Fire-and-forget: callers never wait, and a failed send is only logged. errorCode defaults to
     * -1 when none is given.
     */
    private fun logEvent(eventType: Int, errorCode: Int? = -1, errorMessage: String? = null) {
        GlobalScope.launch {
            try {
                initAdService.logEvent(eventType, errorCode, errorMessage)
            } catch (ex: Exception) {
                Logger.e(ex)
            }
        }
    }

    private fun logWelcomeAdToggleClicked(welcomeAdActive: Boolean) {
        val eventType = if (welcomeAdActive) LoggingService.EVENT_VIDEO_AD_CLICKED_WELCOME_ON else LoggingService.EVENT_VIDEO_AD_CLICKED_WELCOME_OFF
        loggingService.logVideoAdEvent(eventType, -1, -1, 0, 0, 0)
    }

    /**
     * onDurationChanged fires once the spec's duration is set. onInitCompleted fires at most once
     * per view model.
     */
    interface Delegate {
        fun onInitCompleted()
        fun onDurationChanged()
    }

    companion object {
        /**
         * Fallback limit in milliseconds (10 seconds) before init completes without a loaded spec.
         */
        const val TIMEOUT_MILLIS = 10_000L
    }
}
