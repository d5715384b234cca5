package com.cylatra.mobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A genre with its color ("#rrggbb") and its title by language code ("de", "fr", "en").
 */
public class ShowGenre {
    @SerializedName("id")
    private String id;
    @SerializedName("color")
    private String color;
    @SerializedName("title")
    private Map<String, String> title;

    public String getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public Map<String, String> getTitle() {
        return title;
    }
}
