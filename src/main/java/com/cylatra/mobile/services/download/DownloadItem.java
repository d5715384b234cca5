/*
 * Holds one queued download: its id, source url, target file, percent progress and ordering
 * priority. Equality and hash use only the id, and items sort by ascending priority.
 */
package com.cylatra.mobile.services.download;

import java.io.File;

class DownloadItem implements Comparable {
    long id;
    File file;
    String url;
    int progress;
    int priority;

    DownloadItem(long id, String url, File file) {
        this.id = id;
        this.url = url;
        this.file = file;
    }

    @Override
    public String toString() {
        return "[id=" + id + ", priority=" + priority + ", progress=" + progress + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadItem item = (DownloadItem) o;

        return id == item.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int, so it matches equals, which compares ids only.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int compareTo(Object o) {
        return priority - ((DownloadItem)o).priority;
    }
}
