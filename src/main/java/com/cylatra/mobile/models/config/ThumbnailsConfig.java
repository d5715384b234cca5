/*
 * Supplies the thumbnails URL and how many days back thumbnails are available, read from a string
 * map of configuration values.
 */
package com.cylatra.mobile.models.config;

import java.util.Map;

public class ThumbnailsConfig {

    private static final String KEY_THUMBNAILS_URL = "Thumbnails.Url";

    private static final String KEY_AVAILABLE_DAYS_IN_PAST = "Thumbnails.AvailableDaysInPast";

    private Map<String, String> config;

    public ThumbnailsConfig(Map<String, String> config) {
        this.config = config;
    }

    public String getThumbnailsUrl() {
        return config.get(KEY_THUMBNAILS_URL);
    }

    /**
     * Parses the value as a decimal int; a missing or non-numeric entry throws
     * NumberFormatException.
     */
    public int getAvailableDaysInPast() {
        return Integer.parseInt(config.get(KEY_AVAILABLE_DAYS_IN_PAST));
    }
}
