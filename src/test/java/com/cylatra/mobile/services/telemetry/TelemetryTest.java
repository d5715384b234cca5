/*
 * Starts the app through PlayerTest and checks what each analytics channel records. These are
 * beats and screen views sent to the backend's logging URLs, hits in Tracker.hits, Firebase
 * events, Crashlytics exceptions and StreamingAnalytics calls. Those records are static lists
 * shared between tests, so they are cleared before each one, and the helpers below only read them.
 * The main looper's clock is moved on by hand to fire the one-minute beat. settleUntil polls until
 * the asynchronous sends show up.
 */
package com.cylatra.mobile.services.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.playback.sources.VodChannelSource;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.ads.VideoAdsTest;
import com.cylatra.mobile.ui.init.InitYalloPremiumActivity;
import com.cylatra.mobile.ui.player.PlayerTest;
import com.comscore.streaming.StreamingAnalytics;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;

/** The app's own logging to the backend, Google and Firebase analytics, and crash reports. */
public class TelemetryTest extends PlayerTest {

    @Before
    public void clearRecords() {
        // The static lists would keep entries from earlier tests. Clearing them here means each
        // assertion sees only this test's records, and the ad duration is reset to 100 ms each
        // time.
        Tracker.hits.clear();
        FirebaseAnalytics.events.clear();
        FirebaseCrashlytics.exceptions.clear();
        StreamingAnalytics.calls.clear();
        AdsManager.adDurationMs = 100;
    }

    private static List<Map<String, String>> beats() {
        // The parameter maps of the backend's interval1 events; each map is one minute's beat.
        return backend.events("interval1").stream().map(e -> e.params).collect(java.util.stream.Collectors.toList());
    }

    /**
     * True if any recorded hit holds exactly this value under this key; a missing key never
     * matches, since value.equals(null) is false.
     */
    private static boolean hit(String key, String value) {
        return hit(h -> value.equals(h.get(key)));
    }

    private static boolean hit(Predicate<Map<String, String>> match) {
        // Streams the list under its own lock, as hits may be added while the test reads them.
        synchronized (Tracker.hits) {
            return Tracker.hits.stream().anyMatch(match);
        }
    }

    @Test
    public void everyMinuteBothLoggingUrlsGetTheWatchedShowAndTheCountersSinceTheLastBeatAndTheMenuLogsTheTvScreen() {
        State.User fred = backend.seedUser("fred@example.com", "secret", State.FREE);
        AppDriver app = start(fred);
        String channel = player().getStream().getSourceId();
        long show = backend.programme().showAt(channel, backend.now()).teleId;
        // Moves the main looper's clock a minute on, so the beat timer fires without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        app.settleUntil(() -> beats().size() == 1 && backend.events("interval2").size() == 1);
        Map<String, String> beat = beats().get(0);
        assertEquals(fred.id, beat.get("user"));
        assertEquals(channel, beat.get("channel"));
        assertEquals("channel", beat.get("playType"));
        assertEquals(String.valueOf(show), beat.get("program"));
        // The first beat counts the start's own channel switch. The next beat, with no switch in
        // between, reports 0 because the counters cover only the time since the last beat.
        assertEquals("1", beat.get("switches"));
        assertEquals("STATUS_PLAY", beat.get("player"));
        // The session is 12 digits and stays the same from one beat to the next.
        assertTrue(beat.get("session").matches("\\d{12}"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        app.settleUntil(() -> beats().size() == 2);
        assertEquals("0", beats().get(1).get("switches"));
        assertEquals(beat.get("session"), beats().get(1).get("session"));

        MainActivity main = app.activity(MainActivity.class);
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(Gravity.START);
        app.settleUntil(() -> main.findViewById(R.id.btn_tv).isShown());
        Ui.tap(main, R.id.btn_tv);
        app.settleUntil(() -> !backend.events("screenview").isEmpty());
        assertEquals("TV", backend.events("screenview").get(0).params.get("screen"));
    }

    @Test
    public void theStartAndTheWatchedChannelGoToTheAppsTrackerAndAVodChannelsVideosToItsOwn() {
        State.User fred = backend.seedUser("fred@example.com", "secret", State.FREE);
        AppDriver app = start(fred);
        String channel = player().getStream().getSourceId();
        // The start hit goes to this tracker id; the VOD channel's page view below must go to a
        // different one.
        assertTrue(hit(h -> "UA-00000000-1".equals(h.get("&tid")) && "Interaction App Start".equals(h.get("&ea"))));
        app.settleUntil(() -> hit(h -> "Interaction Watch Channel".equals(h.get("&ea")) && channel.equals(h.get("&el"))));

        VideoAdsTest.playFromList(app, "cylatra");
        app.settleUntil(() -> player().getStream() instanceof VodChannelSource.VodStream && hit("&dp", "/watch/cylatra"));
        assertTrue(hit(h -> "/watch/cylatra".equals(h.get("&dp")) && fred.id.equals(h.get("&uid")) && !"UA-00000000-1".equals(h.get("&tid"))));
        // No Channel Watch event while the VOD channel plays. It is sent only on leaving the
        // channel, together with the /exit page view, and carries the channel and a cm1 metric of
        // 60.0.
        assertFalse(hit("&ea", "Channel Watch"));
        VideoAdsTest.playFromList(app, channel);
        app.settleUntil(() -> hit("&dp", "/exit"));
        assertTrue(hit(h -> "Channel Watch".equals(h.get("&ea")) && "cylatra".equals(h.get("&el")) && "60.0".equals(h.get("&cm1"))));
    }

    private static boolean comScore(String call, String... labels) {
        synchronized (StreamingAnalytics.calls) {
            // A call matches when its text starts with the call name and contains every label;
            // with no labels, the name alone decides.
            return StreamingAnalytics.calls.stream().anyMatch(c -> c.startsWith(call) && java.util.Arrays.stream(labels).allMatch(c::contains));
        }
    }

    @Test
    public void liveTvAndARecordingGoToComScoreWithTheirChannelsMetadata() {
        AppDriver app = start(backend.seedUser("fred@example.com", "secret", State.FREE));
        Programme.Channel channel = backend.programme().channel(player().getStream().getSourceId());
        Programme.Show now = backend.programme().showAt(channel.id, backend.now()), before = backend.programme().showAt(channel.id, now.start - 1);
        // The stream started a moment earlier: at a change of show it may carry the one before.
        Predicate<Programme.Show> metadata = show -> comScore("setMetadata", "mediaType=113", "stationCode=" + (3000 + channel.epgId),
                "stationTitle=" + channel.name, "programTitle=" + show.title);
        app.settleUntil(() -> (metadata.test(now) || metadata.test(before)) && comScore("notifyPlay"));
        assertTrue(comScore("createPlaybackSession"));

        Programme.Show recorded = playRecording(app);
        // The recording played is on the berg channel, so its metadata carries that station's
        // title and the recorded show's title.
        app.settleUntil(() -> comScore("setMetadata", "stationTitle=" + backend.programme().channel("berg").name, "programTitle=" + recorded.title));
    }

    @Test
    public void aScreenOpenedFromTheMenuSendsItsScreenView() {
        AppDriver app = start(backend.seedUser("fred@example.com", "secret", State.FREE));
        MainActivity main = app.activity(MainActivity.class);
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(Gravity.START);
        app.settleUntil(() -> main.findViewById(R.id.btn_settings).isShown());
        Ui.tap(main, R.id.btn_settings);
        // A screen view of its own, not a metric's hit that carries the tracker's screen name.
        app.settleUntil(() -> hit(h -> "screenview".equals(h.get("&t")) && "Settings".equals(h.get("&cd"))
                && h.keySet().stream().noneMatch(k -> k.startsWith("&cm"))));
    }

    @Test
    public void aPayingUsersStartReportsTheNoticeToFirebase() {
        State.User paul = backend.seedPayingUser("paul@example.com", "secret");
        // The list must equal this one event, so any other Firebase event at this start fails the
        // test.
        paul.replay.put("sol", backend.now());
        returningUser(paul);
        AppDriver app = AppDriver.launch();
        app.settleUntil(() -> app.activity() instanceof InitYalloPremiumActivity);
        assertEquals(List.of("cylatra_android_premium_dialog_shown"), FirebaseAnalytics.events);
    }

    @Test
    public void aProductTheAppDoesNotKnowIsLeftOutOfTheStreamUrlAndReported() {
        start(backend.seedUser("bob@example.com", "secret", "Cylatra Basic"));
        // A product the app does not know leaves the payingProfile parameter off the stream URI.
        // It also records a Crashlytics exception naming the parameter in brackets.
        assertFalse(player().getStream().getUri().contains("payingProfile"));
        assertTrue(FirebaseCrashlytics.exceptions.stream().anyMatch(e -> e.getMessage().contains("[payingProfile]")));
    }
}
