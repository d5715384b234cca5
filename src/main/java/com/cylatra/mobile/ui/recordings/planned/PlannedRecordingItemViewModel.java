/*
 * Wraps one planned RecordedShow as a list row that exposes the image, title, a details line and
 * the underlying Recording. It also defines a natural order, so a sorted list of rows comes out
 * ordered by creation time.
 */
package com.cylatra.mobile.ui.recordings.planned;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.Recording;
import com.cylatra.mobile.ui.helpers.TimeDateFormatHelper;

import net.zenvevik.fuse.databinding.ObservableViewModel;

public class PlannedRecordingItemViewModel extends ObservableViewModel implements Comparable<PlannedRecordingItemViewModel> {

    private final RecordedShow show;
    private final TimeDateFormatHelper timeDateFormatHelper;

    public PlannedRecordingItemViewModel(Context context, RecordedShow show) {
        this.show = show;
        this.timeDateFormatHelper = new TimeDateFormatHelper(context);
    }

    public String getImageUrl() {
        // A null image URL is replaced by a fixed placeholder so the row never binds null.
        return show.getRecording().getImageUrl() != null ? show.getRecording().getImageUrl() : "http://data.example/img/253_190/nopic.jpg";
    }

    public Recording getRecording() {
        return show.getRecording();
    }

    @Bindable
    public String getTitle() {
        return show.getRecording().getTitle();
    }

    @Bindable
    public String getDetails() {
        return timeDateFormatHelper.getTimeDateString(
                show.getRecording().getStartTime(), show.getRecording().getEndTime(), show.getRecording().getChannelName());
    }

    @Override
    public int compareTo(PlannedRecordingItemViewModel other) {
        // Newest created first
        return Long.compare(other.getRecording().getCreationTime(), getRecording().getCreationTime());
    }

}
