/*
 * Checks cloud pause for a paying user: the position the app reports while a channel plays, and
 * the popup that offers a position saved by another session when the app starts. The static helper
 * start seeds the user and launches MainActivity. The helper pause writes saved positions straight
 * into the shared backend. The tests then wait with popup for the Resume popup and read the player
 * through playing. Each test seeds its positions before calling start, because the popup only
 * offers what the backend already holds at launch.
 */
package com.cylatra.mobile.ui.cloudpause;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.TvChannelSource;
import com.cylatra.mobile.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Cloud pause for paying users: the watch position reported, and a position from another session offered at the start. */
public class CloudPauseTest extends BackendTest {

    /** A paying user with replay on berg, started behind the expiry check without welcome ads. */
    private static AppDriver start(State.User paula) {
        // Both welcome configs are turned off, so the first popup the tests wait for can be the
        // cloud pause one.
        backend.setConfig("Ads.Video.EnableWelcome1.Premium", "false");
        backend.setConfig("Ads.Video.EnableWelcome2.Premium", "false");
        paula.paidUntil = 1_900_000_000L;
        // Replay on berg starts one day (86400 s) back, so the shows two and three hours back in
        // the tests lie inside it.
        paula.replay.put("berg", backend.now() - 86400);
        returningUser(paula);
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** A position in the show saved by another session the given seconds ago. */
    private static State.CloudPause pause(State.User user, Programme.Show show, long ago) {
        State.CloudPause pause = new State.CloudPause();
        pause.userId = user.id;
        // The session key includes the age, so two positions saved at different ages (600 and 60)
        // get different keys.
        pause.sessionKey = "OTHER" + ago;
        pause.channelId = show.channel.id;
        pause.teleId = show.teleId;
        // The saved position is ten minutes (600 s) into the show; the resume test expects
        // playback from exactly this timestamp.
        pause.programTimestamp = show.start + 600;
        pause.updatedAt = backend.now() - ago;
        backend.cloudPauses().add(pause);
        return pause;
    }

    private static MainActivity popup(AppDriver app) {
        // Waits until MainActivity is in front and shows a "Resume" text, then returns that
        // activity.
        return app.settleUntil(() -> app.activity() instanceof MainActivity && Ui.text(app.activity(), "Resume") != null)
                .activity(MainActivity.class);
    }

    private static TvChannelSource.TvStream playing() {
        // The cast fails if the player holds anything other than a TV channel stream.
        return (TvChannelSource.TvStream) instance(StreamVideoPlayer.class).getStream();
    }

    @Test
    public void thePlayingChannelsShowIsReported() {
        State.User paula = backend.seedPayingUser("paula@example.com", "secret");
        AppDriver app = start(paula);
        // The app is expected to report its position without any tap, so the test only waits for
        // the first entry to appear.
        app.settleUntil(() -> !backend.cloudPauses().isEmpty());
        State.CloudPause pause = backend.cloudPauses().get(0);
        assertEquals(paula.id, pause.userId);
        assertEquals(playing().getSourceId(), pause.channelId);
        // The reported show must match the one the backend programme has on that channel at the
        // reported timestamp.
        assertEquals(backend.programme().showAt(pause.channelId, pause.programTimestamp).teleId, pause.teleId);
    }

    @Test
    public void aPositionFromAnotherSessionIsOfferedToFavouriteLikeAndResume() {
        State.User paula = backend.seedPayingUser("paula@example.com", "secret");
        Programme.Show show = backend.programme().showAt("berg", backend.now() - 7200);
        State.CloudPause pause = pause(paula, show, 300);
        AppDriver app = start(paula);
        MainActivity main = popup(app);
        // The bottom entry of the popup backstack must be the cloud pause controller, not some
        // other popup.
        assertTrue(main.getPopupRouter().getBackstack().get(0).controller() instanceof CloudPauseController);
        Ui.tap(main, "Favorite");
        Ui.tap(main, "Like");
        // Favourite and like reach the backend before Resume is tapped; the popup stays open while
        // they are handled.
        app.settleUntil(() -> paula.favourites.contains(show.teleId) && paula.likes.contains(show.teleId));
        Ui.tap(main, "Resume");
        // Resume must close every popup and switch the player to berg.
        app.settleUntil(() -> main.getPopupRouter().getBackstackSize() == 0 && "berg".equals(playing().getSourceId()));
        assertFalse(playing().isLive());
        assertEquals(pause.programTimestamp, playing().getStreamStartTimestamp());
    }

    @Test
    public void theNewestPositionIsOfferedAndStartOverPlaysItsShowFromTheStart() {
        State.User paula = backend.seedPayingUser("paula@example.com", "secret");
        Programme.Show older = backend.programme().showAt("berg", backend.now() - 3 * 3600);
        // older.end + 1 is one second past the older show, so newer is the show right after it on
        // berg.
        Programme.Show newer = backend.programme().showAt("berg", older.end + 1);
        pause(paula, older, 600);
        // This position was updated 60 s ago and the other 600 s ago, so this one is the newest by
        // updatedAt.
        pause(paula, newer, 60);
        AppDriver app = start(paula);
        MainActivity main = popup(app);
        Ui.tap(main, "Start over");
        app.settleUntil(() -> main.getPopupRouter().getBackstackSize() == 0 && "berg".equals(playing().getSourceId()));
        // Start over ignores the saved offset (start + 600) and plays the newer show from its
        // start.
        assertEquals(newer.start, playing().getStreamStartTimestamp());
    }
}
