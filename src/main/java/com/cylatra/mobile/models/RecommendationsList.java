/*
 * Holds one row as Gson reads it: a title and its Recommendation entries, with getRecommendations
 * null when "recommendations" is missing.
 */
package com.cylatra.mobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One titled row of recommendations.
 */
public class RecommendationsList {
    @SerializedName("title")
    private String title;
    @SerializedName("recommendations")
    private List<Recommendation> recommendations;

    public String getTitle() {
        return title;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }
}
