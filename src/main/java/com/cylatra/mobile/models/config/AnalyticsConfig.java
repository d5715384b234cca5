/*
 * Reads the analytics tracking ID from a string map of configuration values, returning null when
 * the key is absent.
 */
package com.cylatra.mobile.models.config;

import java.util.Map;

public class AnalyticsConfig {

    private static final String KEY_GOOGLE_ANALYTICS_ID = "Analytics.GoogleAnalyticsId";

    private Map<String, String> config;

    public AnalyticsConfig(Map<String, String> config) {
        this.config = config;
    }

    public String getGoogleAnalyticsId() {
        return config.get(KEY_GOOGLE_ANALYTICS_ID);
    }
}
