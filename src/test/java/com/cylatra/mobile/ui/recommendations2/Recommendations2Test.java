/*
 * Drives the recommendation screen, opened from the side menu or from the guides/recommendations
 * link, and checks its three rows against the backend: on now (row 0), tips still to come (row 1)
 * and missed tips, latest first (row 2). card() scrolls the outer list to a row and that row's
 * inner list to an item, waiting at each step for the view holder to be laid out. Tests cover a
 * guest, a registered free user and a paying user with replay, and check what each gets from info,
 * play and record: details, a live or from-start stream, a recording, the "Account needed" dialog
 * or the subscription screen. A missing recommendations URL shows the empty state.
 */
package com.cylatra.mobile.ui.recommendations2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Router;
import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.TvChannelSource;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.auth.AuthActivity;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.util.Timestamp;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The recommendation rows (side menu, guides/recommendations link): cards, info, play, record, locks. */
public class Recommendations2Test extends BackendTest {

    /**
     * Opens the start drawer and waits until its "Recommendations" entry is there before tapping
     * it.
     */
    private static MainActivity openFromMenu(AppDriver app) {
        MainActivity main = app.settleUntil(() -> app.activity() instanceof MainActivity).activity(MainActivity.class);
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(Gravity.START);
        app.settleUntil(() -> Ui.text(main, "Recommendations") != null);
        Ui.tap(main, R.id.btn_recommendations);
        return main;
    }

    /** The card of the row's item, scrolled into view. */
    private static View card(AppDriver app, int row, int item) {
        RecyclerView rows = app.activity().findViewById(R.id.recommendation_rows);
        // Waits until the adapter has more rows than the index, so scrolling to the row cannot
        // pass its end.
        app.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > row);
        rows.scrollToPosition(row);
        app.settleUntil(() -> rows.findViewHolderForAdapterPosition(row) != null);
        // Each row has its own horizontal list of cards, which needs a second scroll and wait.
        RecyclerView items = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.row_items);
        items.scrollToPosition(item);
        app.settleUntil(() -> items.findViewHolderForAdapterPosition(item) != null);
        return items.findViewHolderForAdapterPosition(item).itemView;
    }

    private static String title(View card) {
        return ((TextView) card.findViewById(R.id.title)).getText().toString();
    }

    /** The stand-in's tips still to come (row 1) or missed, latest first (row 2); row 0 is on now, the app's language (en) first. */
    private static List<Programme.Show> tips(boolean coming) {
        long now = backend.now();
        List<Programme.Show> tips = backend.programme().shows(null, now - 7 * 86400, now + 2 * 86400).stream()
                .filter(s -> s.tip && coming == s.end > now).sorted(Comparator.comparingLong(s -> s.start)).collect(Collectors.toList());
        // The missed tips are reversed into newest first, the order row 2 shows them in.
        if (!coming) Collections.reverse(tips);
        return tips;
    }

    private static Class<?> top(Router router) {
        // Gives the class of the topmost controller, for comparing with the screen expected.
        return router.getBackstack().get(router.getBackstackSize() - 1).controller().getClass();
    }

    @After
    public void restoreTime() {
        // Puts the app's clock back on the real time, as a test moves the backend clock.
        Timestamp.adjust(System.currentTimeMillis() / 1000);
    }

    @Test
    public void fromTheMenuRowsOfCardsFromTheStandInAndTheNewBadgeGoneAtTheNextStart() {
        returningUser(backend.seedGuest("de"));
        AppDriver app = AppDriver.launch();
        MainActivity main = openFromMenu(app);
        View badge = ((ViewGroup) main.findViewById(R.id.btn_recommendations)).getChildAt(1);
        // On the first visit the menu entry carries the "new" badge, its second child.
        assertEquals(View.VISIBLE, badge.getVisibility());
        app.settleUntil(() -> Ui.text(main, "On now") != null);
        // Card 0 of row 0 is the show on now on "north".
        assertEquals(backend.programme().showAt("north", backend.now()).title, title(card(app, 0, 0)));
        // Item 1 of row 1 is compared with the second coming tip.
        assertEquals(tips(true).get(1).title, title(card(app, 1, 1)));
        assertEquals(tips(false).get(0).title, title(card(app, 2, 0)));
        assertNotNull(Ui.text(main, "Missed it?"));
        assertTrue(backend.events("screenview").stream().anyMatch(e -> "Recommendations".equals(e.params.get("screen"))));

        AppDriver next = AppDriver.launch();
        MainActivity again = next.settleUntil(() -> next.activity() instanceof MainActivity).activity(MainActivity.class);
        // A second launch no longer shows the badge, so having opened the screen once is kept
        // across starts.
        assertEquals(View.GONE, ((ViewGroup) again.findViewById(R.id.btn_recommendations)).getChildAt(1).getVisibility());
    }

    private static AlertDialog restriction() {
        AlertDialog dialog = (AlertDialog) Ui.dialog();
        // The restriction dialog a guest gets for a locked action; the test fails here if it has
        // another text.
        assertNotNull(Ui.text(dialog.getWindow().getDecorView(), "Account needed"));
        return dialog;
    }

    @Test
    public void fromTheLinkAGuestGetsACardsInfoPlaysItLiveAndIsAskedToLogInToRecordOrUnlock() {
        Programme.Show show = backend.programme().showAt("north", backend.now());
        // Ten minutes into the show: the app's server time, a minute behind, plays only what has begun by then.
        backend.state().timeOffset = show.start + 600 - System.currentTimeMillis() / 1000;
        returningUser(backend.seedGuest("de"));
        AppDriver app = AppDriver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("cylatra://guides/recommendations")));
        MainActivity main = app.settleUntil(() -> app.activity() instanceof MainActivity).activity(MainActivity.class);
        View card = card(app, 0, 0);
        card.findViewById(R.id.info_button).performClick();
        app.settleUntil(() -> main.getPopupRouter().getBackstackSize() == 1);
        assertEquals(ShowDetailsController.class, top(main.getPopupRouter()));
        app.settleUntil(() -> Ui.text(main, show.description) != null);
        app.pressBack();

        card(app, 2, 0).findViewById(R.id.play_button_regular).performClick();
        // Playing a missed show as a guest is locked; the dialog's neutral button is pressed and
        // the test goes on in the rows.
        restriction().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        app.settle(100);
        card = card(app, 0, 0);
        card.findViewById(R.id.record_button).performClick();
        restriction().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button leads to AuthActivity; back leaves it without logging in, so nothing
        // is recorded.
        app.settleUntil(() -> app.activity() instanceof AuthActivity).pressBack();
        assertTrue(backend.recordings().isEmpty());

        card.findViewById(R.id.play_button_regular).performClick();
        // Playing closes the rows, emptying the main router, and the channel plays live.
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 0);
        TvChannelSource.TvStream stream = (TvChannelSource.TvStream) instance(StreamVideoPlayer.class).getStream();
        assertEquals("north", stream.getSourceId());
        assertTrue(stream.isLive());
    }

    @Test
    public void aRegisteredFreeUserRecordsAndUnrecordsAComingShowAndIsOfferedASubscriptionForOneOnAirOrMissed() {
        State.User fred = backend.seedUser("fred@example.com", "secret", State.FREE);
        returningUser(fred);
        AppDriver app = AppDriver.launch();
        MainActivity main = openFromMenu(app);
        List<Programme.Show> coming = tips(true);
        int index = 0;
        while (coming.get(index).start <= backend.now()) index++;
        Programme.Show show = coming.get(index);
        View card = card(app, 1, index);
        // A show starting 99 minutes or more from now has the big record button; a nearer one has
        // the regular one.
        View record = card.findViewById(show.start - backend.now() >= 99 * 60 ? R.id.record_button_big : R.id.record_button);
        record.performClick();

        app.settleUntil(() -> backend.recordings().stream().anyMatch(r -> r.teleId == show.teleId && r.userId.equals(fred.id)));
        // Waits for the card to show the recorded state before the second tap, which removes the
        // recording.
        app.settleUntil(() -> card.findViewById(R.id.record_status_container).isShown());
        record.performClick();
        app.settleUntil(() -> backend.recordings().isEmpty());

        card(app, 0, 0).findViewById(R.id.record_button).performClick();
        // For a free user, recording a show on air pushes the subscription screen on top of the
        // rows.
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 2);
        assertEquals(SubscriptionController.class, top(main.getMainRouter()));
        app.pressBack();
        card(app, 2, 0).findViewById(R.id.play_button_regular).performClick();
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 2);
        assertEquals(SubscriptionController.class, top(main.getMainRouter()));
        assertTrue(backend.recordings().isEmpty());
    }

    @Test
    public void aPayingUserWithReplayPlaysAMissedShowFromItsStart() {
        State.User paula = backend.seedPayingUser("paula@example.com", "secret");
        paula.paidUntil = 1_900_000_000L;
        // Replay from eight days back on every channel covers the seven days the missed row
        // reaches into.
        backend.programme().channels.forEach(c -> paula.replay.put(c.id, backend.now() - 8 * 86400));
        returningUser(paula);
        AppDriver app = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity main = openFromMenu(app);
        Programme.Show show = tips(false).get(0);
        // Row 2, item 0 is the latest missed tip, the show expected to play.
        card(app, 2, 0).findViewById(R.id.play_button_regular).performClick();
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 0);
        // The menu closes as the source is set; the player's stream changes once the source has loaded it.
        app.settleUntil(() -> instance(StreamVideoPlayer.class).getStream() instanceof TvChannelSource.TvStream
                && !((TvChannelSource.TvStream) instance(StreamVideoPlayer.class).getStream()).isLive());
        TvChannelSource.TvStream stream = (TvChannelSource.TvStream) instance(StreamVideoPlayer.class).getStream();
        assertEquals(show.channel.id, stream.getSourceId());
        assertFalse(stream.isLive());
        // The stream plays the missed show from its start, not live.
        assertEquals(show.start, stream.getStreamStartTimestamp());
    }

    @Test
    public void whenLoadingFailsTheEmptyStateShows() {
        // Points the recommendations URL at a path the backend does not serve, so loading fails.
        backend.setConfig("Url.Recommendations", backend.baseUrl() + "/missing/%s");
        returningUser(backend.seedGuest("de"));
        AppDriver app = AppDriver.launch();
        MainActivity main = openFromMenu(app);
        app.settleUntil(() -> Ui.text(main, "No recommendations right now") != null);
    }
}
