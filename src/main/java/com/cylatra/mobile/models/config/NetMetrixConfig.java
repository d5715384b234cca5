/*
 * Wraps a string-to-string configuration map and returns one of two app-start logging URL entries,
 * chosen by whether the caller reports a tablet or a phone device.
 */
package com.cylatra.mobile.models.config;

import java.util.Map;

public class NetMetrixConfig {

    private static final String KEY_APP_START_TABLET_URL = "NetMetrix.Url.AppStart.Tablet";
    private static final String KEY_APP_START_PHONE_URL = "NetMetrix.Url.AppStart.Phone";

    private final Map<String, String> config;

    public NetMetrixConfig(Map<String, String> config) {
        this.config = config;
    }

    /**
     * Returns null when the map holds no entry for the chosen key.
     */
    public String getLoggingUrl(boolean isTabletDevice) {
        return config.get(isTabletDevice ? KEY_APP_START_TABLET_URL : KEY_APP_START_PHONE_URL);
    }

}
