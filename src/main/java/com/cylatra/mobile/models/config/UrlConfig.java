/*
 * UrlConfig answers lookups against one string-to-string map, where each getter reads a fixed key
 * and returns its value. Plain getters return `config.get(...)` directly, so a key absent from the
 * map yields null rather than an error. Three getters take a language code and pick among
 * per-language keys, with a default branch for anything unrecognised. One getter reads a text flag
 * from the same map and turns it into a boolean. The constructor keeps the caller's map reference,
 * so later changes to that map show through every getter.
 */
package com.cylatra.mobile.models.config;

import java.util.Map;

public class UrlConfig {
    /**
     * Each key string must match the map's key exactly, because `Map.get` compares with equals; a
     * difference in case or spelling makes the getter return null.
     */
    private static final String KEY_LOGIN_URL = "Url.Login";
    private static final String KEY_REGISTER_URL = "Url.Registration";
    private static final String KEY_RESET_PASSWORD_URL = "Url.PasswordReset";
    private static final String KEY_EMAIL_VALIDATION_URL = "Url.RegistrationEmailValidation";
    private static final String KEY_GET_NEW_USER_DE_URL = "Url.GetNewUser.DE";
    private static final String KEY_GET_NEW_USER_EN_URL = "Url.GetNewUser.EN";
    private static final String KEY_GET_NEW_USER_FR_URL = "Url.GetNewUser.FR";
    private static final String KEY_CREATE_GUEST_USER_URL = "Url.CreateGuestUser";
    private static final String KEY_GET_GUEST_USER_URL = "Url.GetGuestUser";
    private static final String KEY_GET_REGISTERED_USER_URL = "Url.GetUser";
    private static final String KEY_FACEBOOK_LOGIN_URL = "Url.FacebookLogin";
    private static final String KEY_UPDATE_PROFILE_URL = "Url.UpdateProfile";
    private static final String KEY_LOGGING_1_URL = "Url.Logging.Interval1";
    private static final String KEY_LOGGING_2_URL = "Url.Logging.Interval2";
    private static final String KEY_LOGGING_ERROR_URL = "Url.Logging.Error";
    private static final String KEY_LOGGING_SCREEN_VIEW_URL = "Url.Logging.ScreenView";
    private static final String KEY_LOGGING_INIT_AD_URL = "Url.Logging.InitAd";
    private static final String KEY_LOGGING_AB_TESTING_URL = "Url.Logging.AbTesting";
    private static final String KEY_TOKENS_URL = "Url.Tokens";
    private static final String KEY_REAL_TIME_UNAUTHENTICATED_URL = "Url.RealTime.Unauthenticated";
    private static final String KEY_REAL_TIME_AUTHENTICATED_URL = "Url.RealTime.Authenticated";
    private static final String KEY_LOGGING_VIDEO_AD_EVENTS_1_URL = "Url.Logging.VideoAdEvents1";
    private static final String KEY_LOGGING_VIDEO_AD_EVENTS_2_URL = "Url.Logging.VideoAdEvents2";
    private static final String KEY_LOGGING_BRANDING_DAY_URL = "Url.Logging.BrandingDay";
    private static final String KEY_SPRITE_SHEET_URL = "Url.ChannelLogoSpriteSheet";
    private static final String KEY_SPRITE_SHEET_SPEC_URL = "Url.ChannelLogoSpriteSheetSpec";
    private static final String KEY_SHOW_IMAGE_URL = "Url.ShowImage";
    private static final String KEY_MOST_WATCHED_URL = "Url.MostWatched";
    private static final String KEY_MOST_LIKED_URL = "Url.MostLiked";
    private static final String KEY_MOST_LIKED_DELTA_URL = "Url.MostLikedDelta";
    private static final String KEY_CHANNEL_REPLAY_URL = "Url.ChannelReplaySet";
    private static final String KEY_TERMS_AND_CONDITIONS_URL_DE = "Url.Terms.DE";
    private static final String KEY_TERMS_AND_CONDITIONS_URL_EN = "Url.Terms.EN";
    private static final String KEY_TERMS_AND_CONDITIONS_URL_FR = "Url.Terms.FR";
    private static final String KEY_FAVORITES_GET_URL = "Url.FavoritesGet";
    private static final String KEY_FAVORITES_SET_URL = "Url.FavoritesSet";
    private static final String KEY_CLOUD_PAUSE_GET_URL = "Url.CloudPauseGet";
    private static final String KEY_CLOUD_PAUSE_SET_URL = "Url.CloudPauseSet";
    private static final String KEY_PRIVACY_POLICY_URL_DE = "Url.PrivacyPolicy.DE";
    private static final String KEY_PRIVACY_POLICY_URL_EN = "Url.PrivacyPolicy.EN";
    private static final String KEY_PRIVACY_POLICY_URL_FR = "Url.PrivacyPolicy.FR";
    private static final String KEY_INIT_AD_SPECS_URL = "Url.InitAdSpecs";
    private static final String KEY_START_CHANNELS_URL = "Url.StartChannels";
    private static final String KEY_RECOMMENDATIONS_URL = "Url.Recommendations";
    private static final String KEY_GENRES_URL = "Url.Genres";
    private static final String KEY_BRANDING_DAYS_URL = "Url.BrandingDays";
    private static final String KEY_MEDIAPULSE_CHANNEL_MAPPING_URL = "Url.MediaPulseChannelMapping";

    /**
     * This entry is a feature flag rather than a URL, but it lives in the same map and is read
     * only by `isAbTestingAutumn2019Active`.
     */
    private static final String KEY_AB_TESTING_AUTUMN_2019_ACTIVE = "AbTesting.VideoAdsAutumn2019.Active";

    /**
     * Shared by all getters and never reassigned after construction; the class itself writes
     * nothing into it.
     */
    private final Map<String, String> config;

    /**
     * The map is stored as given, not copied. A null map is accepted here, but every getter then
     * throws `NullPointerException` on its first call.
     */
    public UrlConfig(Map<String, String> config) {
        this.config = config;
    }

    public String getLoginUrl() {
        return config.get(KEY_LOGIN_URL);
    }

    public String getRegisterUrl() {
        return config.get(KEY_REGISTER_URL);
    }

    public String getResetPasswordUrl() {
        return config.get(KEY_RESET_PASSWORD_URL);
    }

    public String getEmailValidationUrl() {
        return config.get(KEY_EMAIL_VALIDATION_URL);
    }

    /**
     * Returns the new-user URL for the given language, falling back to German.
     */
    public String getNewUserUrl(String language) {
        // Lower-casing makes the match case-insensitive, so "EN" selects the English key. A null
        // language throws `NullPointerException` here. Any code other than "en" or "fr" falls to
        // the default: "it", or "de-CH" (which becomes "de-ch"), both return the German entry.
        switch (language.toLowerCase()) {
            case "en":
                return config.get(KEY_GET_NEW_USER_EN_URL);
            case "fr":
                return config.get(KEY_GET_NEW_USER_FR_URL);
            default:
                return config.get(KEY_GET_NEW_USER_DE_URL);
        }
    }

    public String getCreateGuestUserUrl() {
        return config.get(KEY_CREATE_GUEST_USER_URL);
    }

    public String getGuestUserUrl() {
        return config.get(KEY_GET_GUEST_USER_URL);
    }

    public String getRegisteredUserUrl() {
        return config.get(KEY_GET_REGISTERED_USER_URL);
    }

    public String getFacebookLoginUrl() {
        return config.get(KEY_FACEBOOK_LOGIN_URL);
    }

    public String getUpdateProfileUrl() {
        return config.get(KEY_UPDATE_PROFILE_URL);
    }

    /**
     * Interval1 and Interval2 are separate keys, so the two logging URLs can be configured
     * independently and either may be null on its own.
     */
    public String getLoggingUrl1() {
        return config.get(KEY_LOGGING_1_URL);
    }

    public String getLoggingUrl2() {
        return config.get(KEY_LOGGING_2_URL);
    }

    public String getLoggingErrorUrl() {
        return config.get(KEY_LOGGING_ERROR_URL);
    }

    public String getLoggingScreenViewUrl() {
        return config.get(KEY_LOGGING_SCREEN_VIEW_URL);
    }

    public String getLoggingAbTestingUrl() {
        return config.get(KEY_LOGGING_AB_TESTING_URL);
    }

    public String getTokensUrl() {
        return config.get(KEY_TOKENS_URL);
    }

    public String getRealTimeUnauthenticatedUrl() {
        return config.get(KEY_REAL_TIME_UNAUTHENTICATED_URL);
    }

    public String getRealTimeAuthenticatedUrl() {
        return config.get(KEY_REAL_TIME_AUTHENTICATED_URL);
    }

    /**
     * Despite the name, this returns the configured value stored under the key, not the key
     * string. The same holds for the three getKey getters that follow.
     */
    public String getKeyLoggingVideoAdEventsUrl1() {
        return config.get(KEY_LOGGING_VIDEO_AD_EVENTS_1_URL);
    }

    public String getKeyLoggingVideoAdEventsUrl2() {
        return config.get(KEY_LOGGING_VIDEO_AD_EVENTS_2_URL);
    }

    public String getKeyLoggingInitAdUrl() {
        return config.get(KEY_LOGGING_INIT_AD_URL);
    }

    public String getKeyLoggingBrandingDayUrl() {
        return config.get(KEY_LOGGING_BRANDING_DAY_URL);
    }

    public String getSpriteSheetUrl() {
        return config.get(KEY_SPRITE_SHEET_URL);
    }

    public String getSpriteSheetSpecUrl() {
        return config.get(KEY_SPRITE_SHEET_SPEC_URL);
    }

    public String getShowImageUrl() {
        return config.get(KEY_SHOW_IMAGE_URL);
    }

    public String getMostWatchedUrl() {
        return config.get(KEY_MOST_WATCHED_URL);
    }

    public String getMostLikedUrl() {
        return config.get(KEY_MOST_LIKED_URL);
    }

    public String getMostLikedDeltaUrl() {
        return config.get(KEY_MOST_LIKED_DELTA_URL);
    }

    public String getChannelReplayUrl() {
        return config.get(KEY_CHANNEL_REPLAY_URL);
    }

    /**
     * Unlike `getNewUserUrl`, the fallback here is English, not German. For example, "DE" becomes
     * "de" and returns the German terms, "fr" returns French, and "it" or "de-at" return English.
     * A null language throws `NullPointerException`.
     */
    public String getTermsAndConditionsUrl(String language) {
        switch (language.toLowerCase()) {
            case "de":
                return config.get(KEY_TERMS_AND_CONDITIONS_URL_DE);
            case "fr":
                return config.get(KEY_TERMS_AND_CONDITIONS_URL_FR);
            default:
                return config.get(KEY_TERMS_AND_CONDITIONS_URL_EN);
        }
    }

    /**
     * Reads the "Url.FavoritesGet" entry; its counterpart below reads "Url.FavoritesSet" even
     * though the getter is named Update.
     */
    public String getFavoritesGetUrl() { return config.get(KEY_FAVORITES_GET_URL); }

    public String getFavoritesUpdateUrl() { return config.get(KEY_FAVORITES_SET_URL); }

    /**
     * The read and write getters map to the "Get" and "Set" keys respectively, so both entries
     * must be present for a full round trip.
     */
    public String getCloudPauseReadUrl() { return config.get(KEY_CLOUD_PAUSE_GET_URL); }

    public String getCloudPauseWriteUrl() { return config.get(KEY_CLOUD_PAUSE_SET_URL); }

    /**
     * Uses the same selection as `getTermsAndConditionsUrl`: "de" and "fr" match after
     * lower-casing, and every other code, such as "en" or "es", returns the English policy.
     */
    public String getPrivacyPolicyUrl(String language) {
        switch (language.toLowerCase()) {
            case "de":
                return config.get(KEY_PRIVACY_POLICY_URL_DE);
            case "fr":
                return config.get(KEY_PRIVACY_POLICY_URL_FR);
            default:
                return config.get(KEY_PRIVACY_POLICY_URL_EN);
        }
    }

    public String getInitAdSpecsUrl() {
        return config.get(KEY_INIT_AD_SPECS_URL);
    }

    public String getStartChannelsUrl() {
        return config.get(KEY_START_CHANNELS_URL);
    }

    public String getRecommendationsUrl() {
        return config.get(KEY_RECOMMENDATIONS_URL);
    }

    public String getGenresUrl() {
        return config.get(KEY_GENRES_URL);
    }

    public String getBrandingDaysUrl() {
        return config.get(KEY_BRANDING_DAYS_URL);
    }

    public String getMediapulseChannelMappingUrl() {
        return config.get(KEY_MEDIAPULSE_CHANNEL_MAPPING_URL);
    }

    /**
     * `"true".equals(...)` is false for a missing entry, so a null value gives false without a
     * null check. The comparison is case-sensitive and exact: "TRUE", "True" or " true" all give
     * false. The return type is the boxed `Boolean`, but the value returned is never null.
     */
    public Boolean isAbTestingAutumn2019Active() {
        return "true".equals(config.get(KEY_AB_TESTING_AUTUMN_2019_ACTIVE));
    }
}
