/*
 * Drives a fresh app launch against the test backend and checks what a new user meets: the order
 * of the init requests, the onboarding form in the player container, the guest it creates and the
 * header's two drawers. paths() and first() turn the backend's recorded requests into an ordered
 * list and the index of the earliest match, so the order checks compare plain indexes.
 * startToMain() launches and settles until MainActivity is current, passing through whatever init
 * shows first.
 */
package com.cylatra.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.ui.init.InitActivity;
import com.cylatra.mobile.ui.player.PlayerFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** The app as a new user starts it: init, the onboarding in the player slot, the main screen. */
public class StartTest extends BackendTest {

    /**
     * Built fresh on each call from the requests recorded so far, in recorded order, so a
     * predicate polled inside settleUntil sees requests made since the last poll.
     */
    private static List<String> paths() {
        return backend.requests().stream().map(r -> r.path).collect(Collectors.toList());
    }

    /**
     * A prefix match is used because paths such as "/profile/new/" carry a suffix. When nothing
     * matches, the test fails with the full path list instead of returning -1, which would make an
     * order comparison pass or fail for the wrong reason.
     */
    private static int first(List<String> paths, String prefix) {
        for (int i = 0; i < paths.size(); i++) if (paths.get(i).startsWith(prefix)) return i;
        throw new AssertionError("no request for " + prefix + " in " + paths);
    }

    /**
     * Returns the driver that settleUntil hands back, so callers can keep settling or read the
     * activity from it.
     */
    static AppDriver startToMain() {
        AppDriver app = AppDriver.launch();
        return app.settleUntil(() -> app.activity() instanceof MainActivity);
    }

    @Test
    public void initLoadsTimeConfigUserAndGenresThenShowsTheOnboarding() {
        // The request list is read only once the main screen is up, so every init request is
        // already recorded.
        MainActivity main = startToMain().activity(MainActivity.class);
        List<String> paths = paths();
        // Only first occurrences are compared: time before the Android config, config before the
        // new profile, profile before genres. A later repeat of any request does not change these
        // indexes.
        assertTrue(first(paths, "/v2/w/time") < first(paths, "/v2/w/config/android"));
        assertTrue(first(paths, "/v2/w/config/android") < first(paths, "/profile/new/"));
        assertTrue(first(paths, "/profile/new/") < first(paths, "/genres"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.player_container) instanceof NewUserFragment);
        // Exactly one backend user of type 1 exists after init.
        assertEquals(1, backend.users().values().stream().filter(u -> u.type == 1).count());
    }

    @Test
    public void aDownBackendShowsRetryWhichGoesOnOnceItIsBack() {
        // With the backend down, init cannot finish, so the app stays on InitActivity until a
        // Retry view appears.
        backend.setDown(true);
        AppDriver app = AppDriver.launch();
        app.settleUntil(() -> Ui.text(app.activity(), "Retry") != null);
        assertTrue(app.activity() instanceof InitActivity);

        // The backend is brought back before Retry is tapped, and the same launch then goes on to
        // MainActivity without a relaunch.
        backend.setDown(false);
        Ui.tap(app.activity(), "Retry");
        app.settleUntil(() -> app.activity() instanceof MainActivity);
    }

    @Test
    public void theOnboardingCreatesAGuestWhoseStartChannelPlays() {
        AppDriver app = startToMain();
        MainActivity main = app.activity(MainActivity.class);
        // Continue on the untouched form must leave the incomplete-form error visible.
        Ui.tap(main, "Continue");
        assertNotNull("an empty form is refused", Ui.text(main, main.getString(R.string.new_user_error_incomplete)));

        // The first item of the gender chooser is clicked; the later check that the guest's sex is
        // "f" shows that this item maps to "f".
        Ui.tap(main, R.id.field_gender);
        AlertDialog gender = (AlertDialog) Ui.dialog();
        gender.getListView().performItemClick(null, 0, 0);
        app.settle(100);
        // The birth-year dialog's positive button accepts whatever year it preselects.
        Ui.tap(main, R.id.field_birth_year);
        ((AlertDialog) Ui.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(100);
        Ui.tap(main, "Continue");
        // Any request under /hls/ shows that playback started for the new guest.
        app.settleUntil(() -> paths().stream().anyMatch(p -> p.startsWith("/hls/")));
        // The guest is the first backend user of type 2; get() fails the test if there is none.
        State.User guest = backend.users().values().stream().filter(u -> u.type == 2).findFirst().get();
        assertEquals("f", guest.sex);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.player_container) instanceof PlayerFragment);
    }

    @Test
    public void theHeaderOpensTheDrawersAndBackClosesThem() {
        AppDriver app = startToMain();
        MainActivity main = app.activity(MainActivity.class);
        // The menu button opens the START drawer and the channel-list button the END drawer, and
        // back closes each. The wait uses !isDrawerVisible, so it ends only once the closing
        // drawer is entirely off screen, not merely no longer open.
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        Ui.tap(main, R.id.btn_menu);
        app.settleUntil(() -> drawer.isDrawerOpen(Gravity.START));
        app.pressBack().settleUntil(() -> !drawer.isDrawerVisible(Gravity.START));

        Ui.tap(main, R.id.btn_channel_list);
        app.settleUntil(() -> drawer.isDrawerOpen(Gravity.END));
        app.pressBack().settleUntil(() -> !drawer.isDrawerVisible(Gravity.END));
    }
}
