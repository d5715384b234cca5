/*
 * Answers video-ad questions (which ad tag to play, whether an ad slot is on, how long before it
 * can be skipped) from a flat string map of remote settings. The constructor copies that map into
 * a case-insensitive TreeMap, and every getter then reads a single key from it. Ad-tag lookups
 * choose between Phone and Tablet keys using DeviceUtils.isTablet, then pick a language key. Flag
 * and delay lookups choose between Premium and Free keys using the caller's boolean. The
 * VOD-channel methods build keys at call time from a channel name, following the same
 * "Ads.Video.Enable…" and "Ads.Video.SkipDelay…" shapes as the fixed constants.
 */
package com.cylatra.mobile.models.config;

import android.content.Context;
import android.text.TextUtils;

import com.cylatra.mobile.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.zenvevik.core.util.Logger;

public class VideoAdsConfig {
    /**
     * Ad-tag keys come in Phone and Tablet sets, each with DE, FR and IT variants; the ad getters
     * fall back to the DE variant for any other language.
     */
    private static final String KEY_WELCOME_1_PHONE_DE = "Ads.Video.Welcome1.Phone.DE";
    private static final String KEY_WELCOME_1_PHONE_FR = "Ads.Video.Welcome1.Phone.FR";
    private static final String KEY_WELCOME_1_PHONE_IT = "Ads.Video.Welcome1.Phone.IT";

    private static final String KEY_TELE_TIPP = "Ads.Video.Tele.TeleTipp";
    private static final String KEY_TELE_ZAPPING_1 = "Ads.Video.Tele.Zapping1";
    private static final String KEY_TELE_ZAPPING_2 = "Ads.Video.Tele.Zapping2";

    private static final String KEY_WELCOME_2_PHONE_DE = "Ads.Video.Welcome2.Phone.DE";
    private static final String KEY_WELCOME_2_PHONE_FR = "Ads.Video.Welcome2.Phone.FR";
    private static final String KEY_WELCOME_2_PHONE_IT = "Ads.Video.Welcome2.Phone.IT";

    private static final String KEY_CHANNEL_1_PHONE_DE = "Ads.Video.ChannelSwitch1.Phone.DE";
    private static final String KEY_CHANNEL_1_PHONE_FR = "Ads.Video.ChannelSwitch1.Phone.FR";
    private static final String KEY_CHANNEL_1_PHONE_IT = "Ads.Video.ChannelSwitch1.Phone.IT";

    private static final String KEY_CHANNEL_2_PHONE_DE = "Ads.Video.ChannelSwitch2.Phone.DE";
    private static final String KEY_CHANNEL_2_PHONE_FR = "Ads.Video.ChannelSwitch2.Phone.FR";
    private static final String KEY_CHANNEL_2_PHONE_IT = "Ads.Video.ChannelSwitch2.Phone.IT";

    /**
     * Single key with no device or language variant, read as-is by getChannelSwitchNAd.
     */
    private static final String KEY_CHANNEL_N = "Ads.Video.ChannelSwitchN";

    private static final String KEY_WELCOME_1_TABLET_DE = "Ads.Video.Welcome1.Tablet.DE";
    private static final String KEY_WELCOME_1_TABLET_FR = "Ads.Video.Welcome1.Tablet.FR";
    private static final String KEY_WELCOME_1_TABLET_IT = "Ads.Video.Welcome1.Tablet.IT";

    private static final String KEY_WELCOME_2_TABLET_DE = "Ads.Video.Welcome2.Tablet.DE";
    private static final String KEY_WELCOME_2_TABLET_FR = "Ads.Video.Welcome2.Tablet.FR";
    private static final String KEY_WELCOME_2_TABLET_IT = "Ads.Video.Welcome2.Tablet.IT";

    private static final String KEY_CHANNEL_1_TABLET_DE = "Ads.Video.ChannelSwitch1.Tablet.DE";
    private static final String KEY_CHANNEL_1_TABLET_FR = "Ads.Video.ChannelSwitch1.Tablet.FR";
    private static final String KEY_CHANNEL_1_TABLET_IT = "Ads.Video.ChannelSwitch1.Tablet.IT";

    private static final String KEY_CHANNEL_2_TABLET_DE = "Ads.Video.ChannelSwitch2.Tablet.DE";
    private static final String KEY_CHANNEL_2_TABLET_FR = "Ads.Video.ChannelSwitch2.Tablet.FR";
    private static final String KEY_CHANNEL_2_TABLET_IT = "Ads.Video.ChannelSwitch2.Tablet.IT";

    /**
     * Flag values count as enabled only when they equal the exact lowercase string "true".
     */
    private static final String KEY_ENABLE_WELCOME_1_PREMIUM = "Ads.Video.EnableWelcome1.Premium";
    private static final String KEY_ENABLE_WELCOME_2_PREMIUM = "Ads.Video.EnableWelcome2.Premium";
    private static final String KEY_ENABLE_CHANNEL_1_PREMIUM = "Ads.Video.EnableChannelSwitch1.Premium";
    private static final String KEY_ENABLE_CHANNEL_2_PREMIUM = "Ads.Video.EnableChannelSwitch2.Premium";

    private static final String KEY_ENABLE_TELE_PREMIUM = "Ads.Video.EnableTele.Premium";

    private static final String KEY_ENABLE_WELCOME_1_FREE = "Ads.Video.EnableWelcome1.Free";
    private static final String KEY_ENABLE_WELCOME_2_FREE = "Ads.Video.EnableWelcome2.Free";
    private static final String KEY_ENABLE_CHANNEL_1_FREE = "Ads.Video.EnableChannelSwitch1.Free";
    private static final String KEY_ENABLE_CHANNEL_2_FREE = "Ads.Video.EnableChannelSwitch2.Free";

    private static final String KEY_ENABLE_TELE_FREE = "Ads.Video.EnableTele.Free";

    /**
     * Skip-delay values must hold a decimal integer, because the getters pass them straight to
     * Integer.parseInt.
     */
    private static final String KEY_SKIP_WELCOME_1_PREMIUM = "Ads.Video.SkipDelay.Welcome1.Premium";
    private static final String KEY_SKIP_WELCOME_2_PREMIUM = "Ads.Video.SkipDelay.Welcome2.Premium";
    private static final String KEY_SKIP_CHANNEL_1_PREMIUM = "Ads.Video.SkipDelay.ChannelSwitch1.Premium";
    private static final String KEY_SKIP_CHANNEL_2_PREMIUM = "Ads.Video.SkipDelay.ChannelSwitch2.Premium";

    private static final String KEY_SKIP_TELE_PREMIUM = "Ads.Video.SkipDelay.Tele.Premium";

    private static final String KEY_SKIP_WELCOME_1_FREE = "Ads.Video.SkipDelay.Welcome1.Free";
    private static final String KEY_SKIP_WELCOME_2_FREE = "Ads.Video.SkipDelay.Welcome2.Free";
    private static final String KEY_SKIP_CHANNEL_1_FREE = "Ads.Video.SkipDelay.ChannelSwitch1.Free";
    private static final String KEY_SKIP_CHANNEL_2_FREE = "Ads.Video.SkipDelay.ChannelSwitch2.Free";

    private static final String KEY_SKIP_TELE_FREE = "Ads.Video.SkipDelay.Tele.Free";

    /**
     * Holds a comma-separated list of channel ids, checked by isAdEnabledForVodChannel; the
     * interval key is a single integer.
     */
    private static final String KEY_SPECIAL_CHANNEL_IDS = "Ads.Video.SpecialChannels.ChannelIds";
    private static final String KEY_SPECIAL_CHANNEL_INTERVAL = "Ads.Video.SpecialChannels.AdInterval";

    private static final String TEST_URL = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dlinear&correlator=";

    private final Context context;
    /**
     * Private copy ordered by String.CASE_INSENSITIVE_ORDER, so "ads.video.welcome1.phone.de"
     * finds the same entry as the constant; if the source map has keys differing only in case, the
     * one copied last wins.
     */
    private final Map<String, String> config;
    public VideoAdsConfig(Context context, Map<String, String> config) {
        this.context = context;
        this.config = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        this.config.putAll(config);
    }


    /**
     * Picks the Tablet or Phone key set by device, then lowercases lang so that "FR" or "fr" maps
     * to the FR key and "it" to the IT key; every other value, such as "de" or "en", gets the DE
     * key. A null lang throws NullPointerException, and the result is null when the chosen key is
     * absent.
     */
    public String getWelcome1Ad(String lang) {
        if (DeviceUtils.isTablet(context)) {
            switch (lang.toLowerCase()) {
                case "fr": {
                    return config.get(KEY_WELCOME_1_TABLET_FR);
                }
                case "it": {
                    return config.get(KEY_WELCOME_1_TABLET_IT);
                }
                default: {
                    return config.get(KEY_WELCOME_1_TABLET_DE);
                }
            }
        } else {
            switch (lang.toLowerCase()) {
                case "fr": {
                    return config.get(KEY_WELCOME_1_PHONE_FR);
                }
                case "it": {
                    return config.get(KEY_WELCOME_1_PHONE_IT);
                }
                default: {
                    return config.get(KEY_WELCOME_1_PHONE_DE);
                }
            }
        }
    }

    /**
     * Same device and language selection as getWelcome1Ad, applied to the Welcome2 keys.
     */
    public String getWelcome2Ad(String lang) {
        if (DeviceUtils.isTablet(context)) {
            switch (lang.toLowerCase()) {
                case "fr": {
                    return config.get(KEY_WELCOME_2_TABLET_FR);
                }
                case "it": {
                    return config.get(KEY_WELCOME_2_TABLET_IT);
                }
                default: {
                    return config.get(KEY_WELCOME_2_TABLET_DE);
                }
            }
        } else {
            switch (lang.toLowerCase()) {
                case "fr": {
                    return config.get(KEY_WELCOME_2_PHONE_FR);
                }
                case "it": {
                    return config.get(KEY_WELCOME_2_PHONE_IT);
                }
                default: {
                    return config.get(KEY_WELCOME_2_PHONE_DE);
                }
            }
        }
    }

    /**
     * Same device and language selection as getWelcome1Ad, applied to the ChannelSwitch1 keys.
     */
    public String getChannelSwitch1Ad(String lang) {
        if (DeviceUtils.isTablet(context)) {
            switch (lang.toLowerCase()) {
                case "fr": {
                    return config.get(KEY_CHANNEL_1_TABLET_FR);
                }
                case "it": {
                    return config.get(KEY_CHANNEL_1_TABLET_IT);
                }
                default: {
                    return config.get(KEY_CHANNEL_1_TABLET_DE);
                }
            }
        } else {
            switch (lang.toLowerCase()) {
                case "fr": {
                    return config.get(KEY_CHANNEL_1_PHONE_FR);
                }
                case "it": {
                    return config.get(KEY_CHANNEL_1_PHONE_IT);
                }
                default: {
                    return config.get(KEY_CHANNEL_1_PHONE_DE);
                }
            }
        }
    }

    /**
     * Same device and language selection as getWelcome1Ad, applied to the ChannelSwitch2 keys.
     */
    public String getChannelSwitch2Ad(String lang) {
        if (DeviceUtils.isTablet(context)) {
            switch (lang.toLowerCase()) {
                case "fr": {
                    return config.get(KEY_CHANNEL_2_TABLET_FR);
                }
                case "it": {
                    return config.get(KEY_CHANNEL_2_TABLET_IT);
                }
                default: {
                    return config.get(KEY_CHANNEL_2_TABLET_DE);
                }
            }
        } else {
            switch (lang.toLowerCase()) {
                case "fr": {
                    return config.get(KEY_CHANNEL_2_PHONE_FR);
                }
                case "it": {
                    return config.get(KEY_CHANNEL_2_PHONE_IT);
                }
                default: {
                    return config.get(KEY_CHANNEL_2_PHONE_DE);
                }
            }
        }
    }

    public String getChannelSwitchNAd() {
        return config.get(KEY_CHANNEL_N);
    }

    /**
     * Only the exact value "true" enables the slot; a missing key, "TRUE" or "1" all give false,
     * even though the key itself is matched ignoring case.
     */
    public boolean isWelcome1Enabled(boolean premiumFeature) {
        if (premiumFeature) {
            return "true".equals(config.get(KEY_ENABLE_WELCOME_1_PREMIUM));
        } else {
            return "true".equals(config.get(KEY_ENABLE_WELCOME_1_FREE));
        }
    }
    public boolean isWelcome2Enabled(boolean premiumFeature) {
        if (premiumFeature) {
            return "true".equals(config.get(KEY_ENABLE_WELCOME_2_PREMIUM));
        } else {
            return "true".equals(config.get(KEY_ENABLE_WELCOME_2_FREE));
        }
    }
    public boolean isChannelSwitch1Enabled(boolean premiumFeature) {
        if (premiumFeature) {
            return "true".equals(config.get(KEY_ENABLE_CHANNEL_1_PREMIUM));
        } else {
            return "true".equals(config.get(KEY_ENABLE_CHANNEL_1_FREE));
        }
    }
    public boolean isChannelSwitch2Enabled(boolean premiumFeature) {
        if (premiumFeature) {
            return "true".equals(config.get(KEY_ENABLE_CHANNEL_2_PREMIUM));
        } else {
            return "true".equals(config.get(KEY_ENABLE_CHANNEL_2_FREE));
        }
    }

    /**
     * The key is matched exactly and case-sensitively: "zappingPart1" reads Tele.Zapping1 and
     * "zappingPart2" reads Tele.Zapping2. Any other string, including "ZappingPart1", reads
     * TeleTipp, and a null key throws NullPointerException from the switch.
     */
    public String getCylatraAd(String key) {
        switch (key) {
            case "zappingPart1": {
                return config.get(KEY_TELE_ZAPPING_1);
            }
            case "zappingPart2": {
                return config.get(KEY_TELE_ZAPPING_2);
            }
            default: {
                return config.get(KEY_TELE_TIPP);
            }
        }

    }

    public boolean isTeleAdEnabled(boolean premiumFeature) {
        if (premiumFeature) {
            return "true".equals(config.get(KEY_ENABLE_TELE_PREMIUM));
        } else {
            return "true".equals(config.get(KEY_ENABLE_TELE_FREE));
        }
    }

    /**
     * A missing key makes Integer.parseInt receive null, and it then throws NumberFormatException,
     * as it does for non-numeric text; the same holds for every skip-delay getter below.
     */
    public int getTeleSkipDelay(boolean premiumFeature) {
        if (premiumFeature) {
            return Integer.parseInt(config.get(KEY_SKIP_TELE_PREMIUM));
        } else {
            return Integer.parseInt(config.get(KEY_SKIP_TELE_FREE));
        }
    }

    public int getWelcome1SkipDelay(boolean premiumFeature) {
        if (premiumFeature) {
            return Integer.parseInt(config.get(KEY_SKIP_WELCOME_1_PREMIUM));
        } else {
            return Integer.parseInt(config.get(KEY_SKIP_WELCOME_1_FREE));
        }
    }
    public int getWelcome2SkipDelay(boolean premiumFeature) {
        if (premiumFeature) {
            return Integer.parseInt(config.get(KEY_SKIP_WELCOME_2_PREMIUM));
        } else {
            return Integer.parseInt(config.get(KEY_SKIP_WELCOME_2_FREE));
        }
    }
    public int getChannelSwitch1SkipDelay(boolean premiumFeature) {
        if (premiumFeature) {
            return Integer.parseInt(config.get(KEY_SKIP_CHANNEL_1_PREMIUM));
        } else {
            return Integer.parseInt(config.get(KEY_SKIP_CHANNEL_1_FREE));
        }
    }
    public int getChannelSwitch2SkipDelay(boolean premiumFeature) {
        if (premiumFeature) {
            return Integer.parseInt(config.get(KEY_SKIP_CHANNEL_2_PREMIUM));
        } else {
            return Integer.parseInt(config.get(KEY_SKIP_CHANNEL_2_FREE));
        }
    }

    /**
     * Returns false when the list is missing or empty; otherwise it compares each comma-separated
     * entry with channelId ignoring case. Entries are not trimmed, so for "ch1,CH2" the id "ch2"
     * matches, but for "ch1, ch2" the second entry is " ch2" and does not match.
     */
    public boolean isAdEnabledForVodChannel(String channelId) {
        String ids = config.get(KEY_SPECIAL_CHANNEL_IDS);
        if (TextUtils.isEmpty(ids)) {
            return false;
        }
        String[] array = ids.split(",");
        for (String id : array) {
            if (id.equalsIgnoreCase(channelId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws NumberFormatException when the interval key is missing or not an integer.
     */
    public int getVodChannelAdInterval() {
        return Integer.parseInt(config.get(KEY_SPECIAL_CHANNEL_INTERVAL));
    }
    /**
     * First tries "Ads.Video.<channelName>.<lang>" with lang used as given, not mapped to DE:
     * channelName "Foo" and lang "fr" read "Ads.Video.Foo.fr", which the case-insensitive map also
     * matches against "Ads.Video.Foo.FR". An empty value triggers the fallback as well as a
     * missing one.
     */
    public String getVodChannelAd(String channelName, String lang) {
        String key = "Ads.Video." + channelName + "." + lang ;
        Logger.d("Reading key", key);
        String ad = config.get(key);
        if (!TextUtils.isEmpty(ad)) {
            return ad;
        }
        // Fall back to the language-independent key
        key = "Ads.Video." + channelName ;
        Logger.d("Reading key", key);
        return config.get(key);
    }

    /**
     * Builds the key in the same shape as the fixed constants, so channelName "Welcome1" with
     * premiumFeature true reads the same entry as KEY_ENABLE_WELCOME_1_PREMIUM; the value must be
     * exactly "true".
     */
    public boolean isVodChannelAdEnabled(String channelName, boolean premiumFeature) {
        if (premiumFeature) {
            String key = "Ads.Video.Enable" + channelName + ".Premium";
            Logger.d("Reading key", key);
            return "true".equals(config.get(key));
        } else {
            String key = "Ads.Video.Enable" + channelName + ".Free";
            Logger.d("Reading key", key);
            return "true".equals(config.get(key));
        }
    }

    /**
     * Key shape is "Ads.Video.SkipDelay.<channelName>.Premium" or ".Free"; a missing or
     * non-integer value throws NumberFormatException.
     */
    public int getVodChannelSkipDelay(String channelName, boolean premiumFeature) {
        if (premiumFeature) {
            String key = "Ads.Video.SkipDelay." + channelName + ".Premium";
            Logger.d("Reading key", key);
            return Integer.parseInt(config.get(key));
        } else {
            String key = "Ads.Video.SkipDelay." + channelName + ".Free";
            Logger.d("Reading key", key);
            return Integer.parseInt(config.get(key));
        }
    }

    /**
     * A missing key gives a new empty ArrayList; otherwise the result is a fixed-size
     * Arrays.asList view whose entries are not trimmed. An empty value gives a one-element list
     * holding "", because "".split(",") returns one empty string.
     */
    public List<String> getVodChannelsWithCustomAdTags() {
        String channelsWithCustomTags = config.get("Ads.Video.SpecialChannelsWithCustomAdTags");
        if (channelsWithCustomTags == null) {
            return new ArrayList<>();
        } else {
            return Arrays.asList(channelsWithCustomTags.split(","));
        }
    }
}
