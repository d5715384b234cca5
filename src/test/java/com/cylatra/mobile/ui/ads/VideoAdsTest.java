/*
 * Checks the video ads shown over the player: the two welcome ads at launch, the skip and remove
 * buttons, a paying user's opt-out, an A/B behaviour that moves the ads to the first channel
 * switch, and ads for video-on-demand channels. AdsLoader's recorded tag URLs and its noFill
 * switch, and AdsManager's ad duration, are static and shared, so clearAds resets them around each
 * test. The tests read the requested URLs to see which slots were asked for and the backend's
 * videoadevents1 events to see what the app reported; skip() doubles as the check for whether an
 * ad overlay is up.
 */
package com.cylatra.mobile.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.playback.sources.VodChannelSource;
import com.cylatra.mobile.services.AdsService;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.channels.ChannelInfoViewModel;
import com.cylatra.mobile.ui.channels.ChannelListFragment;
import com.cylatra.mobile.ui.guide.LiveGuideTest;
import com.cylatra.mobile.ui.player.PlayerTest;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Video ads over the paused player: welcome, channel switch, TELE and custom-tag sequences, and their events. */
public class VideoAdsTest extends PlayerTest {

    /**
     * An alias of the shared list of requested ad tag URLs, in request order, so index 0 is the
     * first ad asked for.
     */
    private static final List<String> urls = AdsLoader.requestedAdTagUrls;

    /**
     * Runs before and after each test: no URLs, ads fill, and the ad duration is back to 10_000
     * unless a test sets its own.
     */
    @Before
    @After
    public void clearAds() {
        urls.clear();
        AdsLoader.noFill = false;
        AdsManager.adDurationMs = 10_000;
    }

    /** The ad overlay's skip button, or null while no ad is shown. */
    static TextView skip(Activity activity) {
        // Visibility is checked as well as presence, so a button that is still in the hierarchy
        // but hidden reads as null.
        View skip = activity.findViewById(R.id.btn_skip);
        return skip != null && skip.isShown() ? (TextView) skip : null;
    }

    /** The video ad events the stand-in got (first logging URL) as "EVENT KIND", sorted: the two URLs are sent in parallel. */
    static List<String> adEvents() {
        // Example: an event STARTED with kind WELCOME_1 becomes "STARTED WELCOME_1".
        return backend.events("videoadevents1").stream().map(e -> e.params.get("event") + " " + e.params.get("kind")).sorted().collect(Collectors.toList());
    }

    /**
     * Sorts the expected events the same way adEvents does, so the two lists compare equal
     * whatever order the events came in.
     */
    static List<String> sorted(String... events) {
        return Arrays.stream(events).sorted().collect(Collectors.toList());
    }

    static Map<String, String> adEvent(String event) {
        // Parameters of the first logged event with this name; get() fails the test when there is
        // none.
        return backend.events("videoadevents1").stream().filter(e -> e.params.get("event").equals(event)).findFirst().get().params;
    }

    /** Taps the channel's row in the channel list. */
    public static void playFromList(AppDriver app, String channelId) {
        MainActivity main = app.activity(MainActivity.class);
        Ui.tap(main, R.id.btn_channel_list);
        ChannelListFragment fragment = (ChannelListFragment) main.getSupportFragmentManager().findFragmentById(R.id.right_menu_content);
        // Waits for rows, then picks the channel's row by id; banner rows are passed over by the
        // instanceof check.
        app.settleUntil(() -> !fragment.getViewModel().getChannelsWithAds().isEmpty());
        List<Object> rows = new ArrayList<>(fragment.getViewModel().getChannelsWithAds());
        // indexOf on the matched element gives its adapter position, which counts banner rows as
        // well as channels.
        int position = rows.indexOf(rows.stream().filter(r -> r instanceof ChannelInfoViewModel
                && ((ChannelInfoViewModel) r).getChannel().getId().equals(channelId)).findFirst().get());
        RecyclerView list = main.findViewById(R.id.recycler_channels);
        // Scrolling first makes a view holder exist for the row; the wait covers the layout pass
        // before the click.
        list.scrollToPosition(position);
        app.settleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.settle(300);
    }

    /**
     * Clears all backend campaigns, seeds a returning free user and launches; the wait ends only
     * once the main screen shows a skip button, meaning an ad is already up.
     */
    private static AppDriver launchFree() {
        backend.state().campaigns.clear();
        returningUser(backend.seedUser("fred@example.com", "secret", State.FREE));
        AppDriver app = AppDriver.launch();
        return app.settleUntil(() -> app.activity() instanceof MainActivity && skip(app.activity()) != null);
    }

    @Test
    public void aFreeUserSeesBothWelcomeAdsWithTheTagsMacrosAndConsentOverThePausedChannel() {
        // Turns the A/B behaviour off so the welcome ads play at launch; the A/B test below shows
        // the welcome ad omitted when it is left on.
        backend.setConfig("AbTesting.VideoAdsAutumn2019.Active", "false");
        // As a consent tool (IAB TCF) leaves them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("IABTCF_gdprApplies", 1).putString("IABTCF_TCString", "CPtcf").commit();
        // 3000 lets both welcome ads run to completion within the test's waits.
        AdsManager.adDurationMs = 3000;
        AppDriver app = launchFree();
        MainActivity main = app.activity(MainActivity.class);
        String channel = player().getStream().getSourceId();
        // The first tag URL carries the Welcome1 slot, the user's age, gender, zip and canton, the
        // advertising id, the playing channel, a genre, a numeric cb and the consent values
        // written above; parts that vary are matched by pattern.
        assertTrue(urls.get(0), urls.get(0).matches("http://127\\.0\\.0\\.1:\\d+/ads/vast\\?slot=Welcome1-Phone-DE&age=\\d+&gender=m&zip=8001"
                + "&canton=ZH&idfa=" + AdvertisingIdClient.advertisingId + "&channel=" + channel + "&genre=[^&\\[]+&cb=\\d+&gdpr=1&gdpr_consent=CPtcf"));
        // Before its delay, the skip button is disabled and shows a countdown text.
        assertFalse(skip(main).isEnabled());
        assertTrue(skip(main).getText().toString().startsWith("Skip in "));
        String info = ((TextView) main.findViewById(R.id.tv_ad_info)).getText().toString();
        // "Ad 1 of 2": the welcome sequence has two ads.
        assertTrue(info, info.startsWith("Ad 1 of 2"));
        assertTrue(main.findViewById(R.id.btn_remove).isShown());
        // A free user gets the remove button but no welcome toggle.
        assertFalse(main.findViewById(R.id.container_toggle).isShown());
        // The channel is paused under the ad and runs again once the sequence ends.
        app.settleUntil(() -> player().isPaused());

        app.settleUntil(() -> skip(main) == null);
        // Once no ad shows, the second request used the Welcome2 slot.
        assertTrue(urls.get(1).contains("slot=Welcome2-Phone-DE"));
        assertFalse(player().isPaused());
        assertEquals(sorted("REQUESTED WELCOME_1", "STARTED WELCOME_1", "COMPLETED WELCOME_1",
                "REQUESTED WELCOME_2", "STARTED WELCOME_2", "COMPLETED WELCOME_2"), adEvents());
        // The second logging URL received the same six events.
        assertEquals(6, backend.events("videoadevents2").size());
        // The finished welcome sequence is the app's start for the watch-care points.
        app.settleUntil(() -> backend.events("RT:STATS:APP_START").size() == 1);
    }

    @Test
    public void skipIsOfferedAfterItsDelayAndEndsTheWelcomeSequenceRemoveAdsOpensTheSubscription() {
        backend.setConfig("AbTesting.VideoAdsAutumn2019.Active", "false");
        // 60_000 keeps the first ad running until its skip delay has passed.
        AdsManager.adDurationMs = 60_000;
        AppDriver app = launchFree();
        MainActivity main = app.activity(MainActivity.class);
        // Remove opens the subscription screen on the main router while the ad's skip button stays
        // available.
        Ui.tap(main, R.id.btn_remove);
        app.settle(300);
        assertTrue(LiveGuideTest.top(main.getMainRouter()) instanceof SubscriptionController);

        app.settleUntil(() -> skip(main).isEnabled());
        assertEquals("Skip ad", skip(main).getText().toString());
        // Skipping the first welcome ad ends the whole sequence: no second URL is requested.
        skip(main).performClick();
        app.settle(300);
        assertNull(skip(main));
        assertEquals(1, urls.size());
        // Both REMOVE_CLICKED and SKIPPED are reported for WELCOME_1.
        assertEquals(sorted("REQUESTED WELCOME_1", "STARTED WELCOME_1", "REMOVE_CLICKED WELCOME_1", "SKIPPED WELCOME_1"), adEvents());
    }

    @Test
    public void aPayingUserSkipsAtOnceTurnsTheWelcomeAdOffAndGetsNoChannelSwitchAds() {
        returningUser(backend.seedPayingUser("paul@example.com", "secret"));
        // Launched straight into MainActivity with an explicit intent.
        AppDriver app = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.settleUntil(() -> skip(app.activity()) != null);
        MainActivity main = app.activity(MainActivity.class);
        // A paying user can skip at once with "Skip ads"; remove is hidden and the welcome toggle
        // starts checked.
        assertTrue(skip(main).isEnabled());
        assertEquals("Skip ads", skip(main).getText().toString());
        assertFalse(main.findViewById(R.id.btn_remove).isShown());
        assertTrue(((CompoundButton) main.findViewById(R.id.toggle)).isChecked());

        // Tapping the toggle's container turns the welcome ad off in AdsService at once; the
        // WELCOME_OFF_CLICKED event then carries welcomeOff "1".
        Ui.tap(main, R.id.container_toggle);
        assertFalse(instance(AdsService.class).isWelcomeAdEnabled());
        app.settleUntil(() -> adEvents().contains("WELCOME_OFF_CLICKED WELCOME_1"));
        assertEquals("1", adEvent("WELCOME_OFF_CLICKED").get("welcomeOff"));
        skip(main).performClick();
        app.settle(300);
        assertNull(skip(main));

        // After the skip, switching to north plays it with no new ad request: the URL count stays
        // at one.
        playFromList(app, "north");
        app.settle(1000);
        assertEquals("north", player().getStream().getSourceId());
        assertEquals(1, urls.size());
    }

    @Test
    public void underTheAbBehaviourAFreeUserGetsNoWelcomeAdButFiveAdsOnTheFirstSwitchThenNoneForHalfAnHour() {
        // Long enough to be seen: each animation frame moves Robolectric's clock, so the channel
        // switch alone may run it on by seconds, and 200 ms ads could all end unseen.
        AdsManager.adDurationMs = 2000;
        // With the A/B behaviour left on, no welcome ad is requested and WELCOME_1 is reported
        // OMITTED.
        AppDriver app = start(backend.seedUser("fred@example.com", "secret", State.FREE));
        MainActivity main = app.activity(MainActivity.class);
        String from = player().getStream().getSourceId();
        app.settleUntil(() -> adEvents().contains("OMITTED WELCOME_1"));
        // The first abtesting event names the group "5Ads30Min".
        assertEquals("5Ads30Min", backend.events("abtesting").get(0).params.get("abTestingGroup"));
        assertTrue(urls.isEmpty());

        // Picks whichever of north and berg is not playing, so the switch really changes channel.
        String to = from.equals("north") ? "berg" : "north";
        playFromList(app, to);
        app.settleUntil(() -> skip(main) != null);
        // A toast announces the ads as soon as the first switch ad shows.
        assertEquals(main.getString(R.string.video_ads_toast), ShadowToast.getTextOfLatestToast());
        app.settleUntil(() -> skip(main) == null);
        // Five requests, each for a ChannelSwitchN slot with the new channel; the fifth completes
        // as CSA_5, and the STARTED event records the channel switched from.
        assertEquals(5, urls.size());
        assertTrue(urls.stream().allMatch(u -> u.contains("slot=ChannelSwitchN") && u.contains("&channel=" + to + "&")));
        assertTrue(adEvents().contains("COMPLETED CSA_5"));
        assertEquals(from, adEvent("STARTED").get("from"));
        // The omitted welcome ad was never reported finished: no app start for the watch-care points.
        assertTrue(backend.events("RT:STATS:APP_START").isEmpty());

        // Switching straight back requests nothing more: CSA_1 and CSA_2 are reported OMITTED and
        // the URL count stays at five.
        playFromList(app, from);
        app.settleUntil(() -> adEvents().contains("OMITTED CSA_2"));
        assertTrue(adEvents().contains("OMITTED CSA_1"));
        assertEquals(5, urls.size());
    }

    @Test
    public void newVideosOfTheTeleChannelGetATeleAdAndTheCustomTagChannelItsOwnAdWhichMayFailToLoad() {
        // 200 is enough here, since the test checks only the requests and the events, not what was
        // on screen.
        AdsManager.adDurationMs = 200;
        AppDriver app = start(backend.seedUser("fred@example.com", "secret", State.FREE));
        MainActivity main = app.activity(MainActivity.class);
        // Playing the cylatra channel by itself requests no ad until the next video is chosen.
        playFromList(app, "cylatra");
        app.settleUntil(() -> player().getStream() instanceof VodChannelSource.VodStream);
        assertTrue(urls.isEmpty());
        // Moving on to the next video brings one ad request, for the Tele-Zapping2 slot.
        tap(app, R.drawable.ic_ctl_next);
        app.settleUntil(() -> urls.size() == 1 && skip(main) == null);
        // The second tip is the second zapping part.
        assertTrue(urls.get(0), urls.get(0).contains("slot=Tele-Zapping2&") && urls.get(0).contains("&channel=cylatra&"));

        // From here every ad request fails to fill, so the events channel's own ad reports ERROR
        // VOD.
        AdsLoader.noFill = true;
        playFromList(app, "events");
        app.settleUntil(() -> adEvents().contains("ERROR VOD"));
        // The second URL uses the channel's own slot name, events.
        assertTrue(urls.get(1), urls.get(1).contains("slot=events&"));
        // After the error the overlay goes away and the player resumes.
        app.settleUntil(() -> skip(main) == null && !player().isPaused());
        // The whole event log: the omitted welcome ad, a completed VOD ad for the cylatra video,
        // then a VOD ad that was requested and failed.
        assertEquals(sorted("OMITTED WELCOME_1", "REQUESTED VOD", "STARTED VOD", "COMPLETED VOD", "REQUESTED VOD", "ERROR VOD"), adEvents());
        assertEquals("1009", adEvent("ERROR").get("error"));
    }
}
