package com.cylatra.mobile.services;

import com.cylatra.mobile.api.FavoritesApi;
import com.cylatra.mobile.api.models.FavoritesResponse;
import com.cylatra.mobile.models.FavoriteShow;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

/**
 * This service provides access to the favorites list.
 */
@Singleton
public class FavoritesService {

    /**
     * Called from invalidateEntries, on the thread that invalidates.
     */
    public interface Listener {

        void onFavoritesInvalidated();
    }

    private final FavoritesApi favoritesApi;
    private final ConfigService configService;
    /**
     * Plain HashSet: adding a listener twice has no effect, and it has no synchronization of its
     * own.
     */
    private final Set<Listener> listeners = new HashSet<>();
    /**
     * Holds an unexecuted request, not a result. Every subscription makes a new network call. Null
     * before the first account arrives and after invalidation.
     */
    private Single<FavoritesResponse> favoriteShowObservable;
    private String userId;

    public FavoritesService(FavoritesApi favoritesApi, UserService userService, ConfigService configService) {
        this.favoritesApi = favoritesApi;
        this.configService = configService;

        // Every emitted account replaces userId and the request.
        userService.getAccountSubject().subscribe(userAccount -> {
            userId = userAccount.getProfileWrapper().getProfile().getUser().getId();
            favoriteShowObservable = loadFavorites();
        });
    }

    /**
     * Load favorites API request.
     *
     * @return The new favorites observable.
     */
    private Single<FavoritesResponse> loadFavorites() {
        // userId is read when the request runs, not when this Single is built.
        return configService.getUrlConfig()
                .flatMap(config -> favoritesApi.getFavorites(config.getFavoritesGetUrl(), userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Gets a single favorite show.
     *
     * @param teleId TELE id of the show.
     * @return The favorite show or an empty observable.
     */
    public Maybe<FavoriteShow> getFavoriteShow(long teleId) {
        return getFavorites()
                .filter(show -> show.getTeleId() == teleId)
                .firstElement();
    }

    /**
     * Gets a single liked show.
     *
     * @param teleId TELE id of the show.
     * @return The liked show or an empty observable.
     */
    public Maybe<FavoriteShow> getLikedShow(long teleId) {
        return getLikes()
                .filter(show -> show.getTeleId() == teleId)
                .firstElement();
    }

    /**
     * Add a new favorite to the server.
     *
     * @param teleId TELE id of the show.
     * @param notify Notify listeners about the change.
     * @return Request observable.
     */
    public Completable addFavorite(long teleId, boolean notify) {
        // Listeners are invalidated only on success and only when notify is set. A failed server
        // call reaches the caller as an error.
        return configService.getUrlConfig()
                .flatMapCompletable(config -> favoritesApi.addFavorite(config.getFavoritesUpdateUrl(), userId, teleId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    if (notify) {
                        invalidateEntries();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Remove a favorite from the server.
     *
     * @param teleId TELE id of the show.
     * @param notify Notify listeners about the change.
     * @return Request observable.
     */
    public Completable removeFavorite(long teleId, boolean notify) {
        // Same success and error handling as addFavorite.
        return configService.getUrlConfig()
                .flatMapCompletable(config -> favoritesApi.removeFavorite(config.getFavoritesUpdateUrl(), userId, teleId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    if (notify) {
                        invalidateEntries();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Add a new like to the server.
     *
     * @param teleId TELE id of the show.
     * @param notify Notify listeners about the change.
     * @return Request observable.
     */
    public Completable addLike(long teleId, boolean notify) {
        // Same success and error handling as addFavorite.
        return configService.getUrlConfig()
                .flatMapCompletable(config -> favoritesApi.addLike(config.getFavoritesUpdateUrl(), userId, teleId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    if (notify) {
                        invalidateEntries();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Remove a like from the server.
     *
     * @param teleId TELE id of the show.
     * @param notify Notify listeners about the change.
     * @return Request observable.
     */
    public Completable removeLike(long teleId, boolean notify) {
        // Same success and error handling as addFavorite.
        return configService.getUrlConfig()
                .flatMapCompletable(config -> favoritesApi.removeLike(config.getFavoritesUpdateUrl(), userId, teleId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    if (notify) {
                        invalidateEntries();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Get a sequence of favorite shows.
     *
     * @return Source sequence of favorite shows.
     */
    public Flowable<FavoriteShow> getFavorites() {
        // Copied to a local so that a concurrent invalidation cannot null the field between the
        // check and its use.
        Single<FavoritesResponse> observable = favoriteShowObservable;
        return observable == null ?
                loadFavorites().flattenAsFlowable(this::getFavoriteShows) :
                observable.flattenAsFlowable(this::getFavoriteShows);
    }

    private Iterable<? extends FavoriteShow> getFavoriteShows(FavoritesResponse response) {
        // A missing list becomes an empty sequence.
        return response.getFavoriteShowList() != null ?
                response.getFavoriteShowList() :
                new ArrayList<>();
    }

    /**
     * Get a sequence of liked shows.
     *
     * @return Source sequence of liked shows.
     */
    private Flowable<FavoriteShow> getLikes() {
        // Likes come from the same response as favorites.
        Single<FavoritesResponse> observable = favoriteShowObservable;
        return observable == null ?
                loadFavorites().flattenAsFlowable(this::getLikedShows) :
                observable.flattenAsFlowable(this::getLikedShows);
    }

    private Iterable<? extends FavoriteShow> getLikedShows(FavoritesResponse response) {
        return response.getLikedShowList() != null ?
                response.getLikedShowList() :
                new ArrayList<>();
    }

    /**
     * Invalidate the favorites list.
     * This will notify all listeners.
     */
    public void invalidateEntries() {
        favoriteShowObservable = null;
        notifyFavoritesInvalidated();
    }

    /**
     * Add a favorite listener.
     *
     * @param listener Listener to add.
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Remove an existing listener.
     *
     * @param listener Listener to remove.
     */
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void notifyFavoritesInvalidated() {
        for (Listener listener : listeners) {
            listener.onFavoritesInvalidated();
        }
    }
}
