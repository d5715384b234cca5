/*
 * Tests start a paying user at MainActivity and check three things: the watch-care points that
 * arrive over the real-time socket, the renewal of a refused token, and the dashboard page. start
 * seeds the user into the anna field, which tokens later uses to count that user's token requests.
 * start also sets the ad SDK's ad duration to 100 ms so any ad ends quickly. restoreAds puts back
 * 10 000 ms after each test, because that static value is shared by later tests.
 */
package com.cylatra.mobile.ui.watchcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.ui.MainActivity;
import com.google.ads.interactivemedia.v3.api.AdsManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Watch care for a registered, paying user (free users get no app-start event under the current
 * ad behaviour, which omits the welcome ad): the real-time socket, points in header and menu, the
 * dashboard. Started behind the expiry check: MainActivity, as the premium screen would open it.
 */
public class WatchCareTest extends BackendTest {

    private State.User anna;

    @After
    public void restoreAds() {
        AdsManager.adDurationMs = 10_000;
    }

    private AppDriver start() {
        AdsManager.adDurationMs = 100;
        anna = backend.seedPayingUser("anna@example.com", "secret");
        returningUser(anna);
        AppDriver app = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return app.settleUntil(() -> app.activity() instanceof MainActivity);
    }

    /**
     * Counts the requests the backend has seen on this user's token path.
     */
    private long tokens() {
        return backend.requests().stream().filter(r -> r.path.equals("/users/" + anna.id + "/token")).count();
    }

    @Test
    public void appStartChannelSwitchAndWatchTimeEarnPointsShownInHeaderAndMenu() {
        AppDriver app = start();
        MainActivity main = app.activity(MainActivity.class);
        TextView header = main.findViewById(R.id.btn_watch_care);
        // The header reads 12 once app start and the first channel switch have been credited, and
        // each is logged exactly once.
        app.settleUntil(() -> "12".contentEquals(header.getText()));
        assertEquals(1, backend.events("RT:STATS:APP_START").size());
        assertEquals(1, backend.events("RT:STATS:CHANNEL_SWITCH").size());

        // Moving the main looper on by a minute makes the app report 60 seconds of watch time,
        // which lifts the total to 13.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        app.settleUntil(() -> "13".contentEquals(header.getText()));
        assertEquals("60", backend.events("RT:STATS:WATCH_TIME").get(0).params.get("elapsedSeconds"));
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(Gravity.START);
        // The side menu shows the same total in parentheses.
        app.settleUntil(() -> Ui.text(main, "(13)") != null);
    }

    @Test
    public void aRefusedTokenIsReplacedByANewOneAfterThirtySeconds() {
        AppDriver app = start();
        TextView header = app.activity().findViewById(R.id.btn_watch_care);
        app.settleUntil(() -> "12".contentEquals(header.getText()));
        // Restarting the real-time server makes it refuse the current token. This is logged as one
        // unauthorized event, and no new token has been fetched yet.
        backend.restartRealTime();
        app.settleUntil(() -> backend.events("unauthorized").size() == 1);
        assertEquals(1, tokens());

        // Thirty seconds of looper time must pass before a second token is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        app.settleUntil(() -> tokens() == 2);
        // Clearing the header shows that the 12 that follows comes from the new connection rather
        // than from the old text.
        header.setText("");
        app.settleUntil(() -> "12".contentEquals(header.getText()));
    }

    @Test
    public void theDashboardLoadsWithTheUserAndSessionCookies() {
        AppDriver app = start();
        MainActivity main = app.activity(MainActivity.class);
        // The icon must be shown before it is tapped; the dashboard then opens as the single
        // controller on the main router.
        app.settleUntil(() -> main.findViewById(R.id.iv_watch_care).isShown());
        Ui.tap(main, R.id.iv_watch_care);
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 1);
        WebView web = main.findViewById(R.id.web_view);
        String url = backend.baseUrl() + "/pages/watchcare";
        app.settleUntil(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        // The backend holds only the session created by this user's start.
        String session = backend.sessions().keySet().iterator().next();
        // Both the user-id cookie and the session cookie must be set for the page's URL.
        assertEquals("cylatra_user_id=" + anna.id + "; cylatra=" + session, CookieManager.getInstance().getCookie(url));

        // Links inside the dashboard leave the web view and open in a browser with ACTION_VIEW.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/prizes");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/prizes", browser.getDataString());
        // Back pops the dashboard and shows the icon again.
        app.pressBack();
        assertEquals(0, main.getMainRouter().getBackstackSize());
        assertTrue(main.findViewById(R.id.iv_watch_care).isShown());
    }
}
