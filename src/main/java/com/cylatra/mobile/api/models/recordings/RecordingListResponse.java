/*
 * Gson reads the "data" array of a reply into a list of Recording, which stays null when the key
 * is absent.
 */
package com.cylatra.mobile.api.models.recordings;

import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.models.Recording;

import java.util.List;

public class RecordingListResponse {

    @SerializedName("data")
    private List<Recording> recordings;

    public List<Recording> getRecordings() {
        return recordings;
    }
}
