/*
 * Exposes the EPG's main and auxiliary URLs, the single-show URL and a version number, each looked
 * up in a string map of configuration values.
 */
package com.cylatra.mobile.models.config;

import com.cylatra.mobile.util.ConfigFormatUtils;

import java.util.Map;

public class EpgConfig {

    private static final String KEY_EPG_URL = "Epg.Url";

    private static final String KEY_EPG_AUX_URL = "Epg.AuxUrl";

    private static final String KEY_SINGLE_SHOW_URL = "Epg.SingleShowUrl";

    private static final String KEY_EPG_VERSION = "Epg.Version";

    private final Map<String, String> config;

    public EpgConfig(Map<String, String> config) {
        this.config = config;
    }

    public String getUrl() {
        return config.get(KEY_EPG_URL);
    }

    public String getAuxUrl() {
        return config.get(KEY_EPG_AUX_URL);
    }

    public String getSingleShowUrl() {
        return config.get(KEY_SINGLE_SHOW_URL);
    }

    /**
     * The raw string goes through ConfigFormatUtils.getNumericValue rather than Integer.parseInt,
     * so how missing or malformed values are handled is decided there.
     */
    public int getVersion() {
        return ConfigFormatUtils.getNumericValue(config.get(KEY_EPG_VERSION));
    }
}
