/*
 * Reads banner-ad settings from a string map of configuration values: three on/off flags, a
 * channel-list frequency, a show-details duration, and an ad unit ID chosen by device type and
 * language. The context is kept only so getBannerAdUnitId can ask DeviceUtils whether the device
 * is a tablet. Values are looked up on every call rather than cached, so later changes to the
 * stored map are seen.
 */
package com.cylatra.mobile.models.config;

import android.content.Context;

import com.cylatra.mobile.util.DeviceUtils;

import java.util.Map;

public class BannerAdsConfig {

    private final static String ADMOB_AD_UNIT_ID_TEST = "ca-app-pub-3940256099942544/6300978111";

    private static final String KEY_ADMOB_MENU_ADS_ENABLED = "Ads.Banner.EnableMenuAds";

    private static final String KEY_ADMOB_SHOW_DETAILS_ADS_ENABLED = "Ads.Banner.EnableShowDetailsAds";

    private static final String KEY_ADMOB_CHANNEL_LIST_ADS_ENABLED = "Ads.Banner.EnableChannelListAds";

    private static final String KEY_ADMOB_CHANNEL_LIST_MIN_AD_FREQUENCY = "Ads.Banner.ChannelListMinAdFrequency";

    private static final String KEY_ADMOB_SHOW_DETAILS_AD_DURATION = "Ads.Banner.ShowDetailsAdDuration";

    private static final String KEY_ADMOB_AD_UNIT_ID_TABLET_DE = "Ads.Banner.Tablet.DE";

    private static final String KEY_ADMOB_AD_UNIT_ID_TABLET_EN = "Ads.Banner.Tablet.EN";

    private static final String KEY_ADMOB_AD_UNIT_ID_TABLET_FR = "Ads.Banner.Tablet.FR";

    private static final String KEY_ADMOB_AD_UNIT_ID_TABLET_IT = "Ads.Banner.Tablet.IT";

    private static final String KEY_ADMOB_AD_UNIT_ID_PHONE_DE = "Ads.Banner.Phone.DE";

    private static final String KEY_ADMOB_AD_UNIT_ID_PHONE_EN = "Ads.Banner.Phone.EN";

    private static final String KEY_ADMOB_AD_UNIT_ID_PHONE_FR = "Ads.Banner.Phone.FR";

    private static final String KEY_ADMOB_AD_UNIT_ID_PHONE_IT = "Ads.Banner.Phone.IT";

    private final Context context;

    private final Map<String, String> config;

    public BannerAdsConfig(Context context, Map<String, String> config) {
        this.context = context;
        this.config = config;
    }

    /**
     * A flag is true only for the exact string "true"; a missing key, "TRUE" or "1" all give
     * false.
     */
    public boolean isMenuAdEnabled() {
        return "true".equals(config.get(KEY_ADMOB_MENU_ADS_ENABLED));
    }

    public boolean isShowDetailsAdEnabled() {
        return "true".equals(config.get(KEY_ADMOB_SHOW_DETAILS_ADS_ENABLED));
    }

    public boolean isChannelListAdEnabled() {
        return "true".equals(config.get(KEY_ADMOB_CHANNEL_LIST_ADS_ENABLED));
    }

    /**
     * Parses the stored text as a decimal int; a missing key or non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getChannelListBannerAdFrequency() {
        return Integer.parseInt(config.get(KEY_ADMOB_CHANNEL_LIST_MIN_AD_FREQUENCY));
    }

    /**
     * Same parsing rule as the frequency, but as a long, so values beyond the int range are
     * accepted.
     */
    public long getShowDetailsAdDuration() {
        return Long.parseLong(config.get(KEY_ADMOB_SHOW_DETAILS_AD_DURATION));
    }

    /**
     * Matching ignores case, so "EN" selects the English unit, and language must not be null.
     * Tablets and phones use separate key sets, and any language other than de, en, fr or it, for
     * example "es", falls back to the German unit for that device type.
     */
    public String getBannerAdUnitId(String language) {
        if (DeviceUtils.isTablet(context)) {
            switch (language.toLowerCase()) {
                case "de":
                    return config.get(KEY_ADMOB_AD_UNIT_ID_TABLET_DE);

                case "en":
                    return config.get(KEY_ADMOB_AD_UNIT_ID_TABLET_EN);

                case "fr":
                    return config.get(KEY_ADMOB_AD_UNIT_ID_TABLET_FR);

                case "it":
                    return config.get(KEY_ADMOB_AD_UNIT_ID_TABLET_IT);

                default:
                    return config.get(KEY_ADMOB_AD_UNIT_ID_TABLET_DE);
            }
        } else {
            switch (language.toLowerCase()) {
                case "de":
                    return config.get(KEY_ADMOB_AD_UNIT_ID_PHONE_DE);

                case "en":
                    return config.get(KEY_ADMOB_AD_UNIT_ID_PHONE_EN);

                case "fr":
                    return config.get(KEY_ADMOB_AD_UNIT_ID_PHONE_FR);

                case "it":
                    return config.get(KEY_ADMOB_AD_UNIT_ID_PHONE_IT);

                default:
                    return config.get(KEY_ADMOB_AD_UNIT_ID_PHONE_DE);
            }
        }
    }
}
