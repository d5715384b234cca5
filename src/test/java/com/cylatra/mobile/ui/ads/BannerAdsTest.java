/*
 * Checks where banner ads appear for a free user, what happens when no banner fills, and that a
 * paying user gets none. The list of loaded ad unit ids and the noFill switch on PublisherAdView
 * are static and shared, so both are reset before and after each test. openMenuAndChannelList
 * follows the taps a user makes, and the tests tell banner loads apart by counting entries in the
 * unit list.
 */
package com.cylatra.mobile.ui.ads;

import static com.cylatra.mobile.ui.details.ShowDetailsTest.info;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.models.ads.BannerAdOptions;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.channels.ChannelListFragment;
import com.cylatra.mobile.ui.guide.LiveGuideTest;
import com.cylatra.mobile.ui.player.PlayerTest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Banner ads of the config's ad unit in the menu, every few rows of the channel list and over the details image. */
public class BannerAdsTest extends PlayerTest {

    /**
     * The same list object as PublisherAdView.loadedAdUnitIds, so clearing this field clears the
     * shared list.
     */
    private static final List<String> units = PublisherAdView.loadedAdUnitIds;

    /**
     * Runs both before and after, so each test starts and ends with no recorded loads and with
     * fill on, whatever ran before it.
     */
    @Before
    @After
    public void clearBanners() {
        units.clear();
        PublisherAdView.noFill = false;
    }

    /** Opens the menu, then the channel list; returns the list's rows. */
    private static List<Object> openMenuAndChannelList(AppDriver app) {
        MainActivity main = app.activity(MainActivity.class);
        Ui.tap(main, R.id.btn_menu);
        // Gives the menu drawer time to open before the channel-list button is tapped.
        app.settle(500);
        Ui.tap(main, R.id.btn_channel_list);
        // The channel list is the fragment hosted in the right menu container.
        ChannelListFragment list = (ChannelListFragment) main.getSupportFragmentManager().findFragmentById(R.id.right_menu_content);
        // The wait needs at least one row that is not a BannerAdOptions, so a list holding only
        // banner rows does not end it.
        app.settleUntil(() -> list.getViewModel().getChannelsWithAds().stream().anyMatch(r -> !(r instanceof BannerAdOptions)));
        // Copied, so later updates of the view model cannot change the rows the caller asserts on.
        return new ArrayList<>(list.getViewModel().getChannelsWithAds());
    }

    @Test
    public void aFreeUserSeesBannersInTheMenuBeforeEverySixChannelsAndOverTheBlurredDetailsImageForTheirDuration() {
        AppDriver app = start(backend.seedUser("fred@example.com", "secret", State.FREE));
        MainActivity main = app.activity(MainActivity.class);
        List<Object> rows = openMenuAndChannelList(app);
        // The menu's banner is expected as the first child of the ad container inside the left
        // menu.
        ViewGroup menu = main.findViewById(R.id.left_menu_content).findViewById(R.id.ad_container);
        assertTrue(menu.getChildAt(0) instanceof PublisherAdView);
        // More than seven rows means that index 7, the second banner position, is also checked.
        assertTrue(rows.size() > 7);
        // Worked through: index 0 is a banner, indexes 1 to 6 are channels, 7 is the next banner,
        // then 14, and so on.
        for (int i = 0; i < rows.size(); i++) {
            // The config's frequency 5 (also the most rows the screen shows) puts six channels between two ads.
            assertEquals(String.valueOf(i), i % 7 == 0, rows.get(i) instanceof BannerAdOptions);
        }
        RecyclerView list = main.findViewById(R.id.recycler_channels);
        // At least two loads are awaited, and each recorded one must use the same ad unit.
        app.settleUntil(() -> units.size() >= 2);
        assertTrue(units.stream().allMatch("/6499/cylatra/phone_de"::equals));

        app.settleUntil(() -> info(list) != null);
        // The count taken before the click lets the wait require exactly one new load for the
        // details screen, plus its single ad view.
        int before = units.size();
        info(list).performClick();
        app.settleUntil(() -> units.size() == before + 1 && main.findViewById(R.id.ad_view_container) != null
                && ((ViewGroup) main.findViewById(R.id.ad_view_container)).getChildCount() == 1);
        ProgressBar countdown = main.findViewById(R.id.ad_progress_bar);
        assertTrue(countdown.isShown());
        // Five seconds later the ad and the blurred copy fade out.
        app.settleUntil(() -> countdown.getProgress() == countdown.getMax() && main.findViewById(R.id.image_overlay).getAlpha() == 0);
        // After the fade, the top popup's ad container is fully transparent, compared with a delta
        // of zero.
        assertEquals(0f, LiveGuideTest.top(main.getPopupRouter()).getView().findViewById(R.id.ad_container).getAlpha(), 0);
    }

    @Test
    public void unfilledBannersHideTheMenusSlotCollapseTheListsAndLeaveTheDetailsThePlainImage() {
        // Set before start, so every banner load in this test reports no fill.
        PublisherAdView.noFill = true;
        AppDriver app = start(backend.seedUser("fred@example.com", "secret", State.FREE));
        MainActivity main = app.activity(MainActivity.class);
        openMenuAndChannelList(app);
        RecyclerView list = main.findViewById(R.id.recycler_channels);
        // Scrolled to the top so that row 0, a banner row, has a bound view holder whose height
        // can be read.
        list.scrollToPosition(0);
        // Exactly two loads by this point; a third load before the details click would make the
        // wait time out.
        app.settleUntil(() -> info(list) != null && list.findViewHolderForAdapterPosition(0) != null && units.size() == 2);
        assertFalse(main.findViewById(R.id.left_menu_content).findViewById(R.id.ad_container).isShown());
        // The unfilled list banner stays in the list as a row of zero height instead of being
        // removed.
        assertEquals(0, list.findViewHolderForAdapterPosition(0).itemView.getLayoutParams().height);

        info(list).performClick();
        app.settleUntil(() -> main.findViewById(R.id.image) != null && ((ImageView) main.findViewById(R.id.image)).getDrawable() != null);
        // The details screen still makes one banner request, three in all, but shows neither the
        // countdown nor an ad view.
        assertEquals(3, units.size());
        assertFalse(main.findViewById(R.id.ad_progress_bar).isShown());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ad_view_container)).getChildCount());
    }

    @Test
    public void aPayingUserGetsNoBanners() {
        // A paying user's channel list has no banner rows, and half a second later no banner load
        // has been recorded.
        AppDriver app = start(backend.seedPayingUser("paul@example.com", "secret"));
        List<Object> rows = openMenuAndChannelList(app);
        assertFalse(rows.stream().anyMatch(r -> r instanceof BannerAdOptions));
        app.settle(500);
        assertTrue(units.isEmpty());
    }
}
