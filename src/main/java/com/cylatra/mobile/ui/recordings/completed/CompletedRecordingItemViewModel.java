/*
 * Wraps one finished recording for a list row, deriving its title, detail line, image and download
 * status from the RecordedShow and from a download state and progress tracked here. The owning
 * list view model pushes state and progress in through setDownloadState and setDownloadProgress,
 * and each setter refreshes every binding of the row. The is* methods and getDownloadStatusText
 * read that state back for the row's buttons and labels. compareTo sets the order used when the
 * rows are sorted.
 */
package com.cylatra.mobile.ui.recordings.completed;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.Recording;
import com.cylatra.mobile.services.download.DownloadState;
import com.cylatra.mobile.ui.helpers.TimeDateFormatHelper;
import com.cylatra.mobile.util.Timestamp;

import java.util.concurrent.TimeUnit;

import net.zenvevik.fuse.databinding.ObservableViewModel;

public class CompletedRecordingItemViewModel extends ObservableViewModel implements Comparable<CompletedRecordingItemViewModel> {
    /**
     * Deletion times closer than fourteen days, counted in seconds, add a countdown to the detail
     * line.
     */
    private static final long DELETION_WARNING_THRESHOLD_SECONDS = TimeUnit.DAYS.toSeconds(14);

    private final RecordedShow show;
    private final Context context;

    private final TimeDateFormatHelper timeDateFormatHelper;

    /**
     * Holds one of the DownloadState constants; it stays idle unless the constructor finds the
     * show stored locally.
     */
    private int downloadState = DownloadState.STATE_IDLE;
    private int downloadProgress;
    private final boolean premiumUser;

    public CompletedRecordingItemViewModel(Context context, RecordedShow show, boolean premiumUser) {
        this.context = context;
        this.show = show;
        this.premiumUser = premiumUser;

        timeDateFormatHelper = new TimeDateFormatHelper(context);

        // A show that is already stored locally starts in the downloaded state, so it shows as
        // downloaded and not as downloadable.
        if (show.isLocal()) {
            setDownloadState(DownloadState.STATE_DOWNLOADED);
        }
    }

    public void setDownloadState(int downloadState) {
        // Notifies only on a real change, so repeated events with the same state cause no rebind;
        // BR._all refreshes every bound property of the row.
        if (downloadState != this.downloadState) {
            this.downloadState = downloadState;
            notifyPropertyChanged(BR._all);
        }
    }

    public void setDownloadProgress(int downloadProgress) {
        // Unlike the state setter, this notifies even when the value is unchanged.
        this.downloadProgress = downloadProgress;
        notifyPropertyChanged(BR._all);
    }

    public String getImageUrl() {
        // Falls back to a fixed image address when the recording has none, so the row always gets
        // a URL.
        return show.getRecording().getImageUrl() != null ? show.getRecording().getImageUrl() : "http://data.tvapp.example/img/253_190/nopic.jpg";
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
        // Builds the base line from the times, channel, size and duration, then may append the
        // deletion countdown after a bullet.
        String text = timeDateFormatHelper.getTimeDateString(
                show.getRecording().getStartTime(), show.getRecording().getEndTime(),
                show.getRecording().getChannelName(), false,
                show.getRecording().getFileSize(), show.getRecording().getDuration());
        if (shouldDisplayDeletionWarning()) {
            // Deletion time is in milliseconds and server time in seconds, so the difference is in
            // seconds and toDays truncates it; a deletion 10.5 days away shows 10.
            text += " \u2022 " + context.getString(R.string.recording_to_be_deleted_in, TimeUnit.SECONDS.toDays((show.getRecording().getDeletionTime() / 1000) - Timestamp.serverTime()));
        }
        return text;
    }

    public boolean isIdle() {
        return downloadState == DownloadState.STATE_IDLE;
    }

    public boolean isDownloading() {
        return downloadState == DownloadState.STATE_DOWNLOADING;
    }

    public boolean isDownloaded() {
        return downloadState == DownloadState.STATE_DOWNLOADED;
    }

    public boolean isPending() {
        // The pending and requested states both count as pending.
        return downloadState == DownloadState.STATE_PENDING || downloadState == DownloadState.STATE_REQUESTED;
    }

    public boolean isCanceled() {
        return downloadState == DownloadState.STATE_CANCELED;
    }

    public boolean isFailed() {
        return downloadState == DownloadState.STATE_ERROR;
    }

    /**
     * Never less than 5, so that some progress is always visible
     */
    @Bindable
    public int getDownloadProgress() {
        // A progress of 0 becomes 5, while 40 stays 40.
        return downloadProgress < 5 ? 5 : downloadProgress;
    }

    public String getDownloadStatusText() {
        switch (downloadState) {
            case DownloadState.STATE_REQUESTED:
                return context.getString(R.string.recordings_download_status_preparing);
            case DownloadState.STATE_PENDING:
                return context.getString(R.string.recordings_download_status_pending);
            case DownloadState.STATE_DOWNLOADING:
                return context.getString(R.string.recordings_download_status_downloading);
            case DownloadState.STATE_DOWNLOADED:
                return context.getString(R.string.recordings_download_status_downloaded);
            case DownloadState.STATE_CANCELED:
            case DownloadState.STATE_IDLE:
                return context.getString(R.string.download);
            case DownloadState.STATE_ERROR:
                return context.getString(R.string.recordings_download_status_error);
        }
        // Any state not listed, such as STATE_RETRYING, shows the download label.
        return context.getString(R.string.download);
    }

    public boolean isPremiumUser() {
        return premiumUser;
    }

    private boolean shouldDisplayDeletionWarning() {
        // True only for a positive deletion time that falls before now plus fourteen days, which
        // includes times already past; a deletion time of zero or below never warns.
        return show.getRecording().getDeletionTime() > 0 && (show.getRecording().getDeletionTime() / 1000) < Timestamp.serverTime() + DELETION_WARNING_THRESHOLD_SECONDS;
    }

    @Override
    public int compareTo(CompletedRecordingItemViewModel other) {
        long otherCreation = other.getRecording().getCreationTime();
        long creation = getRecording().getCreationTime();
        // Reverses creation order so newer recordings sort first: with this one created at 200 and
        // the other at 100, it returns -1 and this one comes first.
        return otherCreation < creation ? -1 : (otherCreation == creation ? 0 : 1);
    }
}
