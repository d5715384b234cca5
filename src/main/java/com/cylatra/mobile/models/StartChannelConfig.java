/*
 * Pairs a channelId with an integer probability, read by Gson from JSON or built directly.
 */
package com.cylatra.mobile.models;

import com.google.gson.annotations.SerializedName;

public class StartChannelConfig {
    @SerializedName("channel_id")
    private String channelId;
    /**
     * Filled from the JSON key percentage; no range is enforced.
     */
    @SerializedName("percentage")
    private int probability;

    public StartChannelConfig(String channelId, int probability) {
        this.channelId = channelId;
        this.probability = probability;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getProbability() {
        return probability;
    }
}
