/*
 * Supplies programme-guide data. Shows for a UTC day are downloaded once, stored in EpgDatabase
 * under a day key and then read back from the database. URLs come from the EPG config in
 * ConfigService, and a cached mapping turns numeric server channel ids into the string channel ids
 * stored with each show. loadingShows holds one in-flight download per day key, so callers asking
 * for a day that is still loading wait on the same request. At construction the server EPG version
 * is compared with the stored one, and the database is either wiped or pruned.
 */
package com.cylatra.mobile.services;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.cylatra.mobile.api.EpgApi;
import com.cylatra.mobile.api.models.protobuf.WDataEntities;
import com.cylatra.mobile.db.EpgDatabase;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.models.ShowCategory;
import com.cylatra.mobile.models.ShowSequence;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

import org.threeten.bp.Instant;

@Singleton
public class EpgService {

    /**
     * Read with a default of 1, so a server version of 1 or lower never triggers a full wipe on a
     * fresh install.
     */
    public static final String KEY_LOCAL_EPG_VERSION = "KEY_LOCAL_EPG_VERSION";

    private final Single<SparseArray<String>> channelMapping;
    private final EpgDatabase epgDatabase;
    private final EpgApi epgApi;
    private final ConfigService configService;
    private final LocalStorage localStorage;
    private final RetryHandler retryHandler;
    private final Single<SparseArray<ShowCategory>> showCategoriesMapping;

    /**
     * Maps a day key to the cached download for that day. Callers that start a download add the
     * entry, and the download removes it when it succeeds or fails.
     */
    private final Map<String, Completable> loadingShows = new ConcurrentHashMap<>();

    @Inject
    public EpgService(EpgApi epgApi,
                      EpgDatabase epgDatabase,
                      ConfigService configService,
                      LocalStorage localStorage,
                      RetryHandler retryHandler) {
        this.epgApi = epgApi;
        this.epgDatabase = epgDatabase;
        this.configService = configService;
        this.localStorage = localStorage;
        this.retryHandler = retryHandler;
        this.channelMapping = buildEpgChannelMappingRequest();
        this.showCategoriesMapping = buildShowCategoryMappingRequest();

        // Subscribing here starts the shared config request as soon as this service is created.
        checkEpgVersion();
    }

    private void checkEpgVersion() {
        configService.getEpgConfig().subscribe(epgConfig -> {
            int serverVersion = epgConfig.getVersion();
            int localVersion = localStorage.getInt(KEY_LOCAL_EPG_VERSION, 1);
            // Example: stored 3 and server 4 wipes every show and then stores 4, while stored 4
            // and server 4 only drops outdated shows.
            if (serverVersion > localVersion) {
                epgDatabase.clearAll();
                localStorage.setInt(KEY_LOCAL_EPG_VERSION, serverVersion);
            } else {
                epgDatabase.clearOutdatedShows();
            }
        }, throwable -> Logger.e("Error checking epg version", throwable));
    }

    private Single<SparseArray<String>> buildEpgChannelMappingRequest() {
        return configService.getEpgConfig()
                .observeOn(Schedulers.io())
                .flatMapPublisher(config -> epgApi.getChannelData(config.getAuxUrl()))
                .retryWhen(retryHandler.publisherHandler("main"))
                .flatMap(group -> Flowable.fromIterable(group.getTvChannelsList()))
                .filter(channel -> channel.getId() != 0)
                .distinct(WDataEntities.TVChannel::getFileUri)
                .filter(channel -> !TextUtils.isEmpty(channel.getFileUri()))
                .collect(SparseArray<String>::new, (collection, channel) -> collection.put(channel.getId(), channel.getFileUri()))
                .cache();
    }

    private Single<SparseArray<ShowCategory>> buildShowCategoryMappingRequest() {
        // There is no retry here. Any error becomes an empty mapping that stays cached, after
        // which every category lookup is empty. Only the first description of each category is
        // used, and categories without one are left out.
        return configService.getEpgConfig()
                .observeOn(Schedulers.io())
                .flatMapPublisher(config -> epgApi.getCategories(config.getAuxUrl()))
                .filter(category -> category.getDescriptionsCount() > 0)
                .filter(category -> !TextUtils.isEmpty(category.getDescriptions(0).getDescription()))
                .collect(SparseArray<ShowCategory>::new, (collection, category) -> {
                    collection.put(category.getId(), new ShowCategory(category.getId(),
                            category.getParentId(), category.getDescriptions(0).getDescription()));
                })
                .onErrorReturn(throwable -> new SparseArray<>())
                .cache();
    }

    /**
     * Downloads all channels for one day key, stores them under that key and clears the in-flight
     * entry. toList waits for the complete download, including retries, before any show is mapped.
     * The shows are emitted once channelMapping has its value, so withLatestFrom maps every one of
     * them (it would drop shows emitted before the mapping arrived). Channel ids missing
     * from the mapping give a null channel, and shows without images get image id -1. cache lets
     * every caller waiting on this day share one download.
     */
    private Completable buildShowsRequest(String day) {
        // allchannellite is passed where loadShowsForChannel passes a single channel id. On
        // success the in-flight entry is removed only after insertShows, so a caller arriving
        // during the insert still finds the entry and waits instead of starting a second download.
        return configService.getEpgConfig()
                .observeOn(Schedulers.io())
                .flatMapPublisher(config -> epgApi.getShows(config.getUrl(), day, "allchannellite"))
                .retryWhen(retryHandler.publisherHandler("main"))
                .toList()
                .flatMapObservable(list -> channelMapping.flatMapObservable(mapping -> Observable.fromIterable(list)))
                .withLatestFrom(channelMapping.toObservable(), (show, mapping) ->
                        new Show(show.getId(),
                                show.getTitle(),
                                show.getSubtitle(),
                                show.getDescription(),
                                show.getStartUtc(),
                                show.getEndUtc(),
                                mapping.get(show.getChannelId()),
                                show.getPredecessorId(),
                                show.getSuccessorId(),
                                show.getImageIdsCount() > 0 ? show.getImageIds(0) : -1,
                                show.getTeleUri(),
                                show.getCategoryId(),
                                show.hasTeleTipp()))
                .toList()
                .doOnSuccess(list -> Logger.i("Adding", list.size(), "to database"))
                .doOnSuccess(list -> epgDatabase.insertShows(day, list))
                .doOnSuccess(list -> loadingShows.remove(day))
                .doOnError(e -> {
                    Logger.e("Error loading epg data for", day, e);
                    // Removing the entry on error lets the next request for this day start a fresh
                    // download instead of reusing the cached failure.
                    loadingShows.remove(day);
                })
                .toCompletable()
                .cache();
    }

    /**
     * Turns a Unix time in seconds into a year/month/day key. Setting the zone after the millis
     * makes the fields come out in UTC, not the device zone. Example: 0 and 86399 both give
     * 1970/01/01, while 86400 gives 1970/01/02.
     */
    private String keyFromTimestamp(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp * 1000L);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        return String.format(Locale.US, "%d/%02d/%02d", year, month, day);
    }

    /**
     * The registered Completable is cold, so the download runs only when the returned Completable,
     * or a later caller reusing the map entry, subscribes. A day that is already stored or still
     * downloading completes at once without waiting.
     */
    public Completable preloadData(long timestamp) {
        String key = keyFromTimestamp(timestamp);
        if (epgDatabase.getIndexValue(key) == 0L && !loadingShows.containsKey(key)) {
            Logger.i("Preloading shows for ", key, timestamp);
            Completable completable = buildShowsRequest(key);
            loadingShows.put(key, completable);
            return completable;
        } else {
            Logger.i("Shows already preloaded");
            return Completable.complete();
        }
    }

    public Maybe<ShowCategory> getShowCategory(int categoryId) {
        return showCategoriesMapping
                .flatMapMaybe(categories -> {
                    ShowCategory category = categories.get(categoryId);
                    return category != null ? Maybe.just(category) : Maybe.empty();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Get a show for a specific teleId.
     *
     * @param teleId TELE id of the show.
     * @return The show matching the passed teleId or an empty observable.
     */
    public Maybe<Show> getShowByTeleId(long teleId) {
        return configService.getEpgConfig()
                .observeOn(Schedulers.io())
                .flatMapMaybe(config -> epgApi.getShow(config.getSingleShowUrl(), teleId))
                .flatMapObservable(show -> channelMapping.map(mapping -> show).toObservable())
                .withLatestFrom(channelMapping.toObservable(), (show, mapping) ->
                        new Show(show.getId(),
                                show.getTitle(),
                                show.getSubtitle(),
                                show.getDescription(),
                                show.getStartUtc(),
                                show.getEndUtc(),
                                mapping.get(show.getChannelId()),
                                show.getPredecessorId(),
                                show.getSuccessorId(),
                                show.getImageIdsCount() > 0 ? show.getImageIds(0) : -1,
                                show.getTeleUri(),
                                show.getCategoryId(),
                                show.hasTeleTipp()))
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<ShowSequence> getShowsAtTime(long timestamp) {
        String key = keyFromTimestamp(timestamp);
        Flowable<ShowSequence> showsObservable = epgDatabase.getShowsAtTime(timestamp);
        // A non-zero index value means the database is queried directly. Otherwise the running
        // download for the day is reused, or a new one is started and registered, and the database
        // is queried only after it completes, so a failed download fails this Flowable.
        if (epgDatabase.getIndexValue(key) != 0L) {
            Logger.i("Requested all epg data for ", key, timestamp, "using cache");
            // use cache
            return showsObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            Completable request = loadingShows.get(key);
            if (request == null) {
                Logger.i("Requested all epg data for ", key, timestamp, "start downloading");
                request = buildShowsRequest(key);
                loadingShows.put(key, request);
            } else {
                Logger.i("Requested all epg data for ", key, timestamp, "already downloading");
            }
            return request
                    .andThen(showsObservable)
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Works like the all-channel version but is limited to one channel. A missing day still
     * downloads every channel.
     */
    public Maybe<ShowSequence> getShowsAtTime(String channelId, long timestamp) {
        String key = keyFromTimestamp(timestamp);
        Maybe<ShowSequence> showSingle = epgDatabase.getShowsAtTime(channelId, timestamp);
        if (epgDatabase.getIndexValue(key) != 0L) {
            Logger.i("Requested", channelId, "epg data for ", key, timestamp, "using cache");
            // use cache
            return showSingle
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        } else {
            Completable request = loadingShows.get(key);
            if (request == null) {
                Logger.i("Requested", channelId, "epg data for ", key, timestamp, "start downloading");
                request = buildShowsRequest(key);
                loadingShows.put(key, request);
            } else {
                Logger.i("Requested", channelId, "epg data for ", key, timestamp, "already downloading");
            }
            return request
                    .andThen(showSingle)
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public Flowable<Show> getShowsForChannel(String channelId, long timestamp) {
        String key = keyFromTimestamp(timestamp);
        // Reads by day key rather than by timestamp, so it returns every stored show of that UTC
        // day on the channel.
        Flowable<Show> observable = epgDatabase.getShowsForChannel(channelId, key);
        if (epgDatabase.getIndexValue(key) != 0L) {
            Logger.i("Requested all epg data for ", key, timestamp, "using cache");
            // use cache
            return observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        } else {
            Completable request = loadingShows.get(key);
            if (request == null) {
                Logger.i("Requested all epg data for ", key, timestamp, "start downloading");
                request = buildShowsRequest(key);
                loadingShows.put(key, request);
            } else {
                Logger.i("Requested all epg data for ", key, timestamp, "already downloading");
            }
            return request
                    .andThen(observable)
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Skips the database and loadingShows and makes one server request per time, in order through
     * concatMap. A failing day yields nothing instead of failing the whole Flowable. channelId is
     * stored in each show as given, without channelMapping. Example: two times on the same UTC day
     * give the same key, so that day is fetched twice and distinct on start time drops the second
     * copy of each show.
     */
    public Flowable<Show> loadShowsForChannel(String channelId, Iterable<Instant> times) {
        return configService.getEpgConfig()
                .observeOn(Schedulers.io())
                .flatMapPublisher(config -> Flowable
                        .fromIterable(times)
                        .map(time -> new Pair<>(config, keyFromTimestamp(time.getEpochSecond()))))
                .concatMap(pair -> epgApi.getShows(pair.first.getUrl(), pair.second, channelId)
                        .onErrorResumeNext(Flowable.empty()))
                .map(show -> new Show(show.getId(),
                        show.getTitle(),
                        show.getSubtitle(),
                        show.getDescription(),
                        show.getStartUtc(),
                        show.getEndUtc(),
                        channelId,
                        show.getPredecessorId(),
                        show.getSuccessorId(),
                        show.getImageIdsCount() > 0 ? show.getImageIds(0) : -1,
                        show.getTeleUri(),
                        show.getCategoryId(),
                        show.hasTeleTipp()))
                .distinct(Show::getStartTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Build a URL for the given showId.
     *
     * @param showId The show ID to build the URL for.
     * @return A URL for requesting the show image.
     */
    public Single<String> getShowImageUrl(long showId) {
        // The template from the URL config is formatted with the show id as its string argument,
        // so showId 42 is inserted as "42".
        return configService.getUrlConfig()
                .map(config -> String.format(config.getShowImageUrl(), String.valueOf(showId)))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
