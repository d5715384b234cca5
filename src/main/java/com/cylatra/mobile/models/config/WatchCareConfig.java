/*
 * Reads WatchCare feature flags and a dashboard URL from a string map of settings. Unlike
 * VideoAdsConfig, it keeps the caller's map itself, not a case-insensitive copy. Key matching
 * therefore follows that map's own rules, and later changes to the map show up in later calls.
 */
package com.cylatra.mobile.models.config;

import java.util.Map;

public class WatchCareConfig {
    private static final String KEY_DASHBOARD_URL = "WatchCare.Url.Dashboard";
    private static final String KEY_FEATURE_ENABLED = "WatchCare.EnableFeature";
    private static final String KEY_DISPLAY_MENU_ITEM = "WatchCare.DisplayMenuItem";
    private static final String KEY_DISPLAY_HEADER_ITEM = "WatchCare.DisplayHeaderItem";
    private static final String KEY_DISPLAY_POINTS = "WatchCare.DisplayPoints";

    private Map<String, String> config;

    public WatchCareConfig(Map<String, String> config) {
        this.config = config;
    }

    /**
     * Like the other flags, this is true only for the exact value "true"; a missing key or "TRUE"
     * gives false.
     */
    public boolean isFeatureEnabled() {
        return "true".equals(config.get(KEY_FEATURE_ENABLED));
    }

    public boolean shouldDisplayMenuItem() {
        return "true".equals(config.get(KEY_DISPLAY_MENU_ITEM));
    }

    public boolean shouldDisplayHeaderItem() {
        return "true".equals(config.get(KEY_DISPLAY_HEADER_ITEM));
    }

    public boolean shouldDisplayPoints() {
        return "true".equals(config.get(KEY_DISPLAY_POINTS));
    }

    /**
     * Returns null when no dashboard URL key is present.
     */
    public String getDashboardUrl() {
        return config.get(KEY_DASHBOARD_URL);
    }
}
