/*
 * Sends view intents with the app's own URI scheme and checks where each lands. A link can open
 * the controller on top of MainActivity's main router, show the TV as an empty backstack, request
 * a channel's stream, or show a "Feature unavailable" dialog. A link at launch must first pass
 * through InitActivity, and links while running must reuse the same MainActivity. app.open
 * delivers a later intent, and short settles let each navigation finish before the next one.
 */
package com.cylatra.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.bluelinelabs.conductor.Router;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.ui.favorites.FavoritesController;
import com.cylatra.mobile.ui.guide.LiveGuideController;
import com.cylatra.mobile.ui.init.InitActivity;
import com.cylatra.mobile.ui.recommendations.RecommendationsController;
import com.cylatra.mobile.ui.recommendations2.Recommendations2Controller;
import com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController;
import com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController;
import com.cylatra.mobile.ui.recordings.planned.PlannedRecordingsController;
import com.cylatra.mobile.ui.settings.SettingsController;
import com.cylatra.mobile.ui.specials.SpecialsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.ui.support.SupportController;
import com.cylatra.mobile.ui.watchcare.WatchCareController;

import org.junit.Test;

/** cylatra:// links: through DeepLinkingActivity to Init or Main, each to its screen or the "unavailable" dialog. */
public class DeepLinkTest extends BackendTest {

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static Class<?> top(Router router) {
        // The class of the top controller, the backstack's last entry. An empty backstack makes
        // get(-1) throw, so use this only once a screen is shown.
        return router.getBackstack().get(router.getBackstackSize() - 1).controller().getClass();
    }

    @Test
    public void aLinkAtColdStartGoesThroughInitToItsScreen() {
        AppDriver app = AppDriver.launch(link("cylatra://subscription"));
        app.settleUntil(() -> app.activity() instanceof InitActivity);
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        MainActivity main = app.activity(MainActivity.class);
        // Once the cold start is done, the backstack holds the link's screen alone.
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 1);
        assertSame(SubscriptionController.class, top(main.getMainRouter()));
    }

    @Test
    public void linksWhileRunningOpenTheirScreensInTheSameMainActivity() {
        returningUser(backend.seedGuest("de"));
        AppDriver app = AppDriver.launch(link("cylatra://tv"));
        MainActivity main = app.settleUntil(() -> app.activity() instanceof MainActivity).activity(MainActivity.class);
        // Pairs of path and expected top controller. Several guide paths share a controller, and a
        // details path with an id opens the live guide.
        Object[][] screens = {{"favorites", FavoritesController.class}, {"specials", SpecialsController.class},
                {"cylatra_bewegt", WatchCareController.class}, {"support", SupportController.class},
                {"downloads", DownloadedRecordingsController.class}, {"subscription", SubscriptionController.class},
                {"mobile_app_settings", SettingsController.class}, {"recordings/planned", PlannedRecordingsController.class},
                {"recordings/completed", CompletedRecordingsController.class}, {"guides/recommendations", Recommendations2Controller.class},
                {"guides/tele_tipps", RecommendationsController.class}, {"guides/find_something_to_record", RecommendationsController.class},
                {"guides/live_guide", LiveGuideController.class}, {"guides/tv/details/42", LiveGuideController.class}};
        for (Object[] screen : screens) {
            app.open(link("cylatra://" + screen[0])).settle(300);
            assertSame(main, app.activity());
            // The path is the failure message, so a wrong screen names its link.
            assertSame((String) screen[0], screen[1], top(main.getMainRouter()));
        }
        // tv empties the backstack and shows the player; an unknown path does the same after
        // favorites was pushed.
        app.open(link("cylatra://tv")).settle(300);
        assertEquals(0, main.getMainRouter().getBackstackSize());
        app.open(link("cylatra://favorites")).settle(300);
        app.open(link("cylatra://nonsense")).settle(300);
        assertEquals("an unknown link shows the TV", 0, main.getMainRouter().getBackstackSize());
        // The first French channel in the programme; the link counts as played once its HLS path
        // is requested.
        String channel = backend.programme().channels.stream().filter(c -> c.language.equals("fr")).findFirst().get().id;
        app.open(link("cylatra://channel/" + channel));
        app.settleUntil(() -> backend.requests().stream().anyMatch(r -> r.path.startsWith("/hls/" + channel + "/")));
    }

    @Test
    public void unsupportedLinksOfferTheStore() {
        AppDriver app = AppDriver.launch(link("cylatra://tv"));
        MainActivity main = app.settleUntil(() -> app.activity() instanceof MainActivity).activity(MainActivity.class);
        // Each of these shows the dialog, and its negative button closes it so the next link
        // starts clean.
        for (String unsupported : new String[]{"time_machine", "guides/watch_now", "guides/tv_guide", "record/7", "download/7", "play/tv/7",
                "play/recording/7", "play/download/7"}) {
            app.open(link("cylatra://" + unsupported)).settle(200);
            AlertDialog dialog = (AlertDialog) Ui.dialog();
            assertTrue(unsupported, Ui.text(dialog.getWindow().getDecorView(), "Feature unavailable") != null);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            app.settle(100);
        }
        app.open(link("cylatra://search")).settle(200);
        // Clears earlier started intents, so the next one read is the store intent from the
        // positive button.
        shadowOf(main).clearNextStartedActivities();
        ((AlertDialog) Ui.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so the activity start is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.cylatra.mobile", store.getDataString());
        // Opening the store pushes no screen.
        assertEquals(0, main.getMainRouter().getBackstackSize());
    }
}
