/*
 * Keeps the player's string options in one map: it loads the map from local storage as JSON,
 * pushes it to the video player and writes it back through apply after every change. When the
 * signed-in user changes, the map is cleared so one user's choices do not carry over to the next.
 */
package com.cylatra.mobile.services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.services.telemetry.LoggingService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlaybackOptionsService {

    private static final String KEY_PLAYER_OPTIONS = "PLAYER_OPTIONS";

    public static final String KEY_QUALITY = "quality";
    public static final String KEY_ORIGINAL_AUDIO = "originalAudio";

    public static final String VALUE_ORIGINAL_AUDIO_DISABLED = "off";
    public static final String VALUE_ORIGINAL_AUDIO_ENABLED = "on";

    /**
     * A set, so adding the same listener twice registers it once; notification order is not
     * defined.
     */
    private final Set<Listener> listeners = new HashSet<>();
    private final LocalStorage localStorage;
    private final StreamVideoPlayer streamVideoPlayer;
    private final LoggingService loggingService;
    private final Gson gson;

    private Map<String, String> options;

    private String previousUserId;

    @Inject
    public PlaybackOptionsService(UserService userService, StreamVideoPlayer streamVideoPlayer,
                                  LocalStorage localStorage, LoggingService loggingService, Gson gson) {
        this.streamVideoPlayer = streamVideoPlayer;
        this.localStorage = localStorage;
        this.loggingService = loggingService;
        this.gson = gson;
        // A missing stored value falls back to "{}", which parses to an empty map; apply then
        // pushes it to the player at once.
        options = gson.fromJson(localStorage.getString(KEY_PLAYER_OPTIONS, "{}"), new TypeToken<Map<String, String>>() {}.getType());
        apply();

        userService.getAccountSubject().subscribe(account -> {
            String userId = account.getProfileWrapper().getProfile().getUser().getId();
            // The first emission only records the id. Options are cleared only when a known id
            // differs from the new one, as in user A then user B, not null then A.
            if (previousUserId != null && !previousUserId.equals(userId)) {
                options = new HashMap<>();
                localStorage.setString(KEY_PLAYER_OPTIONS, gson.toJson(options));
            }
            previousUserId = account.getProfileWrapper().getProfile().getUser().getId();
            apply();
        });
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setHighQuality(boolean highQuality) {
        options.put(KEY_QUALITY, highQuality ? "high": "default");
        apply();
        for (Listener listener : listeners) {
            listener.onPlaybackQualityChanged(highQuality);
        }
    }

    public boolean isHighQuality() {
        // True only for the stored value "high"; "default" or an absent key gives false.
        return "high".equals(options.get(KEY_QUALITY));
    }

    public void setOriginalAudio(boolean originalAudio) {
        options.put(KEY_ORIGINAL_AUDIO, originalAudio ? "on": "off");
        apply();
        // Audio changes go to the logging service, not to the listeners that quality changes
        // notify.
        loggingService.setOriginalAudioEnabled(originalAudio);
    }

    public boolean isOriginalAudio() {
        return "on".equals(options.get(KEY_ORIGINAL_AUDIO));
    }

    private void apply() {
        streamVideoPlayer.setOptions(options);
        localStorage.setString(KEY_PLAYER_OPTIONS, gson.toJson(options));
    }

    public interface Listener {
        void onPlaybackQualityChanged(boolean highQuality);
    }
}
