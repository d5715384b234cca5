/*
 * Chooses the channel to start playback on, looked up in a string map of configuration values by
 * language and by whether the user is premium. Free and premium users each have four keys, one per
 * supported language.
 */
package com.cylatra.mobile.models.config;

import java.util.Map;

public class ChannelConfig {

    private static final String KEY_START_CHANNEL_DE_FREE = "StartChannel.Free.DE";

    private static final String KEY_START_CHANNEL_EN_FREE = "StartChannel.Free.EN";

    private static final String KEY_START_CHANNEL_FR_FREE = "StartChannel.Free.FR";

    private static final String KEY_START_CHANNEL_IT_FREE = "StartChannel.Free.IT";

    private static final String KEY_START_CHANNEL_DE = "StartChannel.Premium.DE";

    private static final String KEY_START_CHANNEL_EN = "StartChannel.Premium.EN";

    private static final String KEY_START_CHANNEL_FR = "StartChannel.Premium.FR";

    private static final String KEY_START_CHANNEL_IT = "StartChannel.Premium.IT";

    private final Map<String, String> config;

    public ChannelConfig(Map<String, String> config) {
        this.config = config;
    }

    /**
     * Matching ignores case and needs a non-null language; any language other than de, fr or it,
     * for example "es", uses the English key, unlike banner ad units, which fall back to German.
     */
    public String getStartChannel(String language, boolean premium) {
        if (premium) {
            switch (language.toLowerCase()) {
                case "de":
                    return config.get(KEY_START_CHANNEL_DE);

                case "fr":
                    return config.get(KEY_START_CHANNEL_FR);

                case "it":
                    return config.get(KEY_START_CHANNEL_IT);

                case "en":
                default:
                    return config.get(KEY_START_CHANNEL_EN);
            }
        } else {
            // Example: language "FR" with premium false returns the value of the free French key.
            switch (language.toLowerCase()) {
                case "de":
                    return config.get(KEY_START_CHANNEL_DE_FREE);

                case "fr":
                    return config.get(KEY_START_CHANNEL_FR_FREE);

                case "it":
                    return config.get(KEY_START_CHANNEL_IT_FREE);

                case "en":
                default:
                    return config.get(KEY_START_CHANNEL_EN_FREE);
            }
        }
    }
}
