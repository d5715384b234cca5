/*
 * Backs the settings screen with three bindable flags: premium status, Wi-Fi-only downloads and
 * welcome video ads. The constructor reads the Wi-Fi and ad flags at once from local storage and
 * the ads service. Premium status arrives later from the account stream and reaches the view
 * through a property-change notification. Both setters write straight through to their backing
 * store, and toggling welcome ads also emits a telemetry event.
 */
package com.cylatra.mobile.ui.settings;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.services.AdsService;
import com.cylatra.mobile.services.LocalStorage;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

public class SettingsViewModel extends StatefulViewModel {

    /**
     * Public storage key, so other code can read the same Wi-Fi-only preference.
     */
    public static final String KEY_DOWNLOAD_WIFI_ONLY = "KEY_DOWNLOAD_WIFI_ONLY";


    private final AdsService adsService;
    private final LocalStorage localStorage;
    private final LoggingService loggingService;
    private boolean premiumUser;
    private boolean wifiOnly;
    private boolean welcomeAdsEnabled;


    public SettingsViewModel(UserService userService, AdsService adsService, LocalStorage localStorage, LoggingService loggingService) {
        this.adsService = adsService;
        this.localStorage = localStorage;
        this.loggingService = loggingService;

        // The subscription is kept in the base class disposables. Each account emission overwrites
        // premiumUser, and until the first one arrives it reads false.
        getDisposables().add(
                userService.getAccount().subscribe(account -> {
                    premiumUser = account.getProfileWrapper().getProfile().getUser().isPayingUser();
                    notifyPropertyChanged(BR.premiumUser);
                })
        );

        welcomeAdsEnabled = adsService.isWelcomeAdEnabled();
        // Defaults to true when the key has never been written, so downloads start restricted to
        // Wi-Fi.
        wifiOnly = localStorage.getBoolean(KEY_DOWNLOAD_WIFI_ONLY, true);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        loggingService.logScreenViewEvent("Settings");
    }

    @Bindable
    public boolean isPremiumUser() {
        return premiumUser;
    }

    @Bindable
    public boolean isWifiOnly() {
        return wifiOnly;
    }

    /**
     * Persists at once, but unlike premiumUser no property change is notified here.
     */
    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        localStorage.setBoolean(KEY_DOWNLOAD_WIFI_ONLY, this.wifiOnly);
    }

    @Bindable
    public boolean isWelcomeAdsEnabled() {
        return welcomeAdsEnabled;
    }

    public void setWelcomeAdsEnabled(boolean welcomeAdsEnabled) {
        this.welcomeAdsEnabled = welcomeAdsEnabled;
        // The order is: update the field, hand the value to the ads service, then log the event
        // for the new state.
        adsService.setWelcomeAdEnabled(this.welcomeAdsEnabled);
        logWelcomeAdToggleClicked(this.welcomeAdsEnabled);
    }


    private void logWelcomeAdToggleClicked(boolean enabled) {
        String eventName = enabled ? LoggingService.EVENT_VIDEO_AD_CLICKED_WELCOME_ON : LoggingService.EVENT_VIDEO_AD_CLICKED_WELCOME_OFF;
        // Only the event name changes between on and off; the other arguments are the same fixed
        // values in both cases.
        loggingService.logVideoAdEvent(eventName, -1, -1, 0, 0, 0);
    }

}
