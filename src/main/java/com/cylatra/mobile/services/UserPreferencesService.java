/*
 * Keeps one-time UI flags and an app-open counter in LocalStorage under fixed keys. The
 * first-experience and recommendations-banner flags read as true until they are set otherwise. The
 * rating popup is due only once the counter reaches the threshold and the popup has not been
 * marked shown.
 */
package com.cylatra.mobile.services;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserPreferencesService
{

    /**
     * The stored key string differs from the constant's name, and changing the string would leave
     * flags already stored under the old key unread.
     */
    private static final String KEY_SHOULD_DISPLAY_FIRST_EXPERIENCE = "KEY_SHOULD_SHOW_TUTORIAL";
    private static final String KEY_SHOULD_DISPLAY_RATING_POPUP = "KEY_SHOULD_SHOW_RATING";
    private static final String KEY_SHOULD_DISPLAY_RECOMMENDATIONS_BANNER = "KEY_SHOULD_DISPLAY_RECOMMENDATIONS_BANNER";
    private static final String KEY_TIMES_APP_OPENED = "KEY_TIMES_APP_OPENED";
    /**
     * With the counter starting at 0, the seventh increment makes the rating check pass.
     */
    private static final int TIMES_APP_OPENED_UNTIL_RATING = 7;

    private final LocalStorage storage;

    @Inject
    public UserPreferencesService(LocalStorage storage)
    {
        this.storage = storage;
    }

    public boolean shouldDisplayFirstExperience()
    {
        return storage.getBoolean(KEY_SHOULD_DISPLAY_FIRST_EXPERIENCE, true);
    }

    public void setFirstExperienceDisplayed()
    {
        storage.setBoolean(KEY_SHOULD_DISPLAY_FIRST_EXPERIENCE, false);
    }

    public boolean shouldDisplayRecommendationsBanner()
    {
        return storage.getBoolean(KEY_SHOULD_DISPLAY_RECOMMENDATIONS_BANNER, true);
    }

    public void setShouldDisplayRecommendationsBanner(boolean state)
    {
        storage.setBoolean(KEY_SHOULD_DISPLAY_RECOMMENDATIONS_BANNER, state);
    }

    public boolean shouldDisplayRatingPopup()
    {

        boolean showPopupOverride = storage.getBoolean(KEY_SHOULD_DISPLAY_RATING_POPUP, true);
        int appOpenedTimes = storage.getInt(KEY_TIMES_APP_OPENED, 0);

        // Both conditions must hold, e.g. 9 opens with the popup already marked shown gives false.
        return (appOpenedTimes >= TIMES_APP_OPENED_UNTIL_RATING) && showPopupOverride;
    }

    public void setRatingPopupDisplayed()
    {
        storage.setBoolean(KEY_SHOULD_DISPLAY_RATING_POPUP, false);
    }

    public void incrementAppOpenedCounter()
    {
        int appOpenedTimes = storage.getInt(KEY_TIMES_APP_OPENED, 0);
        // Reads, then writes the pre-incremented value, so each call raises the stored count by
        // one.
        storage.setInt(KEY_TIMES_APP_OPENED, ++appOpenedTimes);
    }

    public void resetAppOpenedCounter()
    {
        // Resetting to 0 means seven more opens are needed before the count check passes again.
        storage.setInt(KEY_TIMES_APP_OPENED, 0);
    }

}
