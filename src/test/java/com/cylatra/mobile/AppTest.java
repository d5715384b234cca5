/*
 * Checks, under Robolectric with no backend reachable, that the application's injector can build
 * each listed service, database and player, and that repeated requests for app-wide objects return
 * one shared instance. The injector is taken from the App behind the Robolectric application when
 * the test object is made. The services themselves are only requested inside the test methods,
 * which run after setUp has pointed the backend URL at a closed local port.
 */
package com.cylatra.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.cylatra.mobile.db.DownloadsDatabase;
import com.cylatra.mobile.db.EpgDatabase;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.services.AdsService;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.services.BillingService;
import com.cylatra.mobile.services.BrandingDayService;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.CloudPauseService;
import com.cylatra.mobile.services.ConfigService;
import com.cylatra.mobile.services.EpgService;
import com.cylatra.mobile.services.FavoritesService;
import com.cylatra.mobile.services.GenresService;
import com.cylatra.mobile.services.InitAdService;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.services.LocalStorage;
import com.cylatra.mobile.services.OrderedChannelsService;
import com.cylatra.mobile.services.PlaybackOptionsService;
import com.cylatra.mobile.services.RealTimeService;
import com.cylatra.mobile.services.RecommendationsService;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.RetryHandler;
import com.cylatra.mobile.services.StartChannelService;
import com.cylatra.mobile.services.StreamUrlProvider;
import com.cylatra.mobile.services.TimeMachineSetupService;
import com.cylatra.mobile.services.UpdateService;
import com.cylatra.mobile.services.UserAccessService;
import com.cylatra.mobile.services.UserPreferencesService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.VodPlaylistService;
import com.cylatra.mobile.services.WatchCareService;
import com.cylatra.mobile.services.telemetry.AnalyticsService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.services.telemetry.VodAnalyticsService;

import net.zenvevik.fuse.Fuse;
import net.zenvevik.photon.Injector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Fetched per test object, so each test works with the injector of the application Robolectric
     * made for that test.
     */
    private final Injector injector = App.from(RuntimeEnvironment.getApplication()).getInjector();

    /**
     * Some services load the config as they are made: no server listens on this port, so those
     * requests fail at once without leaving the machine.
     */
    @Before
    public void setUp() {
        System.setProperty("cylatra.backend.url", "http://127.0.0.1:1");
    }

    @After
    public void tearDown() {
        // Cleared so a later test class in the same JVM does not inherit the unreachable address.
        System.clearProperty("cylatra.backend.url");
    }

    @Test
    public void theInjectorMakesEveryInjectedService() {
        // The list mixes services, both databases and the player; each is requested by class from
        // the same injector.
        Class<?>[] types = {AdsService.class, AnalyticsDataCollector.class, BillingService.class, BrandingDayService.class,
                ChannelsService.class, CloudPauseService.class, ConfigService.class, EpgService.class,
                FavoritesService.class, GenresService.class, InitAdService.class, IntercomService.class, LocalStorage.class,
                OrderedChannelsService.class, PlaybackOptionsService.class, RealTimeService.class,
                RecommendationsService.class, RecordingsService.class, RetryHandler.class, StartChannelService.class,
                StreamUrlProvider.class, TimeMachineSetupService.class, UpdateService.class,
                UserAccessService.class, UserPreferencesService.class, UserService.class,
                VodPlaylistService.class, WatchCareService.class, LoggingService.class,
                VodAnalyticsService.class, DownloadsDatabase.class, EpgDatabase.class,
                StreamVideoPlayer.class};
        for (Class<?> type : types) {
            // The class name is the failure message, so a failing run names the type that came
            // back null; an exception thrown by instance() fails the test as well.
            assertNotNull(type.getName(), injector.instance(type));
        }
        // TestApp clears Fuse's static base initializer before App.onCreate runs, so a non-null
        // value here was set during this application's start, not left over from an earlier test.
        assertNotNull(Fuse.getBaseInitializer());
    }

    /**
     * assertSame compares references, so each line fails if the injector builds a new object per
     * request.
     */
    @Test
    public void appWideStateIsOneInstance() {
        assertSame(injector.instance(StreamVideoPlayer.class), injector.instance(StreamVideoPlayer.class));
        // Two different types resolve to one object: AnalyticsService and AnalyticsDataCollector
        // must be bound to the same shared instance.
        assertSame(injector.instance(AnalyticsService.class), injector.instance(AnalyticsDataCollector.class));
        // StartChannelService, UserService and ConfigService are each checked to be single per
        // injector, as the test treats them as app-wide state.
        assertSame(injector.instance(StartChannelService.class), injector.instance(StartChannelService.class));
        assertSame(injector.instance(UserService.class), injector.instance(UserService.class));
        assertSame(injector.instance(ConfigService.class), injector.instance(ConfigService.class));
    }
}
