/*
 * Gson model of the "multiScreen" block in Profile: an on/off switch, a reporting interval and a
 * cutoff, both in seconds. The serialized names must match the server keys exactly, spelling
 * included.
 */
package com.cylatra.mobile.models.user;

import com.google.gson.annotations.SerializedName;

public class CloudPauseSettings {

    @SerializedName("multiScreenActive")
    private boolean active;

    @SerializedName("multiScreenReportingIntervallinSeconds")
    private long reportingIntervalInSeconds;

    @SerializedName("ignoreMultiScreenAfterSeconds")
    private long ignoreAfterSeconds;

    public long getIgnoreAfterSeconds() {
        return ignoreAfterSeconds;
    }

    public boolean isActive() {
        return active;
    }

    public long getReportingIntervalInSeconds() {
        return reportingIntervalInSeconds;
    }
}
