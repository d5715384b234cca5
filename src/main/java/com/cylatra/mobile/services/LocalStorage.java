package com.cylatra.mobile.services;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Singleton;

/**
 * A local key-value storage facility based on the shared preferences of the Android operating system.
 */
@Singleton
public class LocalStorage {

    /**
     * The file name that will be used to store the preferences.
     */
    private static final String FILE_NAME = "mobile_storage";

    private final SharedPreferences preferences;

    @Singleton
    public LocalStorage(Context context) {
        // All keys share one private preferences file.
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setBoolean(String key, boolean value) {
        // apply() updates the in-memory value at once and writes to disk asynchronously, so a read
        // right after this sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void setFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Getters return the default when the key is absent; reading a key that was stored with
     * another type throws ClassCastException.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Removes a key from the shared preferences.
     *
     * @param key The key to be removed.
     */
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

}
