/*
 * Gson model of a reply that holds a success flag and a list of start channel configurations. Gson
 * fills the fields by reflection, and there are no setters. If "data" is absent from the reply,
 * getData returns null.
 */
package com.cylatra.mobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.models.StartChannelConfig;

import java.util.List;

public class StartChannelsResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private List<StartChannelConfig> data;

    public boolean isSuccess() {
        return success;
    }

    public List<StartChannelConfig> getData() {
        return data;
    }
}
