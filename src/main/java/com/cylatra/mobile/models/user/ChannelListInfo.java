package com.cylatra.mobile.models.user;

import com.google.gson.annotations.SerializedName;

/**
 * A channel source of the profile: the URL of a channel list (format "json") or of a VOD channel.
 */
public class ChannelListInfo {
    @SerializedName("format")
    private String format;
    @SerializedName("url")
    private String url;

    public String getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }
}
