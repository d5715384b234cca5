/*
 * Tests open the replay browser from a playing channel's control bar and act on its carousel of
 * shows. Each test starts a user through PlayerTest.start, then calls open, which waits for the
 * TimeMachineController on the popup router to finish loading. A show's buttons are reached
 * through entry, which centres that show and waits for its view holder. The user decides which
 * buttons work: replay users play past shows, paying users record coming ones, and guests get the
 * restriction dialog and the subscribe banner.
 */
package com.cylatra.mobile.ui.timemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bluelinelabs.conductor.Router;
import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.ui.NavigationDelegate;
import com.cylatra.mobile.ui.common.ShowItemViewModel;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.player.PlayerTest;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.ui.views.SnapCenterRecyclerView;

import io.intercom.android.sdk.Intercom;

import java.util.Arrays;

import org.junit.Test;

import static com.cylatra.mobile.ui.guide.LiveGuideTest.top;

/** The replay browser from the live controls: days and shows of the channel, play, info, record. */
public class TimeMachineTest extends PlayerTest {

    /**
     * The browser lives on the popup router, not the main one; a back stack of zero there means
     * the browser has closed.
     */
    private static Router popup(AppDriver app) {
        return ((NavigationDelegate) app.activity()).getPopupRouter();
    }

    /** Opens the browser from the control bar and waits for its shows. */
    static TimeMachineController open(AppDriver app) {
        // If the bar is hidden, a click on the display brings it back before the button is
        // clicked.
        View button = app.activity().findViewById(R.id.btn_time_machine);
        if (!button.isShown()) {
            app.activity().findViewById(R.id.display).performClick();
            app.settle(300);
        }
        button.performClick();
        // Waits until the browser is on top and its view model has stopped loading, then settles
        // 300 ms more so the carousel can lay out the shows.
        app.settleUntil(() -> top(popup(app)) instanceof TimeMachineController
                && !((TimeMachineController) top(popup(app))).getViewModel().isLoading()).settle(300);
        return (TimeMachineController) top(popup(app));
    }

    private static SnapCenterRecyclerView shows(TimeMachineController tm) {
        return tm.getView().findViewById(R.id.recycler_shows);
    }

    /** The carousel's entry for the show, scrolled into view. */
    private static View entry(AppDriver app, TimeMachineController tm, long teleId) {
        // A linear search by tele id; a show that is not in the list runs past the end and throws
        // IndexOutOfBoundsException.
        int index = 0;
        while (tm.getViewModel().getShows().get(index).getTeleId() != teleId) index++;
        // A final copy of the index, because the lambdas below need one.
        int at = index;
        shows(tm).centerPosition(at);
        // A view holder exists only once the centred position is laid out; the extra 100 ms lets
        // the scroll finish.
        app.settleUntil(() -> shows(tm).findViewHolderForAdapterPosition(at) != null).settle(100);
        return shows(tm).findViewHolderForAdapterPosition(at).itemView;
    }

    /**
     * A paying user whose replay map has the kino channel set to the backend's now minus 3 × 86400
     * seconds, which is three days.
     */
    private static State.User replayUser() {
        State.User user = backend.seedPayingUser("replay@example.com", "pw");
        user.replay.put("kino", backend.now() - 3 * 86400);
        return user;
    }

    @Test
    public void replayUsersPickADayAndPlayOneOfItsShows() {
        // Events left by earlier tests would spoil the exact list checked at the end.
        Intercom.events.clear();
        AppDriver app = start(replayUser());
        TimeMachineController tm = open(app);
        TimeMachineViewModel model = tm.getViewModel();
        // The carousel opens centred on the show on air now.
        assertEquals(model.getShowIndexForNow(), shows(tm).getCenteredItemPosition());
        // Opening the browser logs a Replay screen view to the backend.
        assertEquals("Replay", backend.events("screenview").get(0).params.get("screen"));

        ((View) Ui.text(app.activity(), "Yesterday").getParent()).performClick();
        // The test expects day index 6 to be the day that "Yesterday" selects, and the carousel
        // must centre on that day's first show.
        int first = model.getShowIndexForDay(6);
        app.settleUntil(() -> shows(tm).getCenteredItemPosition() == first);
        ShowItemViewModel show = model.getShows().get(first);
        entry(app, tm, show.getTeleId()).findViewById(R.id.btn_play).performClick();
        app.settle(100);
        // Playing a past show requests the stream with the show's start time in the query and
        // closes the popup.
        assertTrue(uri().contains("&start=" + show.getStartTime()));
        assertEquals(0, popup(app).getBackstackSize());
        // Only opening a show and playing it are logged to Intercom, in that order.
        assertEquals(Arrays.asList("time-machine-show", "time-machine-play"), Intercom.events);
    }

    @Test
    public void infoOpensOnTheSecondPopupAndCloseLeaves() {
        AppDriver app = start(replayUser());
        TimeMachineController tm = open(app);
        Programme.Show now = backend.programme().showAt("kino", backend.now());
        // Info on the current show opens the details on the second popup router and leaves the
        // browser on the first.
        entry(app, tm, now.teleId).findViewById(R.id.btn_info).performClick();
        Router second = ((NavigationDelegate) app.activity()).getSecondPopupRouter();
        app.settleUntil(() -> top(second) instanceof ShowDetailsController && Ui.text(app.activity(), now.description) != null);
        assertEquals(tm, top(popup(app)));

        // The details are closed first, then the browser's close icon empties the popup router.
        second.popCurrentController();
        app.settle(300);
        icon(tm.getView(), android.R.drawable.ic_menu_close_clear_cancel).performClick();
        app.settle(300);
        assertEquals(0, popup(app).getBackstackSize());
    }

    @Test
    public void registeredUsersRecordAComingShow() {
        AppDriver app = start(backend.seedPayingUser("paying@example.com", "pw"));
        TimeMachineController tm = open(app);
        // The next show is the one on air at the moment the current show ends.
        Programme.Show next = backend.programme().showAt("kino", backend.programme().showAt("kino", backend.now()).end);
        View rec = entry(app, tm, next.teleId).findViewById(R.id.btn_record);
        // The click brings up a dialog; the test answers with its negative button and expects a
        // recording to follow.
        rec.performClick();
        ((AlertDialog) Ui.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's label turns to Stop once the backend holds the recording.
        app.settleUntil(() -> backend.recordings().size() == 1 && "Stop".contentEquals(((android.widget.TextView) rec).getText()));
        assertEquals(next.teleId, backend.recordings().get(0).teleId);
    }

    @Test
    public void othersSeeASubscribeBannerForTheNextShowAndNoReplay() {
        // A guest plays whatever channel the app picks, so the channel is read from the stream.
        AppDriver app = start(backend.seedGuest("de"));
        TimeMachineController tm = open(app);
        String channel = player().getStream().getSourceId();
        // before is the show on air one second before the current show starts; after is found by
        // chaining end times twice.
        Programme.Show now = backend.programme().showAt(channel, backend.now()), next = backend.programme().showAt(channel, now.end),
                after = backend.programme().showAt(channel, next.end), before = backend.programme().showAt(channel, now.start - 1);
        // Without replay, a past show shows no play button.
        assertFalse(entry(app, tm, before.teleId).findViewById(R.id.btn_play).isShown());
        entry(app, tm, after.teleId).findViewById(R.id.btn_record).performClick();
        app.settle(100);
        // Recording a later show is restricted for a guest and brings up the restriction dialog.
        assertEquals(app.activity().getString(R.string.restriction_dialog_title),
                ((android.widget.TextView) Ui.dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        Ui.dialog().dismiss();

        // The next show's subscribe button opens the subscription screen on the main router and
        // closes the popup.
        entry(app, tm, next.teleId).findViewById(R.id.btn_subscribe).performClick();
        app.settle(300);
        assertTrue(top(((NavigationDelegate) app.activity()).getMainRouter()) instanceof SubscriptionController);
        assertEquals(0, popup(app).getBackstackSize());
    }
}
