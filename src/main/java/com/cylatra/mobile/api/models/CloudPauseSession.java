/*
 * Holds a paused-playback record that Gson reads from JSON and that Android can pass between
 * components as a Parcel. Values are exposed only through getters and there are no setters, so an
 * instance does not change after it is built. The Parcel constructor and writeToParcel must list
 * the fields in the same order, because a Parcel reads values back by position and not by name.
 */
package com.cylatra.mobile.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CloudPauseSession implements Parcelable {
    /**
     * Parcelable requires this static CREATOR so the framework can rebuild instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<CloudPauseSession> CREATOR = new Parcelable.Creator<CloudPauseSession>() {
        @Override
        public CloudPauseSession createFromParcel(Parcel in) {
            return new CloudPauseSession(in);
        }

        @Override
        public CloudPauseSession[] newArray(int size) {
            return new CloudPauseSession[size];
        }
    };

    @SerializedName("channelId")
    private String channelId;

    /**
     * The JSON key "programTimestamp" is mapped to resumeTimestamp, so code and payload use
     * different names for the same value.
     */
    @SerializedName("programTimestamp")
    private long resumeTimestamp;

    @SerializedName("sessionKey")
    private String sessionKey;

    /**
     * The JSON key "teleId" is read into showTeleId.
     */
    @SerializedName("teleId")
    private long showTeleId;

    @SerializedName("updatedAt")
    private long lastUpdateTimestamp;

    @SerializedName("userId")
    private String userId;

    /**
     * Reads in the same order that writeToParcel writes: channelId, resumeTimestamp, sessionKey,
     * showTeleId, lastUpdateTimestamp, then userId. A new field has to go into the same position
     * in both methods, or every later value is read into the wrong field.
     */
    protected CloudPauseSession(Parcel in) {
        channelId = in.readString();
        resumeTimestamp = in.readLong();
        sessionKey = in.readString();
        showTeleId = in.readLong();
        lastUpdateTimestamp = in.readLong();
        userId = in.readString();
    }

    public String getChannelId() {
        return channelId;
    }

    public long getResumeTimestamp() {
        return resumeTimestamp;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public long getShowTeleId() {
        return showTeleId;
    }

    public long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the Parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeLong(resumeTimestamp);
        dest.writeString(sessionKey);
        dest.writeLong(showTeleId);
        dest.writeLong(lastUpdateTimestamp);
        dest.writeString(userId);
    }
}
