/*
 * Checks the settings screen reached from the side menu and the consent banner. The first test
 * resets and then reads the consent SDK's static counters for banner and preference-centre shows.
 * It relaunches MainActivity to see that the Wi-Fi-only switch keeps its value and that the banner
 * shows again while it is not accepted. The second test turns the welcome ad off for a paying user
 * and waits for the matching event at the backend.
 */
package com.cylatra.mobile.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.services.AdsService;
import com.cylatra.mobile.services.LocalStorage;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.subscription.SubscriptionTest;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Settings from the side menu, and the consent banner that MainActivity shows at its start. */
public class SettingsTest extends BackendTest {

    @Test
    public void theConsentBannerShowsUntilAcceptedAndSettingsKeepWifiOnlyAndShowTheCookiePreferences() {
        // The counters are static, so they are reset here and each later check counts only this
        // test's shows.
        OTPublishersHeadlessSDK.bannerShown = 0;
        OTPublishersHeadlessSDK.preferenceCenterShown = 0;
        AppDriver app = AppDriver.launch();
        MainActivity main = SubscriptionTest.openFromMenu(app, "Settings");
        app.settleUntil(() -> OTPublishersHeadlessSDK.bannerShown == 1);
        // The banner stays unaccepted in the default shared preferences, which is why a second
        // show is expected after the relaunch.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("otBannerAccepted", false));

        CompoundButton wifiOnly = main.findViewById(R.id.switch_downloads);
        assertTrue(wifiOnly.isChecked());
        // Wi-Fi only starts checked, and the welcome-ad switch is not shown for this user.
        assertFalse(main.findViewById(R.id.switch_ads).isShown());
        wifiOnly.performClick();
        // The default passed is true, so this check passes only if the click stored false.
        assertFalse(instance(LocalStorage.class).getBoolean(SettingsViewModel.KEY_DOWNLOAD_WIFI_ONLY, true));
        Ui.tap(main, R.id.cookies);
        app.settleUntil(() -> OTPublishersHeadlessSDK.preferenceCenterShown == 1);

        app.pressBack();
        // A new MainActivity launch must read the stored value back, so the switch starts
        // unchecked.
        AppDriver again = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main = SubscriptionTest.openFromMenu(again, "Settings");
        assertFalse(((CompoundButton) main.findViewById(R.id.switch_downloads)).isChecked());
        again.settleUntil(() -> OTPublishersHeadlessSDK.bannerShown == 2);
    }

    @Test
    public void aPayingUserTurnsTheWelcomeAdOff() {
        returningUser(backend.seedPayingUser("paul@example.com", "secret"));
        AppDriver app = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity main = SubscriptionTest.openFromMenu(app, "Settings");
        CompoundButton welcomeAd = main.findViewById(R.id.switch_ads);
        assertTrue(welcomeAd.isShown() && welcomeAd.isChecked());
        welcomeAd.performClick();
        // The switch updates AdsService at once and must also send a WELCOME_OFF_CLICKED event to
        // videoadevents1.
        assertFalse(instance(AdsService.class).isWelcomeAdEnabled());
        app.settleUntil(() -> backend.events("videoadevents1").stream().anyMatch(e -> "WELCOME_OFF_CLICKED".equals(e.params.get("event"))));
    }
}
