/*
 * Checks the branding frame drawn around the video for non-paying users: its image and impression
 * events, the brand control that hides and shows its click area, and what that area opens. The
 * area opens the show set on the first branding day, or the branding page in a browser when the
 * show id is -1. branded waits until the background image is visible, and returns the driver so
 * calls can chain.
 */
package com.cylatra.mobile.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.cylatra.backend.Programme;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.util.Timestamp;

import org.junit.Test;

/** The branding day around the video, for non-paying users only. */
public class BrandingDayTest extends PlayerTest {

    private static AppDriver branded(AppDriver app) {
        // A visible background image is the sign that the branding day has been applied to the
        // player screen.
        return app.settleUntil(() -> app.activity().findViewById(R.id.iv_background).getVisibility() == View.VISIBLE);
    }

    @Test
    public void guestsSeeTheBrandedFrameWhoseAreaOpensTheShow() {
        Programme.Show show = backend.programme().showAt("berg", Timestamp.serverTime());
        // Points the first branding day at the show now running on "berg", so its area opens that
        // show's details.
        backend.state().brandingDays.get(0).showTeleId = show.teleId;
        AppDriver app = branded(start(backend.seedGuest("de")));
        // The frame image is fetched by campaign name and language.
        app.settleUntil(() -> backend.requests().stream().anyMatch(r -> r.path.equals("/brandingday/summer-day/de.png")));
        assertEquals("IMPRESSION", backend.events("brandingday").get(0).params.get("event"));
        assertEquals(1, backend.events("brandingday-impression").size());

        // The brand control hides the click area; the second tap brings it back so it can be
        // tapped.
        tap(app, R.drawable.ic_ctl_brand);
        assertEquals(View.GONE, app.activity().findViewById(R.id.clickable_area).getVisibility());
        tap(app, R.drawable.ic_ctl_brand);
        Ui.tap(app.activity(), R.id.clickable_area);
        // The show's description appearing means its details screen opened.
        app.settleUntil(() -> Ui.text(app.activity(), show.description) != null);
        // Clicking adds a second "brandingday" event and one "brandingday-click" event, which
        // arrive after the details open.
        app.settleUntil(() -> backend.events("brandingday").size() == 2 && backend.events("brandingday-click").size() == 1);
        assertEquals("CLICKED", backend.events("brandingday").get(1).params.get("event"));
    }

    @Test
    public void withoutAShowTheAreaOpensTheBrowser() {
        // A show id of -1 leaves no show to open, so the area falls back to the branding page.
        backend.state().brandingDays.get(0).showTeleId = -1L;
        String page = backend.baseUrl() + "/pages/brandingday/summer-day";
        AppDriver app = branded(start(backend.seedGuest("de")));
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        // A fake browser with an http ACTION_VIEW filter gives the page link an activity to
        // resolve to.
        shadowOf(app.activity().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app.activity().getPackageManager()).addIntentFilterForActivity(browser, filter);
        Ui.tap(app.activity(), R.id.clickable_area);
        assertEquals(page, shadowOf(app.activity()).getNextStartedActivity().getDataString());
    }

    @Test
    public void payingUsersHaveNoBrandingDay() {
        AppDriver app = start(backend.seedPayingUser("paying@example.com", "pw"));
        app.settle(1000);
        assertEquals(View.GONE, app.activity().findViewById(R.id.iv_background).getVisibility());
        // Paying users never fetch the branding days list at all.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.equals("/brandingdays.json")));
    }
}
