/*
 * Reads an integration on/off flag and an attributes URL from a string map of configuration
 * values.
 */
package com.cylatra.mobile.models.config;

import java.util.Map;

public class IntercomConfig {

    private static final String KEY_ENABLE_INTEGRATION = "Intercom.EnableIntegration";

    private static final String KEY_ATTRIBUTES_URL = "Intercom.AttributesUrl";

    private final Map<String, String> config;

    public IntercomConfig(Map<String, String> config) {
        this.config = config;
    }

    /**
     * Calls equals on the stored value itself, so the key must be present; only the exact string
     * "true" returns true.
     */
    public boolean isIntegrationEnabled() {
        return config.get(KEY_ENABLE_INTEGRATION).equals("true");
    }

    public String getAttributesUrl() {
        return config.get(KEY_ATTRIBUTES_URL);
    }
}
