/*
 * Plays a free user's completed recording from its details screen. It checks the stream, the
 * position reports and the recording controls, then that back returns to the live channel that was
 * playing before. The test listens to the shared StreamVideoPlayer's progress, keeping it in
 * position, and counts PUT requests to see how often the position is sent. control finds a control
 * by its index in the view tree, and tap clicks it and waits for a condition.
 */
package com.cylatra.mobile.ui.recordings;

import static com.cylatra.mobile.ui.recordings.RecordingsTest.menu;
import static com.cylatra.mobile.ui.recordings.RecordingsTest.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.TvChannelSource;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.ui.MainActivity;
import com.google.ads.interactivemedia.v3.api.AdsManager;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

/** A recording played from its details, as a free user gets there from the menu. */
public class PlayRecordingTest extends BackendTest {

    /**
     * Last progress reported by the listener, -1 until the first report; it is an array so the
     * listener and the lambdas can update it.
     */
    private final long[] position = {-1};

    @After
    public void restoreAdDuration() {
        // Puts back the 10_000 ms ad duration that the test lowers to 300 before pressing play.
        AdsManager.adDurationMs = 10_000;
    }

    private long puts() {
        // Counts every PUT the backend received; the test reads these as the position reports.
        return backend.requests().stream().filter(r -> r.method.equals("PUT")).count();
    }

    /** The recording controls: branding day, cast, popout; back, play/pause, forward (the controls are made anew at times). */
    private static View control(Activity play, int index) {
        ViewGroup settings = play.findViewById(R.id.container_settings);
        // Indexes 0 to 2 are children of container_settings, and 3 to 5 are children of its
        // parent's second child, chosen by index % 3; for example, index 4 is child 1 of that
        // group. The views are looked up again on each call.
        return (index < 3 ? settings : (ViewGroup) ((ViewGroup) settings.getParent()).getChildAt(1)).getChildAt(index % 3);
    }

    private static void tap(AppDriver app, int control, BooleanSupplier then) {
        control(app.activity(), control).performClick();
        app.settleUntil(then);
    }

    @Test
    public void aRecordingPlaysItsStreamWithItsControlsAndBackReturnsToLiveTv() {
        State.User user = backend.seedUser("rita@example.com", "pw", State.FREE);
        Programme.Show film = show("kino", backend.now() - 86400);
        State.Recording recording = backend.seedRecording(user, film.teleId);
        returningUser(user);
        AppDriver app = AppDriver.launch();
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        MainActivity main = app.activity(MainActivity.class);
        StreamVideoPlayer player = instance(StreamVideoPlayer.class);
        // Keeps the live channel's source id once a TV stream plays, to compare with after back.
        app.settleUntil(() -> player.getStream() instanceof TvChannelSource.TvStream);
        String live = player.getStream().getSourceId();
        menu(app, R.id.btn_completed_recordings);
        app.settleUntil(() -> Ui.text(main, film.title) != null);
        Ui.tap(main, R.id.btn_info);
        app.settleUntil(() -> RecordingsTest.shown(main, R.id.btn_play) != null);
        // The ad duration is lowered only now, so the recording starts soon after its ad.
        AdsManager.adDurationMs = 300;
        Ui.tap(main, R.id.btn_play);
        app.settleUntil(() -> app.activity() instanceof PlayRecordingActivity);
        PlayRecordingActivity play = (PlayRecordingActivity) app.activity();
        player.addStateChangedListener(new StreamVideoPlayer.StateChangedListener() {
            public void onStreamChanged(Stream stream) { }
            public void onPlayerStateChanged(boolean paused, int oldState, int newState) { }
            // Only the progress is kept; the other callbacks are left empty.
            public void onProgressChanged(Stream stream, int progress) { position[0] = progress; }
        });
        // Waits until the progress passes zero and at least one PUT has gone out.
        app.settleUntil(() -> position[0] > 0 && puts() > 0);
        assertTrue(player.getStream() instanceof VideoClipSource.VideoClipStream);
        // The stream must be requested as the kino HLS master playlist, with rec= and the
        // recording id in the query.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("/hls/kino/master.m3u8") && r.query.contains("rec=" + recording.id)));

        tap(app, 4, player::isPaused);
        // Control 4 pauses, and a second tap resumes.
        tap(app, 4, () -> !player.isPaused());
        // PUT count taken before the seeks, so the check below can show they send no extra
        // position within the minute.
        long positionUpdates = puts();
        long before = position[0];
        // Control 5 must move the position at least 30000 forward, and control 3 must then move it
        // back.
        tap(app, 5, () -> position[0] >= before + 30000);
        long after = position[0];
        tap(app, 3, () -> position[0] < after);
        boolean branding = play.findViewById(R.id.iv_background).isShown();
        control(play, 0).performClick();
        // Control 0 toggles whether the background image shows; the test checks only that this
        // changes.
        app.settleUntil(() -> play.findViewById(R.id.iv_background).isShown() != branding);
        assertEquals("the position goes back at most once a minute", positionUpdates, puts());

        app.pressBack();
        app.settleUntil(() -> app.activity() instanceof MainActivity && player.getStream() instanceof TvChannelSource.TvStream);
        // Back must return to the same live channel as before the recording.
        assertEquals(live, player.getStream().getSourceId());
    }
}
