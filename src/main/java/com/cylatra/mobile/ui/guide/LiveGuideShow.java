package com.cylatra.mobile.ui.guide;

import com.cylatra.mobile.models.Show;

/**
 * One show cell of the guide; recording is set when the user has a recording of the show.
 */
public class LiveGuideShow {

    private final Show show;
    private boolean recording;

    public LiveGuideShow(Show show) {
        this.show = show;
    }

    public Show getShow() {
        return show;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }
}
