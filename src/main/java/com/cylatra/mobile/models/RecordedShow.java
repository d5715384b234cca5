/*
 * Wraps a Recording with a flag saying whether it is local and an associated File, all set once in
 * the constructor.
 */
package com.cylatra.mobile.models;

import java.io.File;

public class RecordedShow {

    private final Recording recording;
    private final boolean local;
    /**
     * Kept separately from local; nothing here ties the two together.
     */
    private final File file;

    public RecordedShow(Recording recording, boolean local, File file) {
        this.recording = recording;
        this.local = local;
        this.file = file;
    }

    public Recording getRecording() {
        return recording;
    }

    public boolean isLocal() {
        return local;
    }

    public File getFile() {
        return file;
    }
}
