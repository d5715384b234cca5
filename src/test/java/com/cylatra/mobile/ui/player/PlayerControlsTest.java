/*
 * Drives the live control bar and seek bar and reads their effect from the player's stream uri:
 * start() takes its start= value, with -1 meaning live. A replay user is a paying user whose
 * replay on "kino" begins at a given time; paying users without replay stay live, and other users
 * have no back button. popup reads the top of the popup router's back stack to tell which details
 * screen opened, and finger sends a touch through the window for the HD button. The recorded
 * Intercom events are checked after the HD and audio taps.
 */
package com.cylatra.mobile.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.TvChannelSource;
import com.cylatra.mobile.ui.NavigationDelegate;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.recordings.RecordingDetailsController;
import com.cylatra.mobile.util.Timestamp;

import io.intercom.android.sdk.Intercom;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The live control bar and seek bar: replay for paying users, back to live for the others. */
public class PlayerControlsTest extends PlayerTest {

    private static long start() {
        String uri = uri();
        int at = uri.indexOf("&start=");
        // Takes the text after "&start=" and cuts it at the next '&': "a=1&start=120&audio=de"
        // gives 120, and no "&start=" gives -1.
        return at < 0 ? -1 : Long.parseLong(uri.substring(at + 7).replaceAll("&.*", ""));
    }

    private static Controller popup(AppDriver app) {
        List<RouterTransaction> backstack = ((NavigationDelegate) app.activity()).getPopupRouter().getBackstack();
        // The last transaction is the popup in front.
        return backstack.get(backstack.size() - 1).controller();
    }

    private static State.User replayUser(long replaySince) {
        State.User user = backend.seedPayingUser("replay@example.com", "pw");
        // Replay on "kino" reaches back to replaySince, in the seconds that backend.now() uses.
        user.replay.put("kino", replaySince);
        return user;
    }

    @Test
    public void replayUsersSeekAndSkipShowsThenGoBackToLive() {
        // Replay reaches three days back (3 × 86400 s), far more than the seeking below needs.
        AppDriver app = start(replayUser(backend.now() - 3 * 86400));
        assertEquals(-1, start());
        long at = player().getStream().getStreamStartTimestamp();
        tap(app, R.drawable.ic_ctl_back);
        // Back seeks into the past: no further back than 10 s before the stream's start and at
        // least 10 s before now.
        assertTrue(start() >= at - 10 && start() <= Timestamp.serverTime() - 10);
        // The player has fetched the media playlist with the new start, so the seek reached the
        // backend.
        app.settleUntil(() -> backend.requests().stream().anyMatch(r -> r.path.equals("/hls/kino/media.m3u8") && r.query.contains("start=")));

        // In a show's first 5 s, previous leaves it: one more step back, into the show before.
        if (start() - backend.programme().showAt("kino", start()).start <= 5) tap(app, R.drawable.ic_ctl_back);
        // before is the show that ends just before now begins.
        Programme.Show now = backend.programme().showAt("kino", start()), before = backend.programme().showAt("kino", now.start - 1);
        tap(app, R.drawable.ic_ctl_prev);
        assertEquals("more than 5 s into the show, previous restarts it", now.start, start());
        tap(app, R.drawable.ic_ctl_prev);
        assertEquals(before.start, start());
        tap(app, R.drawable.ic_ctl_next);
        assertEquals(now.start, start());
        // Play and pause are checked only once the stream is ready.
        app.settleUntil(() -> player().getState() == StreamVideoPlayer.STATE_READY);
        tap(app, R.drawable.ic_ctl_play_pause);
        assertTrue(player().isPaused());
        tap(app, R.drawable.ic_ctl_play_pause);
        assertFalse(player().isPaused());
        assertEquals("resuming goes on where it paused", now.start, start());
        tap(app, R.drawable.ic_ctl_fwd);
        // Forward adds 30 s; the 2 s slack allows for the clock moving while the tap settles.
        assertTrue(start() - now.start >= 30 && start() - now.start <= 32);
        tap(app, R.drawable.ic_ctl_live);
        assertEquals(-1, start());
    }

    private static void touch(View view, int action, double x) {
        long t = SystemClock.uptimeMillis();
        // A single pointer at x and y = 10, with down and event time equal.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (float) x, 10, 0));
    }

    @Test
    public void draggingTheSeekBarShowsThumbnailsAndStopsAtTheStartOfReplay() {
        // Replay begins only 5 minutes ago, so the start of the bar lies before what can be
        // replayed.
        long since = backend.now() - 300;
        AppDriver app = start(replayUser(since));
        Programme.Show show = backend.programme().showAt("kino", Timestamp.serverTime());
        // The show fills the middle 80 % of the bar with a 10 % margin either side: a 3600 s show
        // gives margin 450, left = start - 450 and span 4500.
        double margin = (show.end - show.start) / 0.8 * 0.1, left = show.start - margin, span = show.end - show.start + 2 * margin;
        View track = app.activity().findViewById(R.id.track_touch_area);
        TextView popup = app.activity().findViewById(R.id.tv_popup);
        long target = Timestamp.serverTime() - 60;

        // Converts the target time to a pixel: its share of the span times the track's width.
        touch(track, MotionEvent.ACTION_DOWN, (target - left) / span * track.getWidth());
        app.settleUntil(() -> backend.requests().stream().anyMatch(r -> r.path.startsWith("/images/thumb/kino/")));
        touch(track, MotionEvent.ACTION_UP, (target - left) / span * track.getWidth());
        app.settle(100);
        // The seek may miss by the time one pixel covers, plus one.
        assertTrue(Math.abs(start() - target) < span / track.getWidth() + 1);

        // x = 0 lies before replay begins, so the popup says unavailable instead of a time.
        touch(track, MotionEvent.ACTION_DOWN, 0);
        assertEquals(app.activity().getString(R.string.unavailable), popup.getText().toString());
        touch(track, MotionEvent.ACTION_UP, 0);
        app.settle(100);
        // Releasing there clamps the seek to where replay begins.
        assertEquals(since, start());
    }

    @Test
    public void withoutReplayOnTheChannelSeekingBackStaysLive() {
        AppDriver app = start(backend.seedPayingUser("paying@example.com", "pw"));
        tap(app, R.drawable.ic_ctl_back);
        // A paying user without replay on the channel gets no seek from back.
        assertEquals(-1, start());
    }

    @Test
    public void othersHaveNoSeekingAndReloadGoesBackToLive() {
        AppDriver app = start(backend.seedGuest("de"));
        // Guests get no back button at all.
        assertNull(icon(app.activity().getWindow().getDecorView(), R.drawable.ic_ctl_back));
        Stream before = player().getStream();
        tap(app, R.drawable.ic_ctl_reload);
        // Reload builds a new stream object, and that stream is live.
        assertTrue(player().getStream() != before && ((TvChannelSource.TvStream) player().getStream()).isLive());
    }

    @Test
    public void theInfoButtonOpensTheDetailsOfTheShowOnNow() {
        AppDriver app = start(backend.seedGuest("de"));
        // The show running now on the channel being played.
        Programme.Show show = backend.programme().showAt(player().getStream().getSourceId(), Timestamp.serverTime());
        Ui.tap(app.activity(), R.id.btn_info);
        app.settleUntil(() -> Ui.text(app.activity(), show.description) != null);
        assertTrue(popup(app) instanceof ShowDetailsController);
    }

    /** A finger on the shown icon button: down and up at its middle, through the window as a user's touch goes. */
    private static void finger(AppDriver app, int drawable) {
        View decor = app.activity().getWindow().getDecorView(), view = icon(decor, drawable);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The icon's middle in window coordinates, where the decor view hit-tests the touch as a
        // real finger would.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down at the same point makes a tap, not a long press.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle(100);
    }

    @Test
    public void hdAndOriginalAudioChangeTheStreamAndTellTheirState() {
        Intercom.events.clear();
        AppDriver app = start(backend.seedPayingUser("paying@example.com", "pw"));
        // A paying user starts on German audio at low quality.
        assertTrue(uri().contains("audio=de&quality=low"));
        finger(app, R.drawable.ic_ctl_hd);
        assertTrue(uri().contains("audio=de&quality=high"));
        TextView tooltip = app.activity().findViewById(R.id.tv_original_audio_tooltip);
        tap(app, R.drawable.ic_ctl_audio);
        assertTrue(uri().contains("audio=ot&quality=high"));
        // The tooltip tells the new audio state after each tap.
        assertEquals("Original audio on", tooltip.getText().toString());
        tap(app, R.drawable.ic_ctl_audio);
        assertTrue(uri().contains("audio=de&quality=high"));
        assertEquals("Original audio off", tooltip.getText().toString());
        // The list holds exactly these events in this order: the HD tap counts once and each audio
        // tap once.
        assertEquals(Arrays.asList("hd-button-clicked", "dualtone-button-clicked", "dualtone-button-clicked"), Intercom.events);
    }

    @Test
    public void theInfoButtonOfARecordingOpensItsDetails() {
        AppDriver app = start(backend.seedUser("rec@example.com", "pw", State.FREE));
        Programme.Show show = playRecording(app);
        Ui.tap(app.activity(), R.id.btn_info);
        app.settleUntil(() -> Ui.text(app.activity(), show.description) != null);
        assertTrue(popup(app) instanceof RecordingDetailsController);
    }
}
