/*
 * Callbacks the recommendations adapter fires for row taps: play, record, info, and the login or
 * subscription routes behind a locked play button.
 */
package com.cylatra.mobile.ui.recommendations2;

public interface RecommendationsClickListener {

    void onPlayClicked(RecommendationItemViewModel itemViewModel);

    void onGoToLogin();

    void onGoToSubscription();

    void onRecordClicked(RecommendationItemViewModel itemViewModel);

    void onRecommendationInfoClicked(RecommendationItemViewModel itemViewModel);

}
