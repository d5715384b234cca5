/*
 * Gson target for a list of config entries, each pairing a minimum version with string settings.
 * With no annotations, the JSON keys must match the field names exactly.
 */
package com.cylatra.mobile.api.models;

import java.util.List;
import java.util.Map;

public class ConfigResponse {
    private List<Entry> configs;

    public List<Entry> getConfigs() {
        return configs;
    }

    public static class Entry {
        private int minVersion;
        private Map<String, String> settings;

        public int getMinVersion() {
            return minVersion;
        }

        public Map<String, String> getSettings() {
            return settings;
        }
    }
}
