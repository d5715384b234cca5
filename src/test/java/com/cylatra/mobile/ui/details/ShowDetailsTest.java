/*
 * Checks the show details popup. It is reached from the channel list, or through a details deep
 * link that opens the live guide. The tests cover what the popup displays, live play and play from
 * the beginning, recording against the free quota, and favourite and like. The helper start
 * launches the app for a seeded user and clears Intercom.events, so each test sees only its own
 * events. The helper openFromChannelList opens a show's details and returns that show. The helpers
 * details and stream then read the popup's view model and the player's stream, for the assertions.
 */
package com.cylatra.mobile.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.cylatra.mobile.ui.guide.LiveGuideTest;
import com.cylatra.mobile.ui.subscription.SubscriptionController;

import io.intercom.android.sdk.Intercom;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Show details: what they show, playing, recording, favourites and likes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowDetailsTest extends BackendTest {

    /** Starts the app for the device's last user through the intent, up to the main screen. */
    static AppDriver start(State.User user, Intent intent) {
        returningUser(user);
        Intercom.events.clear();
        AppDriver app = AppDriver.launch(intent);
        // After MainActivity is in front, the app gets one more settle of 1000 before the test
        // starts.
        return app.settleUntil(() -> app.activity() instanceof MainActivity).settle(1000);
    }

    /** Taps the info icon of the first TV channel in the channel list; returns the show on air there. */
    static Programme.Show openFromChannelList(AppDriver app) {
        MainActivity main = app.activity(MainActivity.class);
        // The icon can appear before the programme loads, and does nothing then, so the helper
        // waits on info, which also checks that the row's title is filled.
        Ui.tap(main, R.id.btn_channel_list);
        RecyclerView list = main.findViewById(R.id.recycler_channels);
        app.settleUntil(() -> info(list) != null);
        info(list).performClick();
        // Waits until the details text is non-empty, because the channel is found by matching the
        // start of that text.
        app.settleUntil(() -> main.findViewById(R.id.tv_details) != null && ((TextView) main.findViewById(R.id.tv_details)).length() > 0);
        String details = ((TextView) main.findViewById(R.id.tv_details)).getText().toString();
        // Channels are tried in programme order, and the first whose name begins the details text
        // is taken.
        for (Programme.Channel channel : backend.programme().channels) {
            if (!details.startsWith(channel.name)) continue;
            // Just after a change of show the list may still hold the one before: the one shown is meant.
            Programme.Show now = backend.programme().showAt(channel.id, backend.now()), before = backend.programme().showAt(channel.id, now.start - 1);
            app.settleUntil(() -> Ui.text(main, now.title) != null || Ui.text(main, before.title) != null);
            return Ui.text(main, now.title) != null ? now : before;
        }
        // No channel name matched, so the details text becomes the failure message.
        throw new AssertionError(details);
    }

    /** A shown info icon of a row that has its show on air (the icon shows before the programme loads, and does nothing until then). */
    public static View info(RecyclerView list) {
        // Only the rows currently attached to the RecyclerView are searched, so rows scrolled out
        // of view are never returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View icon = list.getChildAt(i).findViewById(R.id.infoIcon);
            if (icon != null && icon.isShown()
                    && ((TextView) ((ViewGroup) list.getChildAt(i).findViewById(R.id.container_titles)).getChildAt(0)).length() > 0) return icon;
        }
        return null;
    }

    /** Taps the row (its click target) around the shown text. */
    private static void tapRow(MainActivity main, String text) {
        ((View) Ui.text(main, text).getParent()).performClick();
    }

    private static ShowDetailsViewModel details(MainActivity main) {
        // The details popup must be on top of the popup router; with an empty backstack top
        // returns null and getViewModel fails.
        return ((ShowDetailsController) LiveGuideTest.top(main.getPopupRouter())).getViewModel();
    }

    private static TvChannelSource.TvStream stream() {
        return (TvChannelSource.TvStream) instance(StreamVideoPlayer.class).getStream();
    }

    @Test
    public void theChannelListOpensTheShowOnAirWithItsTimesImageAndCategoryAndPlaysItLive() {
        AppDriver app = start(backend.seedGuest("de"), new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        MainActivity main = app.activity(MainActivity.class);
        Programme.Show show = openFromChannelList(app);
        app.settleUntil(() -> Ui.text(main, backend.programme().category(show.categoryId).name) != null);
        assertNotNull(Ui.text(main, show.title));
        assertTrue(((TextView) main.findViewById(R.id.tv_details)).getText().toString().contains("Live"));
        app.settleUntil(() -> ((ImageView) main.findViewById(R.id.image)).getDrawable() != null);
        // The image URL is built from the backend base URL and the show's imageId, for example
        // /images/show/<imageId>.png.
        assertEquals(backend.baseUrl() + "/images/show/" + show.imageId + ".png", details(main).getImageUrl());

        // The play-live row's label includes the channel name, so the string resource is filled
        // with show.channel.name to find it.
        tapRow(main, main.getString(R.string.action_play_live_with_channel_name, show.channel.name));
        app.settle(500);
        assertEquals(0, main.getPopupRouter().getBackstackSize());
        assertEquals(show.channel.id, stream().getSourceId());
        assertTrue(stream().isLive());
    }

    @Test
    public void aReplayUserPlaysTheShowOnAirFromItsBeginning() {
        State.User user = backend.seedPayingUser("paul@example.com", "pw");
        // Replay starts three days back on every channel, so whichever channel's show is opened
        // can be played from its beginning.
        for (Programme.Channel channel : backend.programme().channels) user.replay.put(channel.id, backend.now() - 3 * 86400);
        AppDriver app = start(user, new Intent(app(), MainActivity.class));
        MainActivity main = app.activity(MainActivity.class);
        Programme.Show show = openFromChannelList(app);
        String fromStart = main.getString(R.string.layout_play_from_beginning);
        app.settleUntil(() -> Ui.text(main, fromStart) != null);

        Ui.tap(main, fromStart);
        app.settle(500);
        assertEquals(show.channel.id, stream().getSourceId());
        // Play from the beginning starts the stream at the show's start, not at the current time,
        // and not live.
        assertEquals(show.start, stream().getStreamStartTimestamp());
        assertFalse(stream().isLive());
    }

    @Test
    public void aRegisteredUserRecordsAndUnrecordsAFutureShowUntilTheQuotaIsFull() {
        State.User user = backend.seedUser("rita@example.com", "pw", State.FREE);
        long now = backend.now();
        // Takes the show whose teleId is two past berg's show on air, used here as a show that has
        // not begun.
        Programme.Show show = backend.programme().show(backend.programme().showAt("berg", now).teleId + 2);
        // The deep link opens the live guide centred on that show; guide waits for it, and the tap
        // at the grid's centre opens the show's details.
        AppDriver app = start(user, new Intent(Intent.ACTION_VIEW, Uri.parse("cylatra://guides/x/details/" + show.teleId)));
        LiveGuideTest.guide(app);
        MainActivity main = app.activity(MainActivity.class);
        View guide = main.findViewById(R.id.live_guide);
        LiveGuideTest.touch(app, guide.getWidth() / 2f, guide.getHeight() / 2f, 0);
        String record = main.getString(R.string.record), stop = main.getString(R.string.stop_recording);
        app.settleUntil(() -> Ui.text(main, show.title) != null && Ui.text(main, record) != null);

        tapRow(main, record);
        // After recording, the row switches to stop recording and the show is marked planned.
        app.settleUntil(() -> Ui.text(main, stop) != null && Ui.text(main, main.getString(R.string.layout_planned)) != null);
        assertEquals(show.teleId, backend.recordings().get(0).teleId);
        // Recording from the guide's details logs this Intercom event, which start cleared
        // beforehand.
        assertTrue(Intercom.events.contains("recordings-rec-in-live-guide"));
        // Opened again, the details load the recording as planned.
        app.pressBack();
        LiveGuideTest.touch(app, guide.getWidth() / 2f, guide.getHeight() / 2f, 0);
        // The details must finish loading before the stop label is checked, so the planned state
        // is known to come from the reload.
        app.settleUntil(() -> LiveGuideTest.top(main.getPopupRouter()) != null && !details(main).isLoading() && Ui.text(main, stop) != null);

        // Three planned films (4.5 h) leave less than the show of the free product's 5 hours.
        Programme.Show film = backend.programme().showAt("kino", now + 86400);
        // Seeds the film and the two teleIds after it as recordings for the user, filling most of
        // the quota.
        for (int i = 0; i < 3; i++) backend.seedRecording(user, film.teleId + i);
        tapRow(main, stop);
        app.settleUntil(() -> Ui.text(main, record) != null);
        // Stopping removes the recording from the backend, not only from the view.
        assertTrue(backend.recordings().stream().noneMatch(r -> r.teleId == show.teleId));

        tapRow(main, record);
        // With the quota now too small, recording opens a dialog instead of planning the show.
        app.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog full = (AlertDialog) Ui.dialog();
        full.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(500);
        // The dialog's positive button leads to the subscription screen on the main router and
        // closes the details popup.
        assertTrue(LiveGuideTest.top(main.getMainRouter()) instanceof SubscriptionController);
        assertEquals(0, main.getPopupRouter().getBackstackSize());
    }

    @Test
    public void aRegisteredUserFavoursAndLikesTheShow() {
        State.User user = backend.seedUser("fred@example.com", "pw", State.FREE);
        AppDriver app = start(user, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        MainActivity main = app.activity(MainActivity.class);
        Programme.Show show = openFromChannelList(app);
        ShowDetailsViewModel details = details(main);
        // Favourite and like are tapped only after loading ends, so a late load cannot overwrite
        // the new state.
        app.settleUntil(() -> !details.isLoading());

        Ui.tap(main, main.getString(R.string.layout_favorite));
        Ui.tap(main, main.getString(R.string.layout_like));
        app.settleUntil(() -> details.isFavorite() && details.isLiked());
        assertTrue(user.favourites.contains(show.teleId));
        assertTrue(user.likes.contains(show.teleId));
        assertTrue(Intercom.events.contains("like-button-clicked"));

        // A second tap on like toggles it off, both in the view model and in the user's likes on
        // the backend.
        Ui.tap(main, main.getString(R.string.layout_like));
        app.settleUntil(() -> !details.isLiked());
        assertFalse(user.likes.contains(show.teleId));
    }
}
