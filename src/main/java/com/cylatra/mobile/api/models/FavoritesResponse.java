/*
 * Gson result holding favorite and liked shows, read from the "favorite_entries" and
 * "like_entries" keys.
 */
package com.cylatra.mobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.models.FavoriteShow;

import java.util.ArrayList;
import java.util.List;

public class FavoritesResponse {

    @SerializedName("favorite_entries")
    private List<FavoriteShow> favoriteShowList;

    @SerializedName("like_entries")
    private List<FavoriteShow> likedShowList;

    /**
     * Starting with empty lists keeps the getters from returning null when a key is missing. Gson
     * calls this no-arg constructor and only replaces a list whose key is present.
     */
    public FavoritesResponse() {
        favoriteShowList = new ArrayList<>();
        likedShowList = new ArrayList<>();
    }

    public List<FavoriteShow> getFavoriteShowList() {
        return favoriteShowList;
    }

    public List<FavoriteShow> getLikedShowList() {
        return likedShowList;
    }
}
