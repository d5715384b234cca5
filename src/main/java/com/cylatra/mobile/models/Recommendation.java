/*
 * Holds one recommended show as Gson reads it from JSON, with its channel, time span, titles,
 * season and episode, image and parent genre; each getter returns its field as read.
 */
package com.cylatra.mobile.models;

import com.google.gson.annotations.SerializedName;

/**
 * A recommended show. id is the show's TELE id as a string; times are epoch seconds.
 * teleRecommendation is present only for TELE tips.
 */
public class Recommendation {
    @SerializedName("id")
    private String id;
    @SerializedName("channelId")
    private String channelId;
    /**
     * Missing time keys leave the long fields at 0, which as epoch seconds is the start of 1970.
     */
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * Gson leaves season and episode at 0 when their keys are missing, so an absent value reads
     * the same as 0.
     */
    @SerializedName("season")
    private int season;
    @SerializedName("episode")
    private int episode;
    @SerializedName("imageURL")
    private String imageURL;
    /**
     * Kept as the raw string id; no genre lookup happens here.
     */
    @SerializedName("parentGenreId")
    private String parentGenreId;
    @SerializedName("teleRecommendation")
    private String teleRecommendation;

    public String getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSeason() {
        return season;
    }

    public int getEpisode() {
        return episode;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getParentGenreId() {
        return parentGenreId;
    }

    public String getTeleRecommendation() {
        return teleRecommendation;
    }
}
