/*
 * Checks a free user's planned and completed recordings. It covers the recording-time summary and
 * deletion in edit mode, the deletion countdown with no download button, and the details popup
 * that stops a planned recording and refuses a new one when no time is left. The static helpers
 * are shared with the other recordings tests: show picks a programme show, link opens the app on a
 * deep link, shown returns a view only when it is visible, and menu opens the drawer and taps an
 * item. Each test seeds the backend first and then drives the UI with waits on conditions.
 */
package com.cylatra.mobile.ui.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cylatra.mobile.ui.guide.LiveGuideTest.top;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.ScreenDumper;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.recommendations.RecommendationsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Planned and completed recordings and their details, as a registered user opens them. */
public class RecordingsTest extends BackendTest {

    static Programme.Show show(String channel, long from) {
        // Returns the first show the programme lists on the channel in the one-second window from
        // "from"; get(0) throws if there is none.
        return backend.programme().shows(channel, from, from + 1).get(0);
    }

    static AppDriver link(State.User user, String link, String shown) {
        returningUser(user);
        backend.state().campaigns.clear();
        AppDriver app = AppDriver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // Waits until MainActivity is current and the expected text appears, so the caller gets a
        // driver on the linked screen.
        return app.settleUntil(() -> app.activity() instanceof MainActivity && Ui.text(app.activity(), shown) != null);
    }

    static View shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns null both when no view has the id and when the view or any ancestor is hidden,
        // since isShown checks the whole parent chain.
        return view != null && view.isShown() ? view : null;
    }

    static void menu(AppDriver app, int item) {
        MainActivity main = app.activity(MainActivity.class);
        Ui.tap(main, R.id.btn_menu);
        // The item sits in the drawer, so the tap waits until the drawer is open on the start
        // side.
        app.settleUntil(() -> ((DrawerLayout) main.findViewById(R.id.drawer)).isDrawerOpen(Gravity.START));
        // No wait after this tap; callers settle on their own condition.
        Ui.tap(main, item);
    }

    @Test
    public void plannedRecordingsShowTheirHoursAndAreDeletedInEditMode() {
        State.User user = backend.seedUser("rita@example.com", "pw", State.FREE);
        Programme.Show ski = show("sport", backend.now() + 86400);
        backend.seedRecording(user, ski.teleId);
        AppDriver app = link(user, "cylatra://recordings/planned", ski.title);
        MainActivity main = app.activity(MainActivity.class);
        // Length of the planned show in seconds, turned into whole hours by integer division; for
        // example, a 90-minute show gives "Planned: 1h" and (18000 - 5400) / 3600 gives "Free:
        // 3h".
        long planned = ski.end - ski.start;
        assertNotNull(Ui.text(main, "Cylatra Free: 5h recording time"));
        assertNotNull(Ui.text(main, "Planned: " + planned / 3600 + "h"));
        assertNotNull(Ui.text(main, "Free: " + (5 * 3600 - planned) / 3600 + "h"));

        Ui.tap(main, "Upgrade");
        // Upgrade must open SubscriptionController on the main router.
        app.settleUntil(() -> top(main.getMainRouter()) instanceof SubscriptionController);

        menu(app, R.id.btn_planned_recordings);
        app.settleUntil(() -> Ui.text(main, "Edit") != null);
        Ui.tap(main, "Edit");
        app.settleUntil(() -> shown(main, R.id.btn_delete) != null);
        Ui.tap(main, R.id.btn_delete);
        app.settleUntil(() -> backend.recordings().isEmpty());
        // Deleting the only planned recording empties the backend list, and the screen then shows
        // the empty-state link, which leads to the recommendations.
        app.settleUntil(() -> Ui.text(main, "Discover shows to record") != null);
        assertNull(Ui.text(main, ski.title));
        Ui.tap(main, "Discover shows to record");
        app.settleUntil(() -> top(main.getMainRouter()) instanceof RecommendationsController);
    }

    @Test
    public void completedRecordingsFromTheMenuWarnBeforeTheirDeletionAndAreDeleted() {
        State.User user = backend.seedUser("rita@example.com", "pw", State.FREE);
        Programme.Show film = show("alpha", backend.now() - 86400);
        backend.seedRecording(user, film.teleId);
        // Moves the backend clock 20 days ahead; the screen is expected to say "Deleted in 9 days"
        // for a film recorded a day before the real now.
        backend.state().timeOffset = 20 * 86400;
        returningUser(user);
        AppDriver app = AppDriver.launch();
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        MainActivity main = app.activity(MainActivity.class);
        menu(app, R.id.btn_completed_recordings);
        app.settleUntil(() -> Ui.text(main, film.title) != null);
        assertTrue(ScreenDumper.visibleTexts(main.getWindow().getDecorView()).contains("Deleted in 9 days"));
        // A free user gets no download toggle on a completed recording.
        assertNull("no download for a free user", shown(main, R.id.btn_toggle_download));

        Ui.tap(main, "Edit");
        app.settleUntil(() -> shown(main, R.id.btn_delete) != null);
        Ui.tap(main, R.id.btn_delete);
        app.settleUntil(() -> backend.recordings().isEmpty());
        app.settleUntil(() -> Ui.text(main, film.title) == null);
    }

    @Test
    public void detailsStopAPlannedRecordingAndRefuseToRecordWithoutRecordingTime() {
        State.User user = backend.seedUser("rita@example.com", "pw", State.FREE);
        Programme.Show ski = show("sport", backend.now() + 86400);
        backend.seedRecording(user, ski.teleId);
        long now = backend.now();
        // Seeds a recording of each kino show between three and two days ago to use up recording
        // time, which the refused record below relies on.
        backend.programme().shows("kino", now - 3 * 86400, now - 2 * 86400).forEach(s -> backend.seedRecording(user, s.teleId));
        AppDriver app = link(user, "cylatra://recordings/planned", ski.title);
        MainActivity main = app.activity(MainActivity.class);
        Ui.tap(main, R.id.btn_info);
        app.settleUntil(() -> Ui.text(main, "Stop recording") != null);
        // Clicking the top popup's view must close it, leaving the popup back stack empty.
        top(main.getPopupRouter()).getView().performClick();
        app.settleUntil(() -> main.getPopupRouter().getBackstackSize() == 0);

        Ui.tap(main, R.id.btn_info);
        app.settleUntil(() -> Ui.text(main, "Stop recording") != null);
        Ui.tap(main, R.id.btn_record);
        app.settleUntil(() -> Ui.text(main, "Discover shows to record") != null);
        // Record on a planned show stops it: the backend keeps no recording with its teleId, and
        // the list shows the empty-state text.
        assertTrue(backend.recordings().stream().noneMatch(r -> r.teleId == ski.teleId));
        Ui.tap(main, R.id.btn_record);
        // Tapping record again with no time left must bring up a dialog; its positive button opens
        // SubscriptionController and closes the popup.
        app.settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) Ui.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settleUntil(() -> top(main.getMainRouter()) instanceof SubscriptionController);
        assertEquals(0, main.getPopupRouter().getBackstackSize());
    }
}
