/*
 * Tests open the support screen and the recordings screen through SubscriptionTest.openFromMenu.
 * They check the intents that support starts and what the Intercom client ends up holding about
 * the user. The tests read static state on Intercom (identifiedUser, unidentifiedUser,
 * userAttributes, events), which outlives a single test. For that reason forgetIntercomUser logs
 * out and clears the events before each test.
 */
package com.cylatra.mobile.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.subscription.SubscriptionTest;

import io.intercom.android.sdk.Intercom;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Support by e-mail and WhatsApp, and what IntercomService tells Intercom about the user. */
public class SupportTest extends BackendTest {

    @Before
    public void forgetIntercomUser() {
        Intercom.client().logout();
        Intercom.events.clear();
    }

    @Test
    public void aNewUserMailsSupportWithTheUserIdAndIsUnidentifiedInIntercom() {
        AppDriver app = AppDriver.launch();
        MainActivity main = SubscriptionTest.openFromMenu(app, "Support");
        // No user is seeded here, so the expected id is taken from the account that UserService
        // loaded.
        String userId = await(instance(UserService.class).getAccount()).getProfileWrapper().getProfile().getUser().getId();
        Ui.tap(main, "Send us an email");
        // The mail goes out wrapped in a chooser; the SENDTO intent itself is the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Support request (" + userId + ")", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(Intercom.unidentifiedUser);
        assertNull(Intercom.identifiedUser);
        // The real-time socket needs a token request, and an unregistered user must not make one.
        assertTrue("no real-time socket for him", backend.requests().stream().noneMatch(r -> r.path.endsWith("/token")));

        // Drops the mail chooser, so getNextStartedActivity below sees only what the WhatsApp taps
        // start.
        shadowOf(main).clearNextStartedActivities();
        // With checkActivities on, starting an intent that no installed app resolves fails, and
        // the screen must then open nothing. With it off, the same tap goes through and the link
        // can be checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Ui.tap(main, "Chat on WhatsApp");
        assertNull("no app for the link: nothing opens", shadowOf(main).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        Ui.tap(main, "Chat on WhatsApp");
        assertEquals("https://wa.me/15550100000", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRegisteredUserIsIdentifiedWithTheBackendsAttributesAndScreensLogEvents() {
        State.User anna = backend.seedUser("anna@example.com", "secret", State.FREE);
        returningUser(anna);
        AppDriver app = AppDriver.launch();
        // Any menu screen would identify the user; this one is opened because it also logs an
        // Intercom event.
        SubscriptionTest.openFromMenu(app, "Planned recordings");
        // A registered user is identified by the backend's user id, with e-mail and plan sent as
        // attributes.
        assertEquals(anna.id, Intercom.identifiedUser.getUserId());
        assertEquals("anna@example.com", Intercom.userAttributes.getEmail());
        assertEquals(State.FREE, Intercom.userAttributes.getCustomAttributes().get("product"));
        assertFalse(Intercom.unidentifiedUser);
        assertTrue(Intercom.events.contains("recordings-show"));
    }
}
