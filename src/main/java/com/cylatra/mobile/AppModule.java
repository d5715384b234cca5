/*
 * Supplies the injector's bindings. It builds one OkHttpClient that can send all traffic to a
 * single backend, and one Gson that knows the favorites format. It points StreamVideoPlayer at
 * VideoPlayerProxy and AnalyticsDataCollector at AnalyticsService. It also builds the two services
 * whose constructors take many parameters. Each parameter of a provider method is filled by the
 * injector, often from another provider here. StreamVideoPlayer is one example: both service
 * providers receive it.
 */
package com.cylatra.mobile;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cylatra.mobile.api.GenericApi;
import com.cylatra.mobile.api.StartChannelApi;
import com.cylatra.mobile.api.models.FavoritesResponse;
import com.cylatra.mobile.api.typeadapters.FavoritesTypeAdapter;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.VideoPlayerProxy;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.ConfigService;
import com.cylatra.mobile.services.EpgService;
import com.cylatra.mobile.services.LocalStorage;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.StartChannelService;
import com.cylatra.mobile.services.UserAccessService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.telemetry.AnalyticsService;
import com.cylatra.mobile.services.telemetry.MediaPulseLoggingService;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Provides the interfaces and shared objects that the services' constructors ask for.
 */
public class AppModule {

    /**
     * With the system property cylatra.backend.url set, every request for another server goes to
     * that one instead, same path and query.
     */
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The property is read once, when the client is built. The interceptor keeps the parsed
        // URL, so a later change to the property does not affect this client.
        String backendUrl = System.getProperty("cylatra.backend.url");
        if (backendUrl != null) {
            // HttpUrl.get throws IllegalArgumentException on a malformed URL, so a bad property
            // value makes building the client fail.
            HttpUrl backend = HttpUrl.get(backendUrl);
            builder.addInterceptor(chain -> {
                HttpUrl url = chain.request().url();
                // A request already aimed at the backend's host and port passes through untouched.
                // The comparison ignores the scheme.
                if (url.host().equals(backend.host()) && url.port() == backend.port()) {
                    return chain.proceed(chain.request());
                }
                return chain.proceed(chain.request().newBuilder().url(url.newBuilder()
                        .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build()).build());
            });
        }
        return builder.build();
    }

    @Singleton
    public Gson provideGson() {
        // FavoritesApi registers this adapter again, on its own copy of this Gson.
        return new GsonBuilder().registerTypeAdapter(FavoritesResponse.class, new FavoritesTypeAdapter()).create();
    }

    /**
     * One proxy for the app: it plays locally and switches to the cast player while casting.
     */
    @Singleton
    public StreamVideoPlayer provideStreamVideoPlayer(VideoPlayerProxy proxy) {
        // Every injection point asking for StreamVideoPlayer gets this proxy, so the service
        // providers below share one player.
        return proxy;
    }

    public AnalyticsDataCollector provideAnalyticsDataCollector(AnalyticsService analyticsService) {
        return analyticsService;
    }

    /**
     * Shared: it records every stream change for the next start.
     */
    @Singleton
    public StartChannelService provideStartChannelService(ConfigService configService, UserService userService,
                                                          ChannelsService channelsService, LocalStorage localStorage,
                                                          StreamVideoPlayer player, StartChannelApi startChannelApi) {
        // The player parameter comes through the StreamVideoPlayer binding above, so it is the
        // same proxy the rest of the app drives.
        return new StartChannelService(configService, userService, channelsService, localStorage, player, startChannelApi);
    }

    /**
     * One for the app: it listens to the player from the start.
     */
    @Singleton
    public MediaPulseLoggingService provideMediaPulseLoggingService(ConfigService configService, UserService userService,
                                                                    EpgService epgService, RecordingsService recordingsService,
                                                                    UserAccessService userAccessService, StreamVideoPlayer player,
                                                                    GenericApi genericApi) {
        // It receives the same shared proxy as StartChannelService.
        return new MediaPulseLoggingService(configService, userService, epgService, recordingsService, userAccessService, player, genericApi);
    }
}
