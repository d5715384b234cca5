/*
 * Wraps one downloaded RecordedShow as a list row for data binding, exposing its image, title and
 * a details line. The controller reads the wrapped show back through getShow to start playback,
 * open details or delete it.
 */
package com.cylatra.mobile.ui.recordings.downloaded;

import android.content.Context;

import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.ui.helpers.TimeDateFormatHelper;

import net.zenvevik.fuse.databinding.ObservableViewModel;

public class DownloadedRecordingItemViewModel extends ObservableViewModel {

    private final RecordedShow show;
    private final TimeDateFormatHelper timeDateFormatHelper;

    public DownloadedRecordingItemViewModel(Context context, RecordedShow show) {
        this.show = show;
        this.timeDateFormatHelper = new TimeDateFormatHelper(context);
    }

    public RecordedShow getShow() {
        return show;
    }

    public String getImageUrl() {
        // Falls back to a fixed placeholder image URL when the recording has none, so the row
        // never binds a null URL.
        return show.getRecording().getImageUrl() != null ? show.getRecording().getImageUrl() : "http://data.example/img/253_190/nopic.jpg";
    }

    public String getTitle() {
        return show.getRecording().getTitle();
    }

    public String getDetails() {
        return timeDateFormatHelper.getTimeDateString(show.getRecording().getStartTime(), show.getRecording().getEndTime(), show.getRecording().getChannelName(), false,
                show.getFile().length(), show.getRecording().getDuration());
    }

}
