/*
 * Checks the live guide. It is opened from the side menu and from its deep links, and the tests
 * page back a day, open a show's details and play a channel live. The static helpers top, guide
 * and touch are also used by ShowDetailsTest: top reads the last controller of a router, guide
 * waits for the guide's channels to load, and touch sends a synthetic finger gesture to the grid.
 * dayFile builds the backend path of a day's programme, so a test can check in the request log
 * that a day was fetched.
 */
package com.cylatra.mobile.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.cylatra.backend.Programme;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.TvChannelSource;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.details.ShowDetailsController;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

/** The live guide: from the side menu and from its links, paging through time, a show's details. */
public class LiveGuideTest extends BackendTest {

    public static Controller top(Router router) {
        // Returns the controller of the last backstack entry, or null when the router's backstack
        // is empty.
        return router.getBackstackSize() == 0 ? null : router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    private static LiveGuideController shown(AppDriver app) {
        // Returns null unless MainActivity is in front and a LiveGuideController is on top of its
        // main router.
        Controller top = app.activity() instanceof MainActivity ? top(((MainActivity) app.activity()).getMainRouter()) : null;
        return top instanceof LiveGuideController ? (LiveGuideController) top : null;
    }

    /** Waits for the guide on the main screen to hold its channels. */
    public static LiveGuideViewModel guide(AppDriver app) {
        // Waits until the guide has at least one channel and has stopped loading.
        app.settleUntil(() -> app.activity() instanceof MainActivity).settleUntil(() -> shown(app) != null
                && shown(app).getViewModel().getChannels().size() > 0 && !shown(app).getViewModel().isLoading());
        return shown(app).getViewModel();
    }

    /** A finger on the grid: down, moved by dy, held still, up (a tap when dy is 0). */
    public static void touch(AppDriver app, float x, float y, float dy) {
        LiveGuideView view = app.activity().findViewById(R.id.live_guide);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dy != 0) {
            // Two moves to the same point, 450 ms apart, leave the finger still before it lifts,
            // so the drag ends without any further motion.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Every gesture is followed by a settle of 200 so the guide can react before the next
        // step.
        app.settle(200);
    }

    /** Taps the middle of the first column, below the time track. */
    static void tapFirstColumnMiddle(AppDriver app) {
        LiveGuideView view = app.activity().findViewById(R.id.live_guide);
        float track = view.getResources().getDimension(R.dimen.epg_time_track_width);
        // x is the time track's width plus half a column width, the middle of the first channel
        // column.
        touch(app, track + view.getResources().getDimension(R.dimen.epg_column_width) / 2, view.getHeight() / 2f, 0);
    }

    static String dayFile(long time) {
        // Formats the day in UTC as yyyy/MM/dd, for example /epg/day/2020/01/02/allchannellite for
        // a time in that UTC day.
        return "/epg/day/" + DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(time)) + "/allchannellite";
    }

    @Test
    public void theMenuOpensTheGuideWhichPagesBackADayAndOpensAShowThatAPublicUserMayNotFavour() {
        AppDriver app = AppDriver.launch();
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        MainActivity main = app.activity(MainActivity.class);
        Ui.tap(main, R.id.btn_menu);
        app.settle(500);
        Ui.tap(main, main.getString(R.string.menu_guide));
        LiveGuideViewModel guide = guide(app);
        // today is the start of the current UTC day: with now = 90000, now % 86400 = 3600, so
        // today = 86400.
        long now = backend.now(), today = now - now % 86400;
        assertEquals(backend.programme().channels.size(), guide.getChannels().size());
        TvChannelViewModel first = guide.getChannels().iterator().next();
        // The programme is looked up by the channel's group id, the key it shares with the
        // backend's channel id.
        Programme.Show onAir = backend.programme().showAt(first.getChannel().getGroupId(), now);
        assertTrue(first.getShows().stream().anyMatch(s -> s.getShow().getTeleId() == onAir.teleId));

        // The guide opens on now: the middle of a column is the show on air there (or the one
        // before, when a break band lies above).
        tapFirstColumnMiddle(app);
        // The show eight minutes (480 s) back is taken as the one before, for when a break band
        // above puts the middle of the column on it.
        String before = backend.programme().showAt(first.getChannel().getGroupId(), now - 480).title;
        app.settleUntil(() -> top(main.getPopupRouter()) instanceof ShowDetailsController
                && (Ui.text(main, onAir.title) != null || Ui.text(main, before) != null));
        Ui.tap(main, main.getString(R.string.layout_favorite));
        // With no user signed in, favourite opens the restriction dialog instead of saving.
        assertNotNull(Ui.text(Ui.dialog().getWindow().getDecorView(), main.getString(R.string.restriction_dialog_message)));
        Ui.dialog().dismiss();
        app.pressBack();

        // Dragging down to the start of the day loads the day before.
        for (int i = 0; i < 40 && backend.requests().stream().noneMatch(r -> r.path.equals(dayFile(today - 86400))); i++) {
            touch(app, 200, 20, 300);
        }
        // Once that day has loaded, the first channel's first show starts more than an hour before
        // today.
        app.settleUntil(() -> !guide.isWorking() && first.getShows().get(0).getShow().getStartTime() < today - 3600);
    }

    @Test
    public void itsLinksOpenTheGuideOnNowOrCentredOnAShowWhoseChannelThenPlaysLive() {
        returningUser(backend.seedGuest("fr"));
        AppDriver app = AppDriver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("cylatra://guides/live_guide")));
        LiveGuideViewModel onNow = guide(app);

        long now = backend.now();
        Programme.Show later = backend.programme().show(backend.programme().showAt("lac", now).teleId + 3);
        app.activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("cylatra://guides/tips/details/" + later.teleId))
                .setClassName(app.activity(), "com.cylatra.mobile.ui.DeepLinkingActivity"));
        // The second link replaces the guide's view model, so the wait is for a different instance
        // than the first one.
        app.settleUntil(() -> shown(app).getViewModel() != onNow);
        guide(app);
        LiveGuideView view = app.activity().findViewById(R.id.live_guide);
        // This link centres the guide on the show, so a tap in the middle of the grid opens it.
        touch(app, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        MainActivity main = app.activity(MainActivity.class);
        String playLive = main.getString(R.string.action_play_live_with_channel_name, "Lac TV");
        app.settleUntil(() -> Ui.text(main, later.title) != null && Ui.text(main, playLive) != null);

        Ui.tap(main, playLive);
        app.settle(500);
        // Playing live closes the popup and clears the main router, back to the player.
        assertEquals(0, main.getPopupRouter().getBackstackSize());
        assertEquals(0, main.getMainRouter().getBackstackSize());
        TvChannelSource.TvStream stream = (TvChannelSource.TvStream) instance(StreamVideoPlayer.class).getStream();
        assertEquals("lac", stream.getSourceId());
        assertTrue(stream.isLive());
    }
}
