/*
 * Gson model of genre data: a ShowGenre list under "genres" plus two color strings, one default
 * and one for special channels. Unlike most models here, it has setters, so callers can replace
 * any field after parsing.
 */
package com.cylatra.mobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.models.ShowGenre;

import java.util.List;

public class GenresInformation {

    /**
     * No default is set, so this stays null when the payload has no "genres" key.
     */
    @SerializedName("genres")
    private List<ShowGenre> data;

    @SerializedName("defaultColor")
    private String defaultColor;

    @SerializedName("specialChannelsColor")
    private String specialChannelsColor;

    public List<ShowGenre> getData() {
        return data;
    }

    public void setData(List<ShowGenre> data) {
        this.data = data;
    }

    public String getSpecialChannelsColor() {
        return specialChannelsColor;
    }

    public void setSpecialChannelsColor(String specialChannelsColor) {
        this.specialChannelsColor = specialChannelsColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }
}
