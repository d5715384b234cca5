package com.cylatra.mobile.models;

import com.google.gson.annotations.SerializedName;

/**
 * One stream of a TV channel. language "ot" marks the original-audio stream; quality is "high" or
 * another value.
 */
public class StreamInfo {
    @SerializedName("url")
    private String url;
    @SerializedName("language")
    private String language;
    @SerializedName("quality")
    private String quality;

    public String getUrl() {
        return url;
    }

    public String getLanguage() {
        return language;
    }

    public String getQuality() {
        return quality;
    }
}
