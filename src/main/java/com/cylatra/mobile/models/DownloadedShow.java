/*
 * Binds a RecordedShow to the userId it belongs to; both values are fixed at construction and only
 * read back.
 */
package com.cylatra.mobile.models;

public class DownloadedShow {

    private final RecordedShow show;
    private final String userId;

    public DownloadedShow(RecordedShow show, String userId) {
        this.show = show;
        this.userId = userId;
    }

    public RecordedShow getShow() {
        return show;
    }

    public String getUserId() {
        return userId;
    }
}
