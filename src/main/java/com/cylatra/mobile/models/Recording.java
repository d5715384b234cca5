/*
 * Describes one recording in two forms: as JSON that Gson reads into the annotated fields by key,
 * and as an Android Parcelable passed between components. The 29-argument constructor and the
 * Parcel constructor both set every field. The Parcel constructor reads values in exactly the
 * sequence writeToParcel writes them: fifteen longs, two dates as epoch millisecond longs, one
 * byte for the boolean, then eleven strings. The getters return fields unchanged, except that the
 * two dates come out as millisecond times. The status string can be compared against the two
 * STATUS constants.
 */
package com.cylatra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Recording implements Parcelable {
    @SerializedName("id")
    private long id;
    @SerializedName("tele_id")
    private long teleId;
    @SerializedName("cylatra_id")
    private long cylatraId;
    @SerializedName("start_utc")
    private long startTime;
    @SerializedName("end_utc")
    private long endTime;
    @SerializedName("duration")
    private long duration;
    @SerializedName("duration_total")
    private long totalDuration;
    @SerializedName("recording_duration")
    private long recordingDuration;
    @SerializedName("recording_duration_total")
    private long totalRecordingDuration;
    /**
     * Gson maps JSON keys to these fields by the annotation names, not the field names; for
     * example recording_filesize_default lands in fileSize and progress_seconds in
     * playbackPosition. A missing key leaves its field at the Java default.
     */
    @SerializedName("recording_filesize_default")
    private long fileSize;
    @SerializedName("recording_filesize_8")
    private long fileSize8;
    @SerializedName("recording_filesize_16")
    private long fileSize16;
    @SerializedName("recording_filesize_32")
    private long fileSize32;
    @SerializedName("recording_filesize_64")
    private long fileSize64;
    @SerializedName("progress_seconds")
    private long playbackPosition;
    /**
     * Gson must be able to turn the JSON value of created_at into a Date; how it parses that value
     * depends on how the Gson instance is configured.
     */
    @SerializedName("created_at")
    private Date creationDate;
    @SerializedName("deletion_date")
    private Date deletionDate;
    @SerializedName("oton")
    private boolean originalAudio;
    @SerializedName("channel_id")
    private String channelId;
    @SerializedName("channel_group_id")
    private String channelGroupId;
    @SerializedName("channel_display_name")
    private String channelName;
    @SerializedName("epg_title")
    private String title;
    @SerializedName("epg_subtitle")
    private String subtitle;
    @SerializedName("epg_category")
    private String category;
    @SerializedName("epg_subcategory")
    private String subcategory;
    @SerializedName("epg_content")
    private String description;
    @SerializedName("status")
    private String status;
    @SerializedName("epg_img_url")
    private String imageUrl;
    @SerializedName("zeus_ref")
    private String zeusId;

    /**
     * Known values of status; the field itself is a free String and may hold other values.
     */
    public static final String STATUS_PLANNED = "PLANNED";
    public static final String STATUS_COMPLETED = "COMPLETED";

    /**
     * Takes both dates as epoch millisecond longs and wraps each in a new Date, so getCreationTime
     * returns the same number that was passed in: 1000 in gives 1000 out.
     */
    public Recording(long id, long teleId, long cylatraId, long startTime, long endTime, long duration, long totalDuration, long recordingDuration, long totalRecordingDuration, long fileSize, long fileSize8, long fileSize16, long fileSize32, long fileSize64, long playbackPosition, long creationDate, long deletionDate, boolean originalAudio, String channelId, String channelGroupId, String channelName, String title, String subtitle, String category, String subcategory, String description, String status, String imageUrl, String zeusId) {
        this.id = id;
        this.teleId = teleId;
        this.cylatraId = cylatraId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.totalDuration = totalDuration;
        this.recordingDuration = recordingDuration;
        this.totalRecordingDuration = totalRecordingDuration;
        this.fileSize = fileSize;
        this.fileSize8 = fileSize8;
        this.fileSize16 = fileSize16;
        this.fileSize32 = fileSize32;
        this.fileSize64 = fileSize64;
        this.playbackPosition = playbackPosition;
        this.creationDate = new Date(creationDate);
        this.deletionDate = new Date(deletionDate);
        this.originalAudio = originalAudio;
        this.channelId = channelId;
        this.channelGroupId = channelGroupId;
        this.channelName = channelName;
        this.title = title;
        this.subtitle = subtitle;
        this.category = category;
        this.subcategory = subcategory;
        this.description = description;
        this.status = status;
        this.imageUrl = imageUrl;
        this.zeusId = zeusId;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field on
     * one side without the other shifts every later value, so a string could be read where a long
     * was written.
     */
    protected Recording(Parcel in) {
        id = in.readLong();
        teleId = in.readLong();
        cylatraId = in.readLong();
        startTime = in.readLong();
        endTime = in.readLong();
        duration = in.readLong();
        totalDuration = in.readLong();
        recordingDuration = in.readLong();
        totalRecordingDuration = in.readLong();
        fileSize = in.readLong();
        fileSize8 = in.readLong();
        fileSize16 = in.readLong();
        fileSize32 = in.readLong();
        fileSize64 = in.readLong();
        playbackPosition = in.readLong();
        // Dates travel as their millisecond times and are rebuilt here as new Date objects.
        creationDate = new Date(in.readLong());
        deletionDate = new Date(in.readLong());
        // The boolean was written as a single byte, 1 or 0, so any non-zero byte reads as true.
        originalAudio = in.readByte() != 0;
        channelId = in.readString();
        channelGroupId = in.readString();
        channelName = in.readString();
        title = in.readString();
        subtitle = in.readString();
        category = in.readString();
        subcategory = in.readString();
        description = in.readString();
        status = in.readString();
        imageUrl = in.readString();
        zeusId = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<Recording> CREATOR = new Creator<Recording>() {
        @Override
        public Recording createFromParcel(Parcel in) {
            return new Recording(in);
        }

        @Override
        public Recording[] newArray(int size) {
            return new Recording[size];
        }
    };

    public long getId() {
        return id;
    }

    public long getTeleId() {
        return teleId;
    }

    public long getCylatraId() {
        return cylatraId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public long getRecordingDuration() {
        return recordingDuration;
    }

    public long getTotalRecordingDuration() {
        return totalRecordingDuration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getFileSize8() {
        return fileSize8;
    }

    public long getFileSize16() {
        return fileSize16;
    }

    public long getFileSize32() {
        return fileSize32;
    }

    public long getFileSize64() {
        return fileSize64;
    }

    public long getPlaybackPosition() {
        return playbackPosition;
    }

    /**
     * Unwraps the Date into milliseconds. creationDate must be non-null here; both constructors
     * ensure this, but a Gson-built instance has it only when its JSON supplied created_at.
     */
    public long getCreationTime() {
        return creationDate.getTime();
    }

    /**
     * Same rule as getCreationTime, applied to deletionDate.
     */
    public long getDeletionTime() {
        return deletionDate.getTime();
    }

    public boolean isOriginalAudio() {
        return originalAudio;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelGroupId() {
        return channelGroupId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCategory() {
        return category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getZeusId() {
        return zeusId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(teleId);
        dest.writeLong(cylatraId);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(duration);
        dest.writeLong(totalDuration);
        dest.writeLong(recordingDuration);
        dest.writeLong(totalRecordingDuration);
        dest.writeLong(fileSize);
        dest.writeLong(fileSize8);
        dest.writeLong(fileSize16);
        dest.writeLong(fileSize32);
        dest.writeLong(fileSize64);
        dest.writeLong(playbackPosition);
        dest.writeLong(creationDate.getTime());
        dest.writeLong(deletionDate.getTime());
        dest.writeByte((byte) (originalAudio ? 1 : 0));
        // writeString accepts null and readString returns null for it, so absent text comes back
        // unchanged.
        dest.writeString(channelId);
        dest.writeString(channelGroupId);
        dest.writeString(channelName);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(category);
        dest.writeString(subcategory);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(imageUrl);
        dest.writeString(zeusId);
    }
}
