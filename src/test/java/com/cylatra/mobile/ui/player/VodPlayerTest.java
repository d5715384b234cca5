/*
 * Puts a guest seeded with "de" on the simulated-live VOD channel "kitchen" and checks which video
 * and offset it plays, its next, previous, seek and pause controls, and its time machine. Each
 * test enters through kitchen(), which opens the channel list and taps the row showing whichever
 * dish is on air. onAir() recomputes the expected dish and offset from the wall clock, so the
 * offset checks allow 30 s of slack. To test returning, a test switches to "berg" and idles the
 * main looper 10 s, which lets the app put the channel back in step with the clock before it is
 * picked again.
 */
package com.cylatra.mobile.ui.player;

import static com.cylatra.mobile.ui.guide.LiveGuideTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.VodChannelSource;
import com.cylatra.mobile.ui.NavigationDelegate;
import com.cylatra.mobile.ui.specials.SpecialsTest;
import com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineController;

import java.time.Duration;

import org.junit.Test;

/** The stand-in's simulated-live VOD channel "kitchen" from the channel list: its controls and time machine. */
public class VodPlayerTest extends PlayerTest {

    /**
     * The titles the channel-list row can show, one per video in playlist order; kitchenRow()
     * looks for any of them because the row shows the dish on air.
     */
    private static final String[] DISHES = {"Kürbissuppe", "Bruschetta", "Risotto", "Rösti mit Ei", "Apfelstrudel", "Meringues"};

    /** The dish on air and its offset in seconds: the six videos (600 s + 120 s each further) run end to end from midnight UTC. */
    private static long[] onAir() {
        // The six lengths 600, 720, 840, 960, 1080 and 1200 s add up to 5400 s, and 86400 / 5400 =
        // 16, so the cycle restarts exactly at each UTC midnight and the remainder is the position
        // within the current cycle.
        long offset = System.currentTimeMillis() / 1000 % 86400 % 5400;
        // Subtracts each video's length in turn until the remainder falls inside one; for example,
        // an offset of 1500 becomes 900 after dish1 and 180 after dish2, giving {2, 180}: dish3,
        // 180 s in.
        int i = 0;
        while (offset >= 600 + 120 * i) offset -= 600 + 120 * i++;
        // The index is 0-based, while video ids are "dish1" to "dish6", so callers add one.
        return new long[] {i, offset};
    }

    private static View kitchenRow(AppDriver app) {
        for (String dish : DISHES) {
            // Returns the first dish title found; the row shows only one of them at a time, so
            // which dish matches does not matter.
            if (Ui.text(app.activity(), dish) != null) return Ui.text(app.activity(), dish);
        }
        return null;
    }

    /** Taps the channel list's row that shows the text the supplier finds. */
    private static void fromList(AppDriver app, java.util.function.Supplier<View> text) {
        ((DrawerLayout) app.activity().findViewById(R.id.drawer)).openDrawer(Gravity.END);
        // Waits for the drawer's list to hold the text, since the rows load after the drawer
        // opens.
        app.settleUntil(() -> text.get() != null);
        View row = text.get();
        while (!row.isClickable()) row = (View) row.getParent();
        // Climbs from the text view up to the first clickable ancestor, the row itself, because
        // the text view is not the view that takes the tap.
        row.performClick();
    }

    private static AppDriver kitchen() {
        AppDriver app = start(backend.seedGuest("de"));
        fromList(app, () -> kitchenRow(app));
        // Waits for both the VOD stream and the ready state, so the tests read a stream that has
        // loaded and is playing.
        return app.settleUntil(() -> player().getStream() instanceof VodChannelSource.VodStream && player().getState() == StreamVideoPlayer.STATE_READY);
    }

    private static VodChannelSource.VodStream stream() {
        return (VodChannelSource.VodStream) player().getStream();
    }

    private static String video() {
        // Formats the video as id@start-seconds, for example "dish3@30", so a single string
        // comparison checks both the video and its start position.
        return stream().getVideo().getId() + "@" + stream().getStartPosition() / 1000;
    }

    @Test
    public void aSimulatedLiveChannelPlaysTheVideoOnAirAtItsOffset() {
        AppDriver app = kitchen();
        long[] onAir = onAir();
        assertEquals("kitchen", stream().getSourceId());
        assertEquals("dish" + (onAir[0] + 1), stream().getVideo().getId());
        // Allows 30 s between the stream's start and the recomputed offset, because the clock
        // moves between the app choosing the position and this check.
        assertTrue(Math.abs(stream().getStartPosition() / 1000 - onAir[1]) < 30);
        assertTrue(uri().contains("/hls/vod-dish" + (onAir[0] + 1) + "/master.m3u8?start=0&end="));
    }

    @Test
    public void aSimulatedLiveChannelLeftForAnotherIsBackOnAirWhenReturnedTo() {
        AppDriver app = kitchen();
        String first = stream().getVideo().getId();
        tap(app, R.drawable.ic_ctl_next);
        // Plays another video first, so the check on return shows the channel went back on air
        // rather than keeping where it was left.
        app.settleUntil(() -> !first.equals(stream().getVideo().getId()));
        fromList(app, () -> Ui.text(app.activity(), backend.programme().showAt("berg", backend.now()).title));
        app.settleUntil(() -> !(player().getStream() instanceof VodChannelSource.VodStream));
        // The playlists of channels not playing are put in step with the clock every 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        fromList(app, () -> kitchenRow(app));
        app.settleUntil(() -> player().getStream() instanceof VodChannelSource.VodStream);
        long[] onAir = onAir();
        assertEquals("dish" + (onAir[0] + 1), stream().getVideo().getId());
        assertTrue(Math.abs(stream().getStartPosition() / 1000 - onAir[1]) < 30);
    }

    @Test
    public void theControlsStepThroughThePlaylistSeekAndPause() {
        AppDriver app = kitchen();
        String id = stream().getVideo().getId();
        // Drops the "dish" prefix: "dish3" gives 3.
        int at = Integer.parseInt(id.substring(4));
        tap(app, R.drawable.ic_ctl_next);
        // Next wraps around the playlist: from dish3 it goes to dish4, from dish6 (6 % 6 + 1) to
        // dish1, and a new video starts at 0.
        app.settleUntil(() -> video().equals("dish" + (at % 6 + 1) + "@0"));
        tap(app, R.drawable.ic_ctl_prev);
        app.settleUntil(() -> video().equals(id + "@0"));
        int[] progress = {0};
        // Records the latest playback position in milliseconds, so the test can wait until
        // playback has passed the forward seek before seeking back.
        player().addStateChangedListener(new StreamVideoPlayer.StateChangedListener() {
            public void onStreamChanged(Stream stream) { }
            public void onPlayerStateChanged(boolean paused, int oldState, int newState) { }
            public void onProgressChanged(Stream stream, int position) { progress[0] = position; }
        });
        // Forward jumps 30 s within the same video, so the stream is reloaded with start "@30".
        tap(app, R.drawable.ic_ctl_fwd);
        assertEquals(id + "@30", video());
        app.settleUntil(() -> progress[0] >= 30000);
        tap(app, R.drawable.ic_ctl_back);
        // By then the position has reached 30 or 31 s; going back 10 s from there gives 20 or 21.
        assertTrue(video(), stream().getStartPosition() / 1000 == 20 || stream().getStartPosition() / 1000 == 21);
        tap(app, R.drawable.ic_ctl_prev);
        assertEquals("more than 5 s into a video, previous restarts it", id + "@0", video());
        tap(app, R.drawable.ic_ctl_play_pause);
        assertTrue(player().isPaused());
        tap(app, R.drawable.ic_ctl_play_pause);
        assertFalse(player().isPaused());
    }

    @Test
    public void theTimeMachinePlaysAVideoOfTheChosenCategoryAndLeftTheChannelIsBackOnAir() {
        AppDriver app = kitchen();
        View button = app.activity().findViewById(R.id.btn_time_machine);
        // The controls may have hidden, and the time-machine button only takes the click while it
        // is shown, so a tap on the video brings them back.
        if (!button.isShown()) app.activity().findViewById(R.id.display).performClick();
        app.settle(300);
        button.performClick();
        NavigationDelegate nav = (NavigationDelegate) app.activity();
        app.settleUntil(() -> top(nav.getPopupRouter()) instanceof VodTimeMachineController).settle(300);
        View tm = top(nav.getPopupRouter()).getView();
        assertEquals("ReplaySpecials", backend.events("screenview").get(backend.events("screenview").size() - 1).params.get("screen"));
        // Category 3 is the one whose list holds "Meringues", the title of dish6; item 1 of that
        // list is the video the next step expects.
        SpecialsTest.tapItem(app, tm.findViewById(R.id.recycler_categories), 3);
        app.settleUntil(() -> Ui.text(tm, "Meringues") != null);
        SpecialsTest.tapItem(app, tm.findViewById(R.id.recycler_shows), 1);
        app.settleUntil(() -> stream().getVideo().getId().equals("dish6"));
        assertEquals("dish6@0", video());
        // Choosing a video closes the time machine, leaving no popup.
        assertEquals(0, nav.getPopupRouter().getBackstackSize());

        // Left for more than 10 s, the channel is put back on air, out of the category.
        fromList(app, () -> Ui.text(app.activity(), backend.programme().showAt("berg", backend.now()).title));
        app.settleUntil(() -> !(player().getStream() instanceof VodChannelSource.VodStream));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        fromList(app, () -> kitchenRow(app));
        app.settleUntil(() -> player().getStream() instanceof VodChannelSource.VodStream);
        // The video expected is the one on air again, not the chosen dish6.
        assertEquals("dish" + (onAir()[0] + 1), stream().getVideo().getId());
    }
}
