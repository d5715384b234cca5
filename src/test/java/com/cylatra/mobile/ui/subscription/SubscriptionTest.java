/*
 * Tests open the side menu's subscription entry for three kinds of user and check what the screen
 * shows each of them. Each test seeds a user on the backend, makes it the device's returning user,
 * launches the app and opens the screen through openFromMenu. The support tests reuse openFromMenu
 * for other menu entries. A null from Ui.text is how a test checks that no shown view carries a
 * text.
 */
package com.cylatra.mobile.ui.subscription;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.auth.AuthActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The subscription screen from the side menu: plan, expiry, "register" for the unregistered. */
public class SubscriptionTest extends BackendTest {

    /**
     * Once MainActivity is in front, opens the drawer from the start edge, waits for the item's
     * label, taps it and waits for the screen to open. The caller must pass a label the menu
     * actually shows.
     */
    public static MainActivity openFromMenu(AppDriver app, String item) {
        // The launch may pass through other activities first, so the drawer is only looked up
        // after MainActivity is in front.
        MainActivity main = app.settleUntil(() -> app.activity() instanceof MainActivity).activity(MainActivity.class);
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(Gravity.START);
        app.settleUntil(() -> Ui.text(main, item) != null);
        Ui.tap(main, item);
        // The tapped screen counts as open once the main router holds one controller. The 300 ms
        // settle after it lets the screen's views lay out before the caller looks for text.
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 1).settle(300);
        return main;
    }

    @Test
    public void aGuestIsOfferedRegistrationInsteadOfAPlan() {
        // A guest has no plan, so the plan name must not appear. The register button must open
        // AuthActivity with the registration-screen extra set.
        returningUser(backend.seedGuest("de"));
        AppDriver app = AppDriver.launch();
        MainActivity main = openFromMenu(app, "Subscription");
        assertNull(Ui.text(main, State.FREE));
        Ui.tap(main, "Register to subscribe");
        app.settleUntil(() -> app.activity() instanceof AuthActivity);
        assertTrue(app.activity().getIntent().getBooleanExtra(AuthActivity.EXTRA_OPEN_REGISTRATION_SCREEN, false));
    }

    @Test
    public void aRegisteredFreeUserSeesThePlanWithoutExpiry() {
        returningUser(backend.seedUser("fred@example.com", "secret", State.FREE));
        AppDriver app = AppDriver.launch();
        MainActivity main = openFromMenu(app, "Subscription");
        assertNotNull(Ui.text(main, State.FREE));
        // A free plan has no expiry line, and a registered user gets no register prompt.
        assertNull(Ui.text(main, "Valid until"));
        assertNull(Ui.text(main, "Register to subscribe"));
    }

    @Test
    public void aPayingUserSeesPlanAndExpiryAndNoGroupsWhileBillingIsUnavailable() {
        State.User paying = backend.seedPayingUser("paul@example.com", "secret");
        // paidUntil is held in seconds, while the date check below formats the same moment in
        // milliseconds, so it uses the same digits followed by three zeros.
        paying.paidUntil = 1_900_000_000L;
        returningUser(paying);
        // A paying user is started straight at MainActivity, as behind the expiry check.
        AppDriver app = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity main = openFromMenu(app, "Subscription");
        assertNotNull(Ui.text(main, State.ME_PLUS));
        // The expected text is built with the pattern and US locale the test expects the screen to
        // use; any other format makes the lookup return null.
        assertNotNull(Ui.text(main, new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(1_900_000_000_000L)));
        assertNull(Ui.text(main, "Register to subscribe"));
        // Two seconds give any billing query time to finish; with billing unavailable, the list of
        // subscriptions must stay hidden.
        app.settle(2000);
        assertFalse(main.findViewById(R.id.subscriptions).isShown());
    }
}
