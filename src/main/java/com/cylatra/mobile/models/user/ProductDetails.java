/*
 * Gson model of the "product" block in Profile. It gives the plan name and its recording
 * allowances: hours, whether downloads are allowed, and retention in days.
 */
package com.cylatra.mobile.models.user;

import com.google.gson.annotations.SerializedName;

public class ProductDetails {

    /**
     * Names to compare against getProductName. They match the names SubscriptionGroup.getName
     * returns for ids 0 to 3.
     */
    public static final String CYLATRA_FREE = "Cylatra Free";
    public static final String CYLATRA_FRIENDS_AND_FAMILY = "Cylatra Friends & Family";
    public static final String CYLATRA_ME = "Cylatra Me";
    public static final String CYLATRA_ME_PLUS = "Cylatra Me Plus";

    @SerializedName("name")
    private String productName;

    @SerializedName("recordings_hours")
    private int recordingHours;

    @SerializedName("recordings_downloads_allowed")
    private boolean recordingDownloadsAllowed;

    @SerializedName("recordings_retention_days")
    private int recordingRetentionDays;

    public String getProductName() {
        return productName;
    }

    public int getRecordingHours() {
        return recordingHours;
    }

    public boolean isRecordingDownloadsAllowed() {
        return recordingDownloadsAllowed;
    }

    public int getRecordingRetentionDays() {
        return recordingRetentionDays;
    }
}
