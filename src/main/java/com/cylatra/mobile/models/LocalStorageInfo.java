/*
 * Immutable snapshot of three storage figures: space used by other apps, space used by downloads,
 * and space still free.
 */
package com.cylatra.mobile.models;

public class LocalStorageInfo {

    private final long otherAppsStorage;
    private final long downloadsStorage;
    private final long freeStorage;

    /**
     * Values are stored as given; nothing checks that they are non-negative or that they add up.
     */
    public LocalStorageInfo(long otherAppsStorage, long downloadsStorage, long freeStorage) {
        this.otherAppsStorage = otherAppsStorage;
        this.downloadsStorage = downloadsStorage;
        this.freeStorage = freeStorage;
    }

    public long getOtherAppsStorage() {
        return otherAppsStorage;
    }

    public long getDownloadsStorage() {
        return downloadsStorage;
    }

    public long getFreeStorage() {
        return freeStorage;
    }
}
