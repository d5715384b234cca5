/*
 * Reads whether a game entry should appear in the menu and in the header, and the game's URL, from
 * a string map of configuration values.
 */
package com.cylatra.mobile.models.config;

import java.util.Map;

public class GameConfig {

    private static final String KEY_DISPLAY_MENU_ITEM = "Game.DisplayMenuItem";

    private static final String KEY_DISPLAY_HEADER_ITEM = "Game.DisplayHeaderItem";

    private static final String KEY_URL = "Game.Url";

    private Map<String, String> config;

    public GameConfig(Map<String, String> config) {
        this.config = config;
    }

    /**
     * Only the exact string "true" shows an item; a missing key gives false.
     */
    public boolean shouldDisplayMenuItem() {
        return "true".equals(config.get(KEY_DISPLAY_MENU_ITEM));
    }

    public boolean shouldDisplayHeaderItem() {
        return "true".equals(config.get(KEY_DISPLAY_HEADER_ITEM));
    }

    public String getUrl() {
        return config.get(KEY_URL);
    }
}
