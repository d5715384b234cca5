/*
 * Reads how many days cached user data stays valid, parsing the text as an int and widening it to
 * long; a missing or non-numeric value makes Integer.parseInt throw NumberFormatException.
 */
package com.cylatra.mobile.models.config;

import java.util.Map;

public class CacheConfig {

    private static final String KEY_USER_DATA_CACHE_DURATION_DAYS = "Cache.UserDataCacheDurationDays";

    private final Map<String, String> config;

    public CacheConfig(Map<String, String> config) {
        this.config = config;
    }

    public long getUserDataCacheDurationDays() {
        return Integer.parseInt(config.get(KEY_USER_DATA_CACHE_DURATION_DAYS));
    }
}
