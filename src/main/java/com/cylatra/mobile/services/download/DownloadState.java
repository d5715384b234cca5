/*
 * Defines the integer state codes that the download service stores per item, and getStateName
 * turns a code into a readable name.
 */
package com.cylatra.mobile.services.download;

public class DownloadState {

    /**
     * Any code outside 0 to 7 gets "Unknown" rather than failing.
     */
    public static String getStateName(int state) {
        switch (state) {
            case 0: return "Idle";
            case 1: return "Requested";
            case 2: return "Retrying";
            case 3: return "Pending";
            case 4: return "Downloading";
            case 5: return "Downloaded";
            case 6: return "Canceled";
            case 7: return "Error";
            default: return "Unknown";
        }
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_REQUESTED = 1;
    public static final int STATE_RETRYING = 2;
    public static final int STATE_PENDING = 3;
    public static final int STATE_DOWNLOADING = 4;
    public static final int STATE_DOWNLOADED = 5;
    public static final int STATE_CANCELED = 6;
    public static final int STATE_ERROR = 7;
}
