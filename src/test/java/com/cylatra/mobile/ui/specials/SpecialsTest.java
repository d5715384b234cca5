/*
 * Checks the specials grid and its VOD channels as a guest. It covers a channel with category
 * rows, a channel whose videos come as a grid, a long row with a see-all cell, channel screens
 * restored from saved state, and a guide video's info button opening a PDF. Navigation goes
 * through the main router, and its back-stack size shows the screen: 1 for the grid, 2 for a
 * channel, 3 for a see-all list, and 0 once a video plays. tapItem scrolls a RecyclerView and
 * clicks the first view with a listener in an item, and playing reports the current VodStream as
 * channel/video@start.
 */
package com.cylatra.mobile.ui.specials;

import static com.cylatra.mobile.ui.guide.LiveGuideTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cylatra.backend.Programme;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.R;
import com.cylatra.mobile.playback.sources.VodChannelSource;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.player.PlayerTest;
import com.cylatra.mobile.ui.specials.channels.SpecialChannelController;
import com.cylatra.mobile.ui.specials.shows.SpecialShowsController;
import com.cylatra.mobile.ui.subscription.SubscriptionTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The specials grid from the side menu: a VOD channel's rows by category, or its grid of videos. */
public class SpecialsTest extends PlayerTest {

    /** Clicks the item at the position (its first view with a click listener). */
    public static void tapItem(AppDriver app, RecyclerView list, int position) {
        // Scrolls first because a RecyclerView binds holders only near the visible range; the wait
        // makes sure the holder exists before it is clicked.
        list.scrollToPosition(position);
        app.settleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        // Gives the click's effects 300 ms to run.
        app.settle(300);
    }

    private static boolean click(View view) {
        // Depth-first: clicks the view if it has a listener, otherwise tries its children in order
        // and stops at the first click that performClick reports as handled; returns false if none
        // is found.
        if (view.hasOnClickListeners()) return view.performClick();
        // The instanceof test in the loop condition ends the loop at once for a plain View.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** Opens the grid from the menu and taps the VOD channel. */
    private static MainActivity openChannel(AppDriver app, String id) {
        return tapChannel(app, SubscriptionTest.openFromMenu(app, "Specials"), id);
    }

    private static MainActivity tapChannel(AppDriver app, MainActivity main, String id) {
        // Reads the channels from the grid's view model, which is on top of the main router after
        // the menu opened it.
        SpecialsViewModel grid = ((SpecialsController) top(main.getMainRouter())).getViewModel();
        app.settleUntil(() -> !grid.channels.isEmpty());
        int at = 0;
        while (!grid.channels.get(at).getVodChannel().getId().equals(id)) at++;
        tapItem(app, main.findViewById(R.id.specials_list), at);
        // A channel screen on top of the grid makes the back stack 2.
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 2);
        return main;
    }

    /** The VOD seek bar's info button (it hides with the controls). */
    private static View info(MainActivity main) {
        // The info button is the second child of the first child of seekbar_container.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.seekbar_container)).getChildAt(0)).getChildAt(1);
    }

    /** The VOD channel, video and start position playing, e.g. "kitchen/dish3@0". */
    private static String playing() {
        VodChannelSource.VodStream stream = (VodChannelSource.VodStream) player().getStream();
        // The cast fails if something other than a VodStream is playing.
        return stream.getSourceId() + "/" + stream.getVideo().getId() + "@" + stream.getStartPosition();
    }

    @Test
    public void aChannelWithCategoriesPlaysAVideoOfARowFromTheStart() {
        AppDriver app = start(backend.seedGuest("de"));
        MainActivity main = openChannel(app, "kitchen");
        SpecialChannelController channel = (SpecialChannelController) top(main.getMainRouter());
        RecyclerView rows = channel.getView().findViewById(R.id.categories);
        app.settleUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the second category row; its inner videos list is the one tapped below.
        RecyclerView videos = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videos);
        // A row of two: its "show all" cell follows the second video.
        tapItem(app, videos, 2);
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 3);
        // The show-all cell opens a list of the row's two videos, making the stack 3.
        assertEquals(2, ((SpecialShowsController) top(main.getMainRouter())).videos.size());
        main.getMainRouter().handleBack();
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 2);
        tapItem(app, videos, 1);
        app.settleUntil(() -> player().getStream() instanceof VodChannelSource.VodStream);
        assertEquals("kitchen/dish4@0", playing());
        // Position 1 is the row's second video, played from 0, and starting it clears the back
        // stack.
        assertEquals(0, main.getMainRouter().getBackstackSize());
    }

    /** The activity again, restored from its saved state as after the system ended the app's process. */
    private static MainActivity restored(MainActivity main) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        // Saves MainActivity's state into a Bundle and builds a second MainActivity with the same
        // intent from it; the first activity stays in use afterwards.
        return Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
    }

    @Test
    public void aChannelsScreensRestoredWithoutTheirChannelCloseBackToTheGrid() {
        AppDriver app = start(backend.seedGuest("de"));
        MainActivity main = openChannel(app, "kitchen");
        MainActivity again = restored(main);
        app.settle(300);
        assertEquals(1, again.getMainRouter().getBackstackSize());
        // After restoring, only the grid is left on the stack.
        assertTrue(top(again.getMainRouter()) instanceof SpecialsController);

        main.getMainRouter().handleBack();
        app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 1);
        tapChannel(app, main, "cylatra");
        MainActivity third = restored(main);
        app.settle(300);
        // The same must hold for the cylatra channel, whose screen is a video grid.
        assertTrue(top(third.getMainRouter()) instanceof SpecialsController);
    }

    @Test
    public void aChannelWithoutCategoriesShowsItsVideosInAGrid() {
        AppDriver app = start(backend.seedGuest("de"));
        MainActivity main = openChannel(app, "cylatra");
        SpecialShowsController shows = (SpecialShowsController) top(main.getMainRouter());
        tapItem(app, shows.getView().findViewById(R.id.shows), 2);
        app.settleUntil(() -> player().getStream() instanceof VodChannelSource.VodStream);
        // Position 2 in the grid is tip3, played from 0.
        assertEquals("cylatra/tip3@0", playing());
        assertEquals(0, main.getMainRouter().getBackstackSize());
    }

    @Test
    public void aRowOfMoreThanTenSeesAllAndAGuideVideosInfoOpensItsPdf() {
        // Adds a guide channel to the backend programme; the finally block removes it again even
        // if an assertion fails.
        Programme.VodChannel guide = backend.programme().addGuideChannel();
        try {
            AppDriver app = start(backend.seedGuest("de"));
            MainActivity main = openChannel(app, "gaultmillau");
            RecyclerView rows = top(main.getMainRouter()).getView().findViewById(R.id.categories);
            app.settleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
            // Position 10 in the first row is the see-all cell after ten videos; the list it opens
            // has 11.
            tapItem(app, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videos), 10);
            app.settleUntil(() -> main.getMainRouter().getBackstackSize() == 3);
            SpecialShowsController shows = (SpecialShowsController) top(main.getMainRouter());
            assertEquals(11, shows.videos.size());
            tapItem(app, shows.getView().findViewById(R.id.shows), 10);
            app.settleUntil(() -> player().getStream() instanceof VodChannelSource.VodStream);
            // The eleventh video, guide11, plays from 0.
            assertEquals("gaultmillau/guide11@0", playing());
            // The info button follows the stream changes after the channel has loaded: the next one here.
            tap(app, R.drawable.ic_ctl_next);
            // Waits until the info button shows for the next video.
            app.settleUntil(() -> info(main).getVisibility() == View.VISIBLE);
            info(main).performClick();
            app.settle(100);
            // The last intent sent outside the app is taken as the one from the info tap; it must
            // be a VIEW of type application/pdf whose data ends with the guide's PDF path.
            Intent pdf = app.outside.get(app.outside.size() - 1).intent;
            assertEquals(Intent.ACTION_VIEW, pdf.getAction());
            assertEquals("application/pdf", pdf.getType());
            assertTrue(pdf.getDataString().endsWith("/pages/vod/guide1.pdf"));
        } finally {
            backend.programme().vodChannels.remove(guide);
        }
    }
}
