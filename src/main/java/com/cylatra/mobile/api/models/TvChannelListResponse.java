/*
 * Carries the channels Gson reads from a response's "channels" key, or null when the key is
 * absent.
 */
package com.cylatra.mobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.models.TvChannel;

import java.util.List;

public class TvChannelListResponse {

    @SerializedName("channels")
    private List<TvChannel> channels;

    public List<TvChannel> getChannels() {
        return channels;
    }
}
