/*
 * Loads genre information once from the genres URL in the URL config and caches it. The genre list
 * and both colour getters are all derived from that one cached response. The class has no
 * @Singleton, so each instance makes its own request.
 */
package com.cylatra.mobile.services;

import com.cylatra.mobile.api.GenresApi;
import com.cylatra.mobile.api.models.GenresInformation;
import com.cylatra.mobile.models.ShowGenre;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class GenresService {

    private Single<GenresInformation> baseGenresObservable;
    private Single<List<ShowGenre>> genresObservable;

    @Inject
    GenresService(GenresApi genresApi, ConfigService configService) {
        baseGenresObservable = configService.getUrlConfig()
                .subscribeOn(Schedulers.io())
                .flatMap(urlConfig -> genresApi.getGenresInformation(urlConfig.getGenresUrl()))
                .cache();

        // Flattens the genre data into one list, cached so it is built once.
        genresObservable = baseGenresObservable
                .flatMapPublisher(information -> Flowable.fromIterable(information.getData()))
                .toList()
                .cache();
    }

    public Single<List<ShowGenre>> getGenres() {
        return genresObservable;
    }

    public Single<String> getDefaultColor() {
        return baseGenresObservable.map(GenresInformation::getDefaultColor);
    }

    public Single<String> getSpecialChannelsColor() {
        return baseGenresObservable.map(GenresInformation::getSpecialChannelsColor);
    }
}
