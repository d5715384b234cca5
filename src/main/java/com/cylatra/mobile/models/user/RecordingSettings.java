/*
 * Gson model of recording padding: how many seconds a recording starts early and finishes late.
 */
package com.cylatra.mobile.models.user;

import com.google.gson.annotations.SerializedName;

public class RecordingSettings {

    @SerializedName("recordingsStartEarlySeconds")
    private int startEarlySeconds;

    @SerializedName("recordingsFinishLateSeconds")
    private int finishLateSeconds;

    public int getStartEarlySeconds() {
        return startEarlySeconds;
    }

    public int getFinishLateSeconds() {
        return finishLateSeconds;
    }
}
