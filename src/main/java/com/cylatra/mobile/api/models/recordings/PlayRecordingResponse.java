/*
 * Gson fills this reply model from JSON: the "msg" text, the "success" flag and a "data" array
 * whose items each carry one "play_url" string.
 */
package com.cylatra.mobile.api.models.recordings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayRecordingResponse {

    @SerializedName("msg")
    private String message;

    @SerializedName("success")
    private boolean success;

    /**
     * Starts as an empty list, so a reply with no "data" key still gives a non-null list from
     * getUrls.
     */
    @SerializedName("data")
    private List<UrlWrapper> urls = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<UrlWrapper> getUrls() {
        return urls;
    }

    public class UrlWrapper {
        @SerializedName("play_url")
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
