/*
 * Holds two process-wide static maps keyed by string, one of parsed colors and one of genre names.
 * The getters hand out the live maps, not copies.
 */
package com.cylatra.mobile.util;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class GenresUtil {
    private static Map<String, Integer> colors = new HashMap<>();
    private static Map<String, String> genres = new HashMap<>();

    public static void addColor(String key, String colorHex) {
        // A null hex is skipped, so any earlier color for that key stays.
        if (colorHex != null) {
            colors.put(key, Color.parseColor(colorHex));
        }
    }

    public static void addGenre(String key, String genreName) {
        genres.put(key, genreName);
    }

    public static Map<String, Integer> getColors() {
        return colors;
    }

    public static Map<String, String> getGenres() {
        return genres;
    }
}
