/*
 * Gson wrapper for RecommendationsList entries under the "list" key. The list is null when the key
 * is absent, and the setter lets callers replace it.
 */
package com.cylatra.mobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.models.RecommendationsList;

import java.util.List;

public class RecommendationsResponse {
    @SerializedName("list")
    private List<RecommendationsList> data;

    public List<RecommendationsList> getData() {
        return data;
    }

    public void setData(List<RecommendationsList> data) {
        this.data = data;
    }
}
