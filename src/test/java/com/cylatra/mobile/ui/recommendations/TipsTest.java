/*
 * Drives the Tele-Tipps screen, reached by the tele_tipps and find_something_to_record links and
 * from the planned recordings' Discover entry, checking its day picker, the rows of each day's
 * tips and their record, stop, info and play buttons. Tests mark a backend show as a tip through
 * tip(), which records each show it changes in madeTips so restore() can unmark it after the test.
 * shows() rebuilds what the screen should list: the day's shows from one UTC EPG file that fall
 * fully within the Zurich day. row() then finds a show's row by its channel name and start time,
 * or "Live". onAir() moves the backend clock ten minutes into a tip so it can be played while it
 * runs.
 */
package com.cylatra.mobile.ui.recommendations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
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
import com.cylatra.mobile.util.Timestamp;

import io.intercom.android.sdk.Intercom;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Tele-Tipps (guides/tele_tipps, guides/find_something_to_record, Discover): the day picker and the day's tips. */
public class TipsTest extends BackendTest {

    /**
     * The screen lists days and start times in this zone, so the expected rows are computed in it.
     */
    private static final ZoneId ZURICH = ZoneId.of("Europe/Zurich");

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * Only the shows this test turned into tips, so restore() leaves the backend's own tips
     * unchanged.
     */
    private final List<Programme.Show> madeTips = new ArrayList<>();

    /** The EPG file (UTC day) and the Zurich day the screen lists for today plus the days given: from, to of each. */
    private static long[] day(int days) {
        // file rounds the moment down to UTC midnight, the start of the EPG file holding that day;
        // for today plus 2 it is the UTC midnight two days on.
        long ts = System.currentTimeMillis() / 1000 + days * 86400L, file = ts / 86400 * 86400;
        LocalDate date = Instant.ofEpochSecond(ts).atZone(ZURICH).toLocalDate();
        // Returns {file start, file end, Zurich day start, Zurich day end}; the two ranges differ
        // by the zone offset, one or two hours.
        return new long[]{file, file + 86400, date.atStartOfDay(ZURICH).toEpochSecond(), date.plusDays(1).atStartOfDay(ZURICH).toEpochSecond()};
    }

    /** The day's shows as listed: in its EPG file and within its Zurich day, by start. */
    private static List<Programme.Show> shows(int days) {
        long[] d = day(days);
        // Keeps only shows lying fully within the Zurich day, so a show running across Zurich
        // midnight is dropped, as it is not listed.
        return backend.programme().day(null, d[0]).stream().filter(s -> s.start >= d[2] && s.end <= d[3])
                .sorted(Comparator.comparingLong(s -> s.start)).collect(Collectors.toList());
    }

    private static List<Programme.Show> tips(int days) {
        return shows(days).stream().filter(s -> s.tip).collect(Collectors.toList());
    }

    /** Makes the day's first show on a channel without original audio a tip (the stand-in's own may fall outside the listed hours). */
    private Programme.Show tip(int days) {
        // Takes the first listed show on a channel without original audio; get() throws if the day
        // has none.
        Programme.Show show = shows(days).stream().filter(s -> !s.channel.originalAudio).findFirst().get();
        // Remembered only when the flag is really changed, so restore() never clears a tip the
        // backend already had.
        if (!show.tip) madeTips.add(show);
        show.tip = true;
        return show;
    }

    @After
    public void restore() {
        madeTips.forEach(s -> s.tip = false);
        // Puts the app's clock back on the real time, as the onAir() tests move the backend clock.
        Timestamp.adjust(System.currentTimeMillis() / 1000);
    }

    /** The row of the show (of the day's tips), scrolled into view and known by its channel and start (or "Live"). */
    private static View row(AppDriver app, List<Programme.Show> day, Programme.Show show) {
        String text = show.channel.name + " • ";
        // A show on air by the backend clock shows "Live" in place of its time; any other is
        // matched by its Zurich start, such as "20:15 - ".
        String when = show.onAir(backend.now()) ? " • Live • "
                : DateTimeFormatter.ofPattern("HH:mm").withZone(ZURICH).format(Instant.ofEpochSecond(show.start)) + " - ";
        RecyclerView list = app.activity().findViewById(R.id.recycler_shows);
        // Waits until the list holds exactly the day's tips, so the index used to scroll matches
        // the adapter position.
        app.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == day.size());
        list.scrollToPosition(day.indexOf(show));
        View[] found = new View[1];
        app.settleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // The line with channel and time is the second child of the row's second child.
                CharSequence line = ((TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).getChildAt(1)).getText();
                // The match is kept across retries, so a row seen once counts even if a later pass
                // no longer lays it out.
                if (line.toString().startsWith(text) && line.toString().contains(when)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static MainActivity open(AppDriver app) {
        // Waits for a main router holding only the recommendations controller, so a link or menu
        // that leads there has finished before rows are read.
        MainActivity main = app.settleUntil(() -> app.activity() instanceof MainActivity).activity(MainActivity.class);
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 1
                && main.getMainRouter().getBackstack().get(0).controller() instanceof RecommendationsController);
        return main;
    }

    private static void pickDay(AppDriver app, int index) {
        ViewGroup header = app.activity().findViewById(R.id.container_context_buttons);
        header.getChildAt(0).performClick();
        app.settle(300);
        RecyclerView days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        // The day picker offers four days, today first, so index n is today plus n days, as the
        // date check in the first test confirms.
        assertEquals(4, days.getChildCount());
        days.getChildAt(index).performClick();
        app.settle(300);
    }

    @Test
    public void theTeleTippsLinkListsTodaysTipsAndTheDayPickerAnotherDays() {
        Programme.Show today = tip(0), later = tip(2);
        returningUser(backend.seedGuest("de"));
        AppDriver app = AppDriver.launch(link("cylatra://guides/tele_tipps"));
        MainActivity main = open(app);
        row(app, tips(0), today);
        assertTrue(Intercom.events.contains("guide-tele-tips-show"));

        pickDay(app, 2);
        row(app, tips(2), later).findViewById(R.id.btn_record).performClick();
        // A guest who taps record gets the "Account needed" dialog, and nothing is recorded.
        assertNotNull(Ui.text(Ui.dialog().getWindow().getDecorView(), "Account needed"));
        assertTrue(backend.recordings().isEmpty());
        TextView day = (TextView) ((ViewGroup) main.findViewById(R.id.container_context_buttons)).getChildAt(0);
        // The header shows the chosen day as dd/MM/yyyy.
        assertEquals(DateTimeFormatter.ofPattern("dd/MM/yyyy").format(LocalDate.now().plusDays(2)), day.getText().toString());
    }

    @Test
    public void fromTheFindSomethingToRecordLinkATipIsRecordedUnrecordedAndItsInfoShown() {
        Programme.Show show = tip(1);
        State.User fred = backend.seedUser("fred@example.com", "secret", State.FREE);
        returningUser(fred);
        AppDriver app = AppDriver.launch(link("cylatra://guides/find_something_to_record"));
        MainActivity main = open(app);
        pickDay(app, 1);
        List<Programme.Show> tomorrow = tips(1);
        View record = row(app, tomorrow, show).findViewById(R.id.btn_record);
        record.performClick();
        app.settleUntil(() -> backend.recordings().stream().anyMatch(r -> r.teleId == show.teleId && r.userId.equals(fred.id)));
        // Stop removes the recording once the list has reloaded the recordings (debounced); before that it does nothing.
        View spinner = ((ViewGroup) record.getParent()).getChildAt(1);
        app.settleUntil(() -> {
            // Taps Stop only while the spinner is hidden and the label reads "Stop"; the loop
            // repeats the tap until the recording is gone, because a tap made before the reload
            // has no effect.
            if (!spinner.isShown() && "Stop".contentEquals(((TextView) record).getText())) record.performClick();
            return backend.recordings().isEmpty();
        });

        row(app, tomorrow, show).findViewById(R.id.btn_info).performClick();
        // Info opens the show's details as a single popup over the tips.
        app.settleUntil(() -> main.getPopupRouter().getBackstackSize() == 1);
        assertTrue(main.getPopupRouter().getBackstack().get(0).controller() instanceof ShowDetailsController);
        app.settleUntil(() -> Ui.text(main, show.description) != null);
    }

    /** A tip of today, on air by the stand-in's clock, which is put ten minutes into it. */
    private Programme.Show onAir() {
        Programme.Show show = tip(0);
        // Sets the backend clock ten minutes past the show's start; for a show starting at 1000 s,
        // the backend's now becomes 1600 s.
        backend.state().timeOffset = show.start + 600 - System.currentTimeMillis() / 1000;
        return show;
    }

    private static TvChannelSource.TvStream playing() {
        return (TvChannelSource.TvStream) instance(StreamVideoPlayer.class).getStream();
    }

    @Test
    public void discoverInThePlannedRecordingsOpensTheTipsWhereATipOnAirPlaysLive() {
        Programme.Show show = onAir();
        returningUser(backend.seedUser("fred@example.com", "secret", State.FREE));
        AppDriver app = AppDriver.launch();
        MainActivity main = app.settleUntil(() -> app.activity() instanceof MainActivity).activity(MainActivity.class);
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(Gravity.START);
        app.settleUntil(() -> Ui.text(main, "Planned recordings") != null);
        Ui.tap(main, "Planned recordings");
        // The extra settle lets the planned recordings screen finish its transition before the
        // tap.
        app.settleUntil(() -> Ui.text(main, "Discover shows to record") != null).settle(300);
        Ui.tap(main, "Discover shows to record");
        open(app);
        row(app, tips(0), show).findViewById(R.id.btn_play).performClick();
        app.settleUntil(() -> playing() != null && playing().getSourceId().equals(show.channel.id));
        // A free user playing a tip on air joins the live stream.
        assertTrue(playing().isLive());
    }

    @Test
    public void aPayingUserPlaysATipOnAirFromItsStart() {
        Programme.Show show = onAir();
        State.User paula = backend.seedPayingUser("paula@example.com", "secret");
        // Sets a payment end far beyond now, so the user's subscription stays valid through the
        // test.
        paula.paidUntil = 1_900_000_000L;
        returningUser(paula);
        AppDriver app = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The link is opened on a running MainActivity, not used to launch the app.
        app.settleUntil(() -> app.activity() instanceof MainActivity).open(link("cylatra://guides/tele_tipps"));
        open(app);
        row(app, tips(0), show).findViewById(R.id.btn_play).performClick();
        app.settleUntil(() -> playing() != null && playing().getSourceId().equals(show.channel.id));
        assertFalse(playing().isLive());
        // A paying user starts the tip from its beginning rather than joining live: the stream is
        // not live and starts at the show's start.
        assertEquals(show.start, playing().getStreamStartTimestamp());
    }
}
