/*
 * Gson-mapped record of a show, filled from the JSON keys named in the annotations and exposed
 * only through getters, since it has no setters and no explicit constructor.
 */
package com.cylatra.mobile.models;

import com.google.gson.annotations.SerializedName;

public class FavoriteShow {
    @SerializedName("tele_id")
    private long teleId;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * The JSON keys from and to land in startTime and endTime; any key absent from the input
     * leaves its field at 0, null or false.
     */
    @SerializedName("from")
    private long startTime;
    @SerializedName("to")
    private long endTime;
    @SerializedName("image_id")
    private long imageId;
    @SerializedName("channel_id")
    private String channelId;
    @SerializedName("teletipp")
    private boolean recommendation;

    public long getTeleId() {
        return teleId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getImageId() {
        return imageId;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isRecommendation() {
        return recommendation;
    }
}
