/*
 * Builds one Flowable of recommendation lists: on subscription it takes the URL configuration on
 * the io scheduler, requests recommendations for the supported language and emits each returned
 * list separately.
 */
package com.cylatra.mobile.services;

import com.cylatra.mobile.api.RecommendationsApi;
import com.cylatra.mobile.models.RecommendationsList;
import com.cylatra.mobile.util.LocaleKt;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecommendationsService {

    private Flowable<RecommendationsList> recommendationsObservable;

    @Inject
    RecommendationsService(ConfigService configService, RecommendationsApi recommendationsApi) {

        recommendationsObservable = configService.getUrlConfig()
                .subscribeOn(Schedulers.io())
                .flatMap(config -> {
                    // The configured URL is used as a format pattern with the language as its only
                    // argument, so it needs a matching placeholder such as %s.
                    return recommendationsApi.getRecommendations(String.format(config.getRecommendationsUrl(), LocaleKt.findSupportedLanguage()));
                })
                .flatMapPublisher(Flowable::fromIterable);
    }


    public Flowable<RecommendationsList> getRecommendations() {
        return recommendationsObservable.filter(list -> list != null);
    }
}
