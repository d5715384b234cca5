/*
 * Loads and plays one ad at a time from an AdSequence through the IMA SDK and exposes skip,
 * counter and welcome-ad state for data binding. loadNextAd advances the sequence, tears down the
 * previous AdsManager and requests the ad tag; once the manager arrives, this object registers for
 * its events. LOADED starts playback, CONTENT_PAUSE_REQUESTED asks the Delegate to pause the
 * stream, and ALL_ADS_COMPLETED or any error calls Delegate.onComplete so the caller can load the
 * next ad or finish. onCreate and onDestroy bracket the ad screen in the watch-care service and
 * record whether the stream should resume afterwards. Each step is also reported to the logging
 * service with the sequence type, index and current ad progress.
 */
package com.cylatra.mobile.ui.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.cylatra.mobile.R;
import com.cylatra.mobile.models.ads.AdDescription;
import com.cylatra.mobile.models.ads.AdSequence;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.services.AdsService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.WatchCareService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Locale;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class VideoAdsViewModel extends StatefulViewModel implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

    private final Context context;
    private final AdsService adsService;
    private final LoggingService loggingService;
    private final StreamVideoPlayer player;
    private final WatchCareService watchCareService;

    private final AdsRenderingSettings adsRenderingSettings;

    private AdSequence adSequence;
    private AdsManager adsManager;
    private Disposable adsRequestDisposable;
    private Delegate delegate;

    /**
     * Filled from the account stream subscribed in the constructor; false until the first account
     * is emitted.
     */
    private boolean premiumUser;

    /**
     * Whether the stream was playing when this view model was created; resumeVideo resumes it only
     * in that case.
     */
    private boolean resumePlayback;
    /**
     * True from CONTENT_PAUSE_REQUESTED or STARTED until CONTENT_RESUME_REQUESTED. The controller
     * uses it to choose between restarting its timers and requesting a new ad, and pauseAd and
     * resumeAd act only while it holds.
     */
    private boolean adDisplayed;
    /**
     * Milliseconds left before skipping is allowed; set from the ad's skip delay and counted down
     * by the controller's one-second tick.
     */
    private long timeUntilEnableSkip;

    @Inject
    public VideoAdsViewModel(Context context, UserService userService, AdsService adsService, LoggingService loggingService, StreamVideoPlayer player, WatchCareService watchCareService) {
        this.context = context;
        this.adsService = adsService;
        this.loggingService = loggingService;
        this.player = player;
        this.watchCareService = watchCareService;

        adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
        // Deactivate ima controls, will use our own
        HashSet<UiElement> adUiElements = new HashSet<>();
        adsRenderingSettings.setUiElements(adUiElements);

        // Each emitted account updates premiumUser and notifies its bound property.
        userService.getAccount().subscribe(account -> {
            premiumUser = account.getProfileWrapper().getProfile().getUser().isPayingUser();
            notifyPropertyChanged(BR.premiumUser);
        });
    }

    @Override
    public void onCreate(Context activityContext) {
        super.onCreate(activityContext);
        // Sampled once, before any ad pauses the player, so resumeVideo later restores only a
        // stream that was actually playing.
        resumePlayback = !player.isPaused();

        // Mark ad as displayed
        watchCareService.setAdDisplayed(true);
    }

    @Override
    public void onDestroy() {
        // clear() disposes any in-flight request and destroys the ad manager before the watch-care
        // flag is dropped.
        clear();

        // Remove watch care ad displayed state
        watchCareService.setAdDisplayed(false);

        super.onDestroy();
    }

    public void setAdSequence(AdSequence adSequence) {
        this.adSequence = adSequence;
    }

    public AdSequence getAdSequence() {
        return adSequence;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void loadNextAd(ViewGroup adContainer) {
        // Get next info and notify ui
        AdDescription ad = adSequence.next();
        // The skip delay is scaled from seconds to milliseconds, so a delay of 5 becomes 5000 and
        // the skip text shows 5 until the first tick.
        timeUntilEnableSkip = ad.getSkipDelay() * 1000;
        // All bindings refresh at once because the counter, skip text and welcome flag depend on
        // the newly advanced sequence and delay.
        notifyPropertyChanged(BR._all);

        // Remove old ad if any
        clear();

        AdDisplayContainer adDisplayContainer = adsService.getImaSdkFactory().createAdDisplayContainer();
        adDisplayContainer.setAdContainer(adContainer);

        // Create the ads request
        AdsRequest request = adsService.getImaSdkFactory().createAdsRequest();
        request.setAdTagUrl(ad.getTag());

        // A logging session is opened per ad index. The request event carries zeros for progress,
        // duration and error code because no manager exists yet.
        loggingService.createVideoAdLoggingSession(adSequence.getIndex());
        loggingService.logVideoAdEvent(LoggingService.EVENT_VIDEO_AD_REQUESTED, adSequence.getType(), adSequence.getIndex(), 0, 0, 0);

        Logger.d(ad.getTag());

        // Request ad
        adsRequestDisposable = adsService.requestAd(request, adDisplayContainer)
                .subscribe(adsManager -> {
                    // The manager arrives asynchronously. Listeners are registered before init so
                    // that the LOADED event that follows reaches onAdEvent, which then calls
                    // start.
                    this.adsManager = adsManager;
                    this.adsManager.addAdEventListener(this);
                    this.adsManager.addAdErrorListener(this);
                    // Init the ad manager with our rendering settings
                    this.adsManager.init(adsRenderingSettings);
                }, e -> {
                    // Only AdError failures carry an error code to log. Any failure still calls
                    // onComplete, so the sequence moves on instead of stalling on an ad that never
                    // loads.
                    Logger.e(e);
                    if (e instanceof AdError) {
                        AdError error = (AdError) e;
                        loggingService.logVideoAdEvent(LoggingService.EVENT_VIDEO_AD_ERROR, adSequence.getType(), adSequence.getIndex(), getCurrentAdProgress(), getCurrentAdDuration(), error.getErrorCode().getErrorNumber());
                    }
                    // continue
                    if (delegate != null) {
                        delegate.onComplete();
                    }

                });
    }

    public void clear() {
        // The disposable is nulled only when it was still live; one already disposed stays
        // referenced and is skipped on the next call.
        if (adsRequestDisposable != null && !adsRequestDisposable.isDisposed()) {
            adsRequestDisposable.dispose();
            adsRequestDisposable = null;
        }
        if (adsManager != null) {
            // Listeners come off before destroy so the old manager cannot call back into this
            // object. The reference is then dropped, so the progress getters report 0.
            adsManager.removeAdEventListener(this);
            adsManager.removeAdErrorListener(this);
            adsManager.destroy();
            adsManager = null;
        }
    }

    public void logSkipClicked() {
        loggingService.logVideoAdEvent(LoggingService.EVENT_VIDEO_AD_SKIPPED, adSequence.getType(), adSequence.getIndex(), getCurrentAdProgress(), getCurrentAdDuration(), 0);
    }

    public void logRemoveClicked() {
        loggingService.logVideoAdEvent(LoggingService.EVENT_VIDEO_AD_CLICKED_REMOVE, adSequence.getType(), adSequence.getIndex(), getCurrentAdProgress(), getCurrentAdDuration(), 0);
    }

    public void logWelcomeAdToggleClicked(boolean enabled) {
        String eventName = enabled ? LoggingService.EVENT_VIDEO_AD_CLICKED_WELCOME_ON : LoggingService.EVENT_VIDEO_AD_CLICKED_WELCOME_OFF;
        loggingService.logVideoAdEvent(eventName, adSequence.getType(), adSequence.getIndex(), getCurrentAdProgress(), getCurrentAdDuration(), 0);
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        Logger.e(adErrorEvent.getError());
        // Errors raised during playback end the current ad the same way as a failed request: they
        // are logged with the IMA error number, then onComplete is called.
        loggingService.logVideoAdEvent(LoggingService.EVENT_VIDEO_AD_ERROR, adSequence.getType(), adSequence.getIndex(), getCurrentAdProgress(), getCurrentAdDuration(), adErrorEvent.getError().getErrorCode().getErrorNumber());
        if (delegate != null) {
            delegate.onComplete();
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        Logger.i(adEvent);
        switch (adEvent.getType()) {
            case LOADED:
                // The init call in loadNextAd leads to this event, and playback begins only here.
                adsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                if (delegate != null) {
                    // The stream is paused through the delegate as the ad takes over, and
                    // adDisplayed turns true so activity pause and resume reach the ad.
                    delegate.onAdStarting();
                }
                displayToastIfNeeded(adsService.getAdBehaviour());
                adDisplayed = true;
                break;
            case CONTENT_RESUME_REQUESTED:
                adDisplayed = false;
                break;
            case STARTED:
                adDisplayed = true;
                loggingService.logVideoAdEvent(LoggingService.EVENT_VIDEO_AD_STARTED, adSequence.getType(), adSequence.getIndex(), getCurrentAdProgress(), getCurrentAdDuration(), 0);
                break;
            case CLICKED:
                loggingService.logVideoAdEvent(LoggingService.EVENT_VIDEO_AD_CLICKED, adSequence.getType(), adSequence.getIndex(), getCurrentAdProgress(), getCurrentAdDuration(), 0);
                break;
            case COMPLETED:
                loggingService.logVideoAdEvent(LoggingService.EVENT_VIDEO_AD_COMPLETED, adSequence.getType(), adSequence.getIndex(), getCurrentAdProgress(), getCurrentAdDuration(), 0);
                break;
            case ALL_ADS_COMPLETED:
                // The manager is destroyed and nulled here so a later clear() does not destroy it
                // twice. onComplete then lets the controller load the next ad or close.
                if (adsManager != null) {
                    adsManager.destroy();
                    adsManager = null;
                }
                if (delegate != null) {
                    delegate.onComplete();
                }
                break;

        }
    }

    public void pauseAd() {
        // Guarded by adDisplayed so pause and resume reach only a manager whose ad is on screen,
        // not one still loading.
        if (adsManager != null && adDisplayed) {
            adsManager.pause();
        }
    }

    public void resumeAd() {
        if (adsManager != null && adDisplayed) {
            adsManager.resume();
        }
    }

    public void pauseVideo() {
        player.pause(StreamVideoPlayer.PAUSE_REASON_AD_PLAYING);
    }

    public void resumeVideo() {
        if (resumePlayback) {
            player.resume();
        }
    }

    public void notifyAdSequenceFinished() {
        adsService.notifyAdSequenceFinished(adSequence.getType());
    }

    public boolean isAdDisplayed() {
        return adDisplayed;
    }

    @Bindable
    public boolean isPremiumUser() {
        return premiumUser;
    }

    @Bindable
    public boolean isWelcomeAdEnabled() {
        return adsService.isWelcomeAdEnabled();
    }

    /**
     * Writes through to the ads service and refreshes only the welcomeAdEnabled binding, which
     * reads the service back.
     */
    public void setWelcomeAdEnabled(boolean enabled) {
        adsService.setWelcomeAdEnabled(enabled);
        notifyPropertyChanged(BR.welcomeAdEnabled);
    }

    @Bindable
    public long getTimeUntilEnableSkip() {
        return timeUntilEnableSkip;
    }

    public void setTimeUntilEnableSkip(long timeUntilEnableSkip) {
        this.timeUntilEnableSkip = timeUntilEnableSkip;
    }

    @Bindable
    public String getSkipButtonText() {
        // Premium users always get the instant-skip text, whatever the countdown says.
        if (isPremiumUser()) {
            return context.getString(R.string.video_ads_instant_skip);
        } else if (timeUntilEnableSkip > 0) {
            // Integer division turns the milliseconds into whole seconds, so 4000 ms shows as 4.
            return context.getString(R.string.video_ads_skip_in, timeUntilEnableSkip / 1000);
        } else {
            return context.getString(R.string.video_ads_skip);
        }
    }

    @Bindable
    public String getInfoText() {
        // Duration and progress are whole seconds truncated from the IMA progress. With no manager
        // both are 0 and the text reads 0s. For example, 95 and 20 leave 75, shown as 1:15, while
        // 42 left is shown as 42s.
        int remainingSeconds = getCurrentAdDuration() - getCurrentAdProgress();
        final int minutes = remainingSeconds / 60;
        final String time;
        if (minutes > 0) {
            // Locale.US keeps the digits and zero padding independent of the device locale.
            time = String.format(Locale.US, "%d:%02d", minutes, remainingSeconds % 60);
        } else {
            time = remainingSeconds + "s";
        }
        // The index is shown one-based, so index 0 of a sequence of 3 reads as the first of 3.
        return context.getString(R.string.video_ads_counter, adSequence.getIndex() + 1, adSequence.getSize(), time);
    }

    @Bindable
    public boolean isWelcomeAd() {
        return adSequence.getType() == AdSequence.TYPE_WELCOME;
    }

    private int getCurrentAdDuration() {
        // Both getters return 0 when there is no manager, which is the case between ads and after
        // ALL_ADS_COMPLETED, and the int cast drops fractional seconds.
        return adsManager == null ? 0 : (int) adsManager.getAdProgress().getDuration();
    }

    private int getCurrentAdProgress() {
        return adsManager == null ? 0 : (int) adsManager.getAdProgress().getCurrentTime();
    }

    private void displayToastIfNeeded(AbTestingAdBehaviour adBehaviour) {
        // Toasts are shown only for channel switch sequences. All other types return here.
        if (adSequence.getType() != AdSequence.TYPE_CHANNEL_SWITCH) {
            return;
        }
        String text = null;
        // A behaviour without a case leaves text null, so no toast is shown. One case uses a
        // string resource and the others use fixed literal texts.
        switch (adBehaviour) {
            case WATCH_3_CHANNEL_SWITCH_ADS_IGNORE_30_MIN:
                text = "Du siehst jetzt 3 Ads und kannst danach 30 Minuten werbefrei zappen.";
                break;
            case WATCH_3_CHANNEL_SWITCH_ADS_IGNORE_20_MIN:
                text = "Du siehst jetzt 3 Ads und kannst danach 20 Minuten werbefrei zappen.";
                break;
            case WATCH_3_CHANNEL_SWITCH_ADS_IGNORE_10_MIN:
                text = "Du siehst jetzt 3 Ads und kannst danach 10 Minuten werbefrei zappen.";
                break;
            case WATCH_5_CHANNEL_SWITCH_ADS_IGNORE_60_MIN:
                text = "Du siehst jetzt 5 Ads und kannst danach eine Stunde werbefrei zappen.";
                break;
            case WATCH_5_CHANNEL_SWITCH_ADS_IGNORE_SESSION:
                text = "Du schaust jetzt einmalig 5 Ads und siehst danach gar keine Werbung mehr.";
                break;
            case WATCH_5_CHANNEL_SWITCH_ADS_IGNORE_30_MIN:
                text = context.getString(R.string.video_ads_toast);
                break;
        }
        if (text != null) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Implemented by the ad screen controller. onAdStarting fires on CONTENT_PAUSE_REQUESTED, and
     * onComplete fires on ALL_ADS_COMPLETED, on ad errors and on failed requests.
     */
    public interface Delegate {
        void onAdStarting();

        void onComplete();
    }
}
