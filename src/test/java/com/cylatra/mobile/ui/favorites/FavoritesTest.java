/*
 * Checks the favourites list, opened from the side menu or from the favorites deep link. The tests
 * seed favourites straight into the user's state with favourite. They read the rows through titles
 * and row, and count list reloads on the backend with loads. playing gives the player's stream for
 * the play buttons. After each test, restoreTime sets the app's Timestamp back to the system
 * clock, because the first test shifts the backend's time.
 */
package com.cylatra.mobile.ui.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.TvChannelSource;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.subscription.SubscriptionTest;
import com.cylatra.mobile.util.Timestamp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The favourites list (side menu, favorites link): info, record, play, edit and delete. */
public class FavoritesTest extends BackendTest {

    private static Programme.Show favourite(State.User user, String channel, long at) {
        Programme.Show show = backend.programme().showAt(channel, at);
        // Only the teleId goes into the user's favourites; the returned show carries the title and
        // times that the assertions compare.
        user.favourites.add(show.teleId);
        return show;
    }

    /** The titles of the listed favourites, in their order. */
    private static List<String> titles(AppDriver app) {
        RecyclerView list = app.activity().findViewById(R.id.recycler_shows);
        // Settles for 300 first, so the rows reflect the latest list update before they are read.
        app.settle(300);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's title is the first child of its second child, trimmed; only attached rows
            // are read.
            titles.add(((TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).getChildAt(0)).getText().toString().trim());
        }
        return titles;
    }

    private static View row(AppDriver app, int position) {
        RecyclerView list = app.activity().findViewById(R.id.recycler_shows);
        // Waits until the list has more attached rows than position, so getChildAt never returns
        // null here.
        app.settleUntil(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static long loads(State.User user) {
        // Copies the request log before streaming it, then counts GET requests for this user's
        // favorites path, which are the list loads.
        return new ArrayList<>(backend.requests()).stream().filter(r -> r.path.equals("/users/" + user.id + "/favorites") && r.method.equals("GET")).count();
    }

    private static TvChannelSource.TvStream playing() {
        return (TvChannelSource.TvStream) instance(StreamVideoPlayer.class).getStream();
    }

    @After
    public void restoreTime() {
        // Sets Timestamp back to the current system second, so a time shifted in one test does not
        // carry into the next.
        Timestamp.adjust(System.currentTimeMillis() / 1000);
    }

    @Test
    public void fromTheMenuTheListWithInfoARecordingAskingForTheAudioAndLivePlay() {
        State.User fred = backend.seedUser("fred@example.com", "secret", State.FREE);
        // Ten minutes into alpha's show: the app's server time, a minute behind, plays only what has begun by then.
        backend.state().timeOffset = backend.programme().showAt("alpha", backend.now()).start + 600 - System.currentTimeMillis() / 1000;
        long now = backend.now();
        Programme.Show film = favourite(fred, "kino", now + 86400), onAir = favourite(fred, "alpha", now),
                past = favourite(fred, "berg", now - 7200);
        returningUser(fred);
        AppDriver app = AppDriver.launch();
        MainActivity main = SubscriptionTest.openFromMenu(app, "Favourites");
        app.settleUntil(() -> titles(app).size() == 3);
        // The list is sorted by start time: the show two hours back, then the one on air, then the
        // film a day ahead.
        assertEquals(List.of(past.title, onAir.title, film.title), titles(app));

        row(app, 0).findViewById(R.id.btn_info).performClick();
        app.settleUntil(() -> main.getPopupRouter().getBackstackSize() == 1);
        assertTrue(main.getPopupRouter().getBackstack().get(0).controller() instanceof ShowDetailsController);
        app.settleUntil(() -> Ui.text(main, past.description) != null);
        app.pressBack();

        // A show that is already over has no record button.
        assertFalse(row(app, 0).findViewById(R.id.btn_record).isShown());
        row(app, 2).findViewById(R.id.btn_record).performClick();
        ((AlertDialog) Ui.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settleUntil(() -> backend.recordings().stream().anyMatch(r -> r.teleId == film.teleId && r.userId.equals(fred.id)));

        // Row 1 is the show on air, so play closes the main router's screens and plays alpha live.
        row(app, 1).findViewById(R.id.btn_play).performClick();
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 0);
        assertEquals("alpha", playing().getSourceId());
        assertTrue(playing().isLive());
    }

    @Test
    public void fromTheLinkFavouritesAreDeletedInEditModeAndStayDeleted() {
        State.User fred = backend.seedUser("fred@example.com", "secret", State.FREE);
        long now = backend.now();
        Programme.Show first = favourite(fred, "berg", now + 3600), second = favourite(fred, "lac", now + 7 * 3600);
        returningUser(fred);
        AppDriver app = AppDriver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("cylatra://favorites")));
        MainActivity main = app.settleUntil(() -> app.activity() instanceof MainActivity).activity(MainActivity.class);
        app.settleUntil(() -> titles(app).size() == 2);
        // The delete buttons stay hidden until Edit is tapped.
        assertFalse(row(app, 0).findViewById(R.id.btn_delete).isShown());
        Ui.tap(main, "Edit");
        app.settleUntil(() -> row(app, 0).findViewById(R.id.btn_delete).isShown());
        row(app, 0).findViewById(R.id.btn_delete).performClick();
        app.settleUntil(() -> !fred.favourites.contains(first.teleId));
        assertEquals(List.of(second.title), titles(app));
        // Counts the loads before Done, so the wait below sees the reload that Done triggers.
        long loads = loads(fred);
        Ui.tap(main, "Done");
        app.settleUntil(() -> loads(fred) > loads);
        // The reloaded list still lacks the deleted favourite, so the delete was stored on the
        // backend.
        assertEquals(List.of(second.title), titles(app));
        row(app, 0).findViewById(R.id.btn_delete).performClick();
        // Deleting the last favourite leaves the empty-list text.
        app.settleUntil(() -> Ui.text(main, "No favorites yet") != null);
        assertTrue(fred.favourites.isEmpty());
    }

    @Test
    public void aPayingUserWithReplayPlaysAFavouriteFromItsStart() {
        State.User paula = backend.seedPayingUser("paula@example.com", "secret");
        // paidUntil gets a fixed value, and replay on berg starts a day back, so the favourite two
        // hours back is within replay.
        paula.paidUntil = 1_900_000_000L;
        paula.replay.put("berg", backend.now() - 86400);
        Programme.Show past = favourite(paula, "berg", backend.now() - 7200);
        returningUser(paula);
        AppDriver app = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity main = SubscriptionTest.openFromMenu(app, "Favourites");
        row(app, 0).findViewById(R.id.btn_play).performClick();
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 0);
        assertEquals("berg", playing().getSourceId());
        assertFalse(playing().isLive());
        // With replay, play starts the favourite from its start and not live.
        assertEquals(past.start, playing().getStreamStartTimestamp());
    }
}
