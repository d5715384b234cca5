/*
 * Fetches the server time and then the remote configuration, merges the config entries that apply
 * to this app version into one key-value map, and exposes that map through one typed config object
 * per area. The constructor only assembles the chain, so nothing is requested until something
 * subscribes, for example through init. Every getter maps from the same cached map, so all of them
 * share one chain of requests, and each caches its own object so it is built once. A failure that
 * outlasts the retry handler is cached too and replayed to later subscribers.
 */
package com.cylatra.mobile.services;

import android.content.Context;

import com.cylatra.mobile.api.ConfigApi;
import com.cylatra.mobile.api.models.ConfigResponse;
import com.cylatra.mobile.models.config.AnalyticsConfig;
import com.cylatra.mobile.models.config.BannerAdsConfig;
import com.cylatra.mobile.models.config.BillingConfig;
import com.cylatra.mobile.models.config.CacheConfig;
import com.cylatra.mobile.models.config.ChannelConfig;
import com.cylatra.mobile.models.config.EpgConfig;
import com.cylatra.mobile.models.config.GameConfig;
import com.cylatra.mobile.models.config.IntercomConfig;
import com.cylatra.mobile.models.config.ThumbnailsConfig;
import com.cylatra.mobile.models.config.UpdateConfig;
import com.cylatra.mobile.models.config.UrlConfig;
import com.cylatra.mobile.models.config.VideoAdsConfig;
import com.cylatra.mobile.models.config.WatchCareConfig;
import com.cylatra.mobile.util.Timestamp;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigService {

    private final Single<UrlConfig> urlConfig;
    private final Single<VideoAdsConfig> videoAdsConfig;
    private final Single<BannerAdsConfig> bannerAdsConfig;
    private final Single<BillingConfig> billingConfig;
    private final Single<ChannelConfig> channelConfig;
    private final Single<EpgConfig> epgConfig;
    private final Single<UpdateConfig> updateConfig;
    private final Single<AnalyticsConfig> analyticsConfig;
    private final Single<IntercomConfig> intercomConfig;
    private final Single<WatchCareConfig> watchCareConfig;
    private final Single<GameConfig> gameConfig;
    private final Single<ThumbnailsConfig> thumbnailsConfig;
    private final Single<CacheConfig> cacheConfig;

    private final ConfigApi configApi;
    private final RetryHandler retryHandler;

    @Inject
    public ConfigService(Context context, ConfigApi configApi, RetryHandler retryHandler) {
        this.configApi = configApi;
        this.retryHandler = retryHandler;

        // Built once and shared by all thirteen derived Singles below; because of its cache(),
        // their subscriptions trigger a single run of the request chain, retries included.
        Single<Map<String, String>> configObservable = buildConfigObservable();
        urlConfig = configObservable.map(UrlConfig::new).cache();
        // Only the two ad configs receive the Context; the rest are built from the map alone.
        videoAdsConfig = configObservable.map(c -> new VideoAdsConfig(context, c)).cache();
        bannerAdsConfig = configObservable.map(c -> new BannerAdsConfig(context, c)).cache();
        billingConfig = configObservable.map(BillingConfig::new).cache();
        channelConfig = configObservable.map(ChannelConfig::new).cache();
        epgConfig = configObservable.map(EpgConfig::new).cache();
        updateConfig = configObservable.map(UpdateConfig::new).cache();
        analyticsConfig = configObservable.map(AnalyticsConfig::new).cache();
        intercomConfig = configObservable.map(IntercomConfig::new).cache();
        watchCareConfig = configObservable.map(WatchCareConfig::new).cache();
        gameConfig = configObservable.map(GameConfig::new).cache();
        thumbnailsConfig = configObservable.map(ThumbnailsConfig::new).cache();
        cacheConfig = configObservable.map(CacheConfig::new).cache();
    }

    private Single<Map<String, String>> buildConfigObservable() {
        // Server time is fetched and passed to Timestamp.adjust before the config call, so the
        // clock correction is in place before any config is emitted. retryWhen sits after flatMap,
        // so a failure in either call restarts from the server-time request. The flattening map
        // sits after retryWhen, so its errors are not retried.
        return configApi.getServerTime()
                .doOnSuccess(Timestamp::adjust)
                .flatMap(r -> configApi.getConfig())
                .retryWhen(retryHandler.publisherHandler("main"))
                .map(this::flattenConfigResponse)
                .subscribeOn(Schedulers.io())
                .cache();
    }

    /**
     * Subscribing to urlConfig triggers the shared request; the Completable finishes on the main
     * thread once the config has arrived, or fails with the cached error.
     */
    public Completable init() {
        return urlConfig.observeOn(AndroidSchedulers.mainThread()).toCompletable();
    }

    public Single<UrlConfig> getUrlConfig() {
        return urlConfig;
    }

    public Single<VideoAdsConfig> getVideoAdsConfig() {
        return videoAdsConfig;
    }

    public Single<BannerAdsConfig> getBannerAdsConfig() {
        return bannerAdsConfig;
    }

    public Single<BillingConfig> getBillingConfig() {
        return billingConfig;
    }

    public Single<ChannelConfig> getChannelConfig() {
        return channelConfig;
    }

    public Single<EpgConfig> getEpgConfig() {
        return epgConfig;
    }

    public Single<UpdateConfig> getUpdateConfig() {
        return updateConfig;
    }

    public Single<AnalyticsConfig> getAnalyticsConfig() {
        return analyticsConfig;
    }

    public Single<IntercomConfig> getIntercomConfig() {
        return intercomConfig;
    }

    public Single<WatchCareConfig> getWatchCareConfig() {
        return watchCareConfig;
    }

    public Single<GameConfig> getGameConfig() {
        return gameConfig;
    }

    public Single<ThumbnailsConfig> getThumbnailsConfig() {
        return thumbnailsConfig;
    }

    public Single<CacheConfig> getCacheConfig() {
        return cacheConfig;
    }

    private Map<String, String> flattenConfigResponse(ConfigResponse response) {
        Map<String, String> configs = new HashMap<>();

        List<ConfigResponse.Entry> entries = response.getConfigs();
        // Sorting by ascending minimum version makes putAll let settings from higher-version
        // entries overwrite the same keys from lower ones.
        Collections.sort(entries, (o1, o2) -> o1.getMinVersion() - o2.getMinVersion());

        // Only entries whose minimum version is at most 216 are merged. Example: {a=1,b=2} at 200,
        // {a=3} at 210 and {a=5} at 220 give {a=3,b=2}, and the 220 entry is skipped. An empty
        // entry list gives an empty map.
        int currentAppVersion = 216;
        for (ConfigResponse.Entry entry : entries) {
            if (currentAppVersion >= entry.getMinVersion()) {
                configs.putAll(entry.getSettings());
            }
        }
        return configs;
    }
}
