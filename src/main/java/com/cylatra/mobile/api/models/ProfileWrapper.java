/*
 * Pairs a user Profile with its RecordingSettings under the "profile" and "settings" keys.
 */
package com.cylatra.mobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.models.user.Profile;
import com.cylatra.mobile.models.user.RecordingSettings;

public class ProfileWrapper {
    @SerializedName("profile")
    private Profile profile;

    @SerializedName("settings")
    private RecordingSettings recordingSettings;

    /**
     * Sets only the profile, so recordingSettings stays null unless Gson fills it from JSON.
     */
    public ProfileWrapper(Profile profile) {
        this.profile = profile;
    }

    public Profile getProfile() {
        return profile;
    }

    public RecordingSettings getRecordingSettings() {
        return recordingSettings;
    }

    /**
     * Prints only the profile; the recording settings are left out of the text.
     */
    @Override
    public String toString() {
        return "ProfileWrapper{" +
                "profile=" + profile +
                '}';
    }
}
