/*
 * Launches the app as a guest, or with no user as a public user, and drives the channel list
 * drawer and the player's swipe by hand. Rows are read back from the RecyclerView's laid-out
 * children and compared with rows built from the backend's programme. Only laid-out rows can be
 * found, so the tall screen from the qualifier matters. The last stream request to the backend
 * tells which channel is playing.
 */
package com.cylatra.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.cylatra.mobile.services.OrderedChannelsService;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The channel list drawer and the swipe on the player, as a guest (or a new user) starts the app. */
@Config(qualifiers = "h1000dp")
public class ChannelListTest extends BackendTest {

    private AppDriver app;
    private MainActivity main;

    /** The stand-in's clock in mid quarter hour (the app's a minute behind): no show ends while a test runs. */
    @Before
    public void midQuarter() {
        // The offset puts the backend's clock 480 s into its current 900 s slot. For now = 1000:
        // 1000 / 900 * 900 = 900, the offset is 900 + 480 - 1000 = 380, and the backend reads
        // 1380.
        long now = System.currentTimeMillis() / 1000;
        backend.state().timeOffset = now / 900 * 900 + 480 - now;
    }

    private void start(State.User guest) {
        // With null, no returning user is set up, so the app starts as a public user, which the
        // ignored-tap test relies on.
        if (guest != null) returningUser(guest);
        app = AppDriver.launch();
        app.settleUntil(() -> app.activity() instanceof MainActivity);
        main = app.activity(MainActivity.class);
    }

    private void openList() {
        Ui.tap(main, R.id.btn_channel_list);
        // Waiting for the sol row means the list shows programme data, not merely that the drawer
        // opened.
        app.settleUntil(() -> listOpen() && rows().contains(row("sol")));
    }

    private boolean listOpen() {
        return ((DrawerLayout) main.findViewById(R.id.drawer)).isDrawerOpen(Gravity.END);
    }

    /** The rows shown: start times and titles of now and next, e.g. "20:15 Wilde Berge / 21:00 Nachrichten". */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.recycler_channels);
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Children without an adapter position, such as views being animated out, are skipped
            // so stale rows don't count.
            if (row(child) != null && list.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) rows.add(row(child));
        }
        return rows;
    }

    private static String row(View row) {
        ViewGroup times = row.findViewById(R.id.container_start_times), titles = row.findViewById(R.id.container_titles);
        // Views without the titles container are not channel rows.
        if (titles == null) return null;
        // With start times hidden, the row is titles only, as in "Festival, jour 2 / Festival,
        // jour 3".
        boolean tv = times.isShown();
        return (tv ? text(times, 0) + " " : "") + text(titles, 0) + " / " + (tv ? text(times, 1) + " " : "") + text(titles, 1);
    }

    private static String text(ViewGroup group, int i) {
        return ((TextView) group.getChildAt(i)).getText().toString();
    }

    /** The row a TV channel should show, from the stand-in's programme. */
    private static String row(String channel) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm", Locale.US);
        // The next show is the one at the current show's end. Times are in seconds, hence the *
        // 1000 for the formatter, which uses the default time zone.
        Programme.Show now = backend.programme().showAt(channel, backend.now()), next = backend.programme().showAt(channel, now.end);
        return f.format(now.start * 1000) + " " + now.title + " / " + f.format(next.start * 1000) + " " + next.title;
    }

    private View rowView(String channel) {
        RecyclerView list = main.findViewById(R.id.recycler_channels);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (row(channel).equals(row(list.getChildAt(i)))) return list.getChildAt(i);
        }
        throw new AssertionError("no row of " + channel + " in " + rows());
    }

    /** The channel whose stream the player requested last. */
    private static String playing() {
        String channel = null;
        // Iterates over a copy so requests logged meanwhile don't disturb the loop; the last match
        // wins.
        for (State.Request r : new ArrayList<>(backend.requests())) {
            // "/hls/sport/master.m3u8".split("/") gives ["", "hls", "sport", "master.m3u8"], so
            // index 2 is the channel.
            if (r.path.startsWith("/hls/") && r.path.endsWith("/master.m3u8")) channel = r.path.split("/")[2];
        }
        return channel;
    }

    /** Taps the item of the shown popup (filters, sort) by its text. */
    private void tapInPopup(String text) {
        // Settles first so the popup is showing before the latest popup window is read.
        app.settle(300);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View item = Ui.text(popup, text);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        app.settle(300);
    }

    @Test
    public void theListShowsNowAndNextOfTheUsersChannelsAndATapPlaysOne() {
        start(backend.seedGuest("de"));
        openList();
        List<String> rows = rows();
        assertEquals(11, rows.size());
        for (Programme.Channel channel : backend.programme().channels) assertTrue(rows.contains(row(channel.id)));

        rowView("sport").performClick();
        app.settleUntil(() -> "sport".equals(playing()) && !listOpen());
    }

    @Test
    public void aSearchFiltersAfterAPauseAndShowAllClearsIt() {
        start(backend.seedGuest("de"));
        openList();
        TextView query = main.findViewById(R.id.et_query);
        query.requestFocus();
        query.setText("Sport 24");
        // 250 ms on the looper is shorter than the search's pause, so the list is still
        // unfiltered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals("not before the pause", 11, rows().size());
        app.settleUntil(() -> rows().equals(List.of(row("sport"))));

        query.setText("no such channel");
        app.settleUntil(() -> rows().isEmpty());
        Ui.tap(main, main.getString(R.string.channel_list_show_all));
        app.settleUntil(() -> rows().size() == 11);
        assertEquals("", query.getText().toString());
    }

    @Test
    public void sortingByAudienceIsRememberedAndLanguageFiltersKeepOne() {
        // A large audience on sol puts it first when sorting by most watched.
        backend.state().audience.put("sol", 1000.0);
        start(backend.seedGuest("de"));
        openList();
        Ui.tap(main, main.getString(R.string.channel_list_sort));
        tapInPopup(main.getString(R.string.channel_list_order_most_watched));
        app.settleUntil(() -> rows().get(0).equals(row("sol")));
        // A fresh OrderedChannelsService after restart reads the key back, so the choice is stored
        // rather than only held in memory.
        assertEquals("remembered", "audience", restart().instance(OrderedChannelsService.class).getActiveSortKey());

        Ui.tap(main, main.getString(R.string.channel_list_filters));
        tapInPopup(main.getString(R.string.channel_list_filter_german));
        app.settleUntil(() -> rows().size() == 5);
        // One German row has its start times hidden, so it is matched by its titles alone.
        assertEquals(Set.of("Festival, jour 2 / Festival, jour 3", row("lac"), row("lago"), row("north"), row("sol")), Set.copyOf(rows()));
        // Tapping each remaining language filter in turn still leaves one filter on, and only
        // sol's row is shown.
        for (int name : new int[]{R.string.channel_list_filter_french, R.string.channel_list_filter_english,
                R.string.channel_list_filter_italian, R.string.channel_list_filter_other}) {
            tapInPopup(main.getString(name));
        }
        app.settle(1000);
        assertEquals("the last filter stays on", List.of(row("sol")), rows());
    }

    @Test
    public void aPublicUsersTapsAreIgnored() {
        start(null);
        openList();
        rowView("sport").performClick();
        app.settle(1000);
        assertEquals(null, playing());
        assertTrue(listOpen());
    }

    @Test
    public void swipingOnThePlayerSwitchesToTheNextAndPreviousChannel() {
        State.User guest = backend.seedGuest("de");
        // Makes berg the channel this guest starts on, as the wait below checks.
        guest.startChannels.put("berg", 100);
        start(guest);
        app.settleUntil(() -> "berg".equals(playing()));
        // A 60 px drag left is too short to switch. 300 px left goes to the next channel, lac. 300
        // px right twice goes back to berg and then to alpha before it.
        swipe(-60);
        app.settle(1000);
        assertEquals("a short drag does not switch", "berg", playing());
        swipe(-300);
        app.settleUntil(() -> "lac".equals(playing()));
        swipe(300);
        app.settleUntil(() -> "berg".equals(playing()));
        swipe(300);
        app.settleUntil(() -> "alpha".equals(playing()));
    }

    /** A finger drawn from the video's middle dx px to the right (dx > 0: previous channel) or left (next). */
    private void swipe(int dx) {
        View display = main.findViewById(R.id.display);
        float from = display.getWidth() / 2f, y = display.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        display.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves 20 ms apart, each a tenth further. For dx = -300 the finger passes from - 30,
        // from - 60 and so on to from - 300, and lifts at 220 ms.
        for (int i = 1; i <= 10; i++) {
            display.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE,
                    from + dx * i / 10f, y, 0));
        }
        display.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, from + dx, y, 0));
        app.settle(200);
    }
}
