/*
 * Loads the user's recordings other than planned ones, wraps each in a
 * CompletedRecordingItemViewModel and keeps them sorted newest first, while following the download
 * progress that RecordingsService reports. It registers as both a recordings listener and a
 * download listener in onCreate and unregisters in onDestroy. State events update matching rows
 * and the single shown item whose progress is displayed, and count events feed the status text.
 * Deletions change the list at once and set refreshNeeded, which the controller uses to invalidate
 * the service's entries, and the invalidation callback reloads everything. Storage shortages go to
 * the delegate whenever one is set.
 */
package com.cylatra.mobile.ui.recordings.completed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.databinding.Bindable;

import com.cylatra.mobile.R;
import com.cylatra.mobile.services.LocalStorage;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.download.DownloadState;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.recordings.BaseRecordingsViewModel;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.core.util.Logger;

public class CompletedRecordingsViewModel extends BaseRecordingsViewModel implements RecordingsService.DownloadListener {
    // Data binding property ids
    private static final int PROPERTY_DOWNLOAD_PROGRESS = 37;
    private static final int PROPERTY_DOWNLOAD_STATUS = 38;
    private static final int PROPERTY_ITEMS = 62;
    private static final int PROPERTY_SHOW = 112;

    /**
     * Backs the bound items property; a load replaces its contents whole, while removals and
     * download events change it in place.
     */
    private final List<CompletedRecordingItemViewModel> items = new ArrayList<>();

    private final Context context;
    private final UserService userService;
    private final LocalStorage localStorage;
    private final LoggingService loggingService;

    /**
     * The row whose progress and status are displayed; the first downloading event for a row sets
     * it, and the end of that same row's download clears it.
     */
    private CompletedRecordingItemViewModel show;
    /**
     * Holds the row waiting for the storage permission result; the controller sets it before
     * asking.
     */
    private CompletedRecordingItemViewModel pendingPermissionShow;
    private Delegate delegate;

    /**
     * Latest progress of the shown row only.
     */
    private int downloadProgress;
    /**
     * Counts from onItemCountChanged, read by getDownloadStatus.
     */
    private int pendingItemsCount;
    private int downloadedItemsCount;
    /**
     * Set by deletions and by view destruction, and cleared when the entries are reloaded after an
     * invalidation.
     */
    private boolean refreshNeeded;

    public CompletedRecordingsViewModel(Context context,
                                        RecordingsService recordingsService,
                                        UserService userService,
                                        LocalStorage localStorage,
                                        LoggingService loggingService) {
        super(recordingsService, userService);
        this.context = context;
        this.userService = userService;
        this.localStorage = localStorage;
        this.loggingService = loggingService;
    }

    /**
     * The controller implements this to show storage shortages.
     */
    interface Delegate {
        void onInsufficientStorage();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        loggingService.logScreenViewEvent("CompletedRecordings");

        recordingsService.addListener(this);
        recordingsService.addDownloadListener(this);

        // The listeners are added before the first load, so later invalidations and download
        // events reach this instance.
        loadRecordings();
    }

    @Override
    public void onDestroy() {
        recordingsService.removeListener(this);
        recordingsService.removeDownloadListener(this);

        super.onDestroy();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void loadRecordings() {
        // Loading stays true until the list arrives or the request fails; the subscription and the
        // recordings length are loaded alongside.
        setLoading(true);
        loadActiveSubscription();
        loadRecordingsLength();

        // Each show not in PLANNED status, compared ignoring case, becomes a row that carries
        // whether the account's user pays; toSortedList orders the rows with compareTo, newest
        // creation first.
        userService.getAccount()
                .flatMapPublisher(account -> recordingsService.getRecordings()
                        .filter(show -> !show.getRecording().getStatus().equalsIgnoreCase("PLANNED"))
                        .map(show -> new CompletedRecordingItemViewModel(context, show, account.getProfileWrapper().getProfile().getUser().isPayingUser())))
                .toSortedList()
                .subscribe(list -> {
                    // The list is replaced only on success; on an error the old rows stay and only
                    // the loading flag is reset.
                    items.clear();
                    items.addAll(list);

                    notifyPropertyChanged(PROPERTY_ITEMS);
                    setLoading(false);
                }, throwable -> {
                    Logger.e(throwable);
                    setLoading(false);
                });
    }

    public void removeRecording(CompletedRecordingItemViewModel recording) {
        // A downloaded row loses only its local copy, and any other row is removed through the
        // service; onErrorComplete turns errors from either call into completion.
        if (recording.isDownloaded()) {
            recordingsService.removeDownloadedRecording(recording.getRecording().getId())
                    .onErrorComplete()
                    .subscribe(() -> {}, Logger::e);
        } else {
            recordingsService.removeRecording(recording.getRecording().getId(), false)
                    .onErrorComplete()
                    .subscribe(() -> {}, Logger::e);
        }

        // The row leaves the list at once, without waiting for the service.
        items.remove(recording);

        notifyPropertyChanged(PROPERTY_ITEMS);

        // Makes the controller invalidate the entries when edit mode ends.
        refreshNeeded = true;
    }

    public CompletedRecordingItemViewModel getPendingPermissionShow() {
        return pendingPermissionShow;
    }

    public void setPendingPermissionShow(CompletedRecordingItemViewModel pendingPermissionShow) {
        this.pendingPermissionShow = pendingPermissionShow;
    }

    @Bindable
    public CompletedRecordingItemViewModel getShow() {
        return show;
    }

    @Bindable
    public int getDownloadProgress() {
        return downloadProgress;
    }

    @Bindable
    public String getDownloadStatus() {
        if (pendingItemsCount > 0) {
            // With items pending, both arguments are the counts plus one; 1 downloaded and 2
            // pending give 2 and 3.
            return context.getString(R.string.recordings_download_status_downloading_multiple, downloadedItemsCount + 1, pendingItemsCount + 1);
        }

        return context.getString(R.string.recordings_download_status_downloading);
    }

    public void enqueue(CompletedRecordingItemViewModel recording) {
        // The row's state is not changed here; download events later update it through
        // onItemStateChanged.
        recordingsService.enqueue(recording.getRecording()).subscribe();
        notifyPropertyChanged(PROPERTY_SHOW);
    }

    public void cancelDownload(CompletedRecordingItemViewModel recording) {
        recordingsService.cancelDownload(recording.getRecording().getId());
        notifyPropertyChanged(PROPERTY_SHOW);
    }

    public boolean isDownloadAllowed() {
        // Only a connected mobile network can block downloads; on it the Wi-Fi-only setting, off
        // by default, decides, and otherwise downloads are allowed.
        boolean isAnyNetworkAllowed = true;
        NetworkInfo mobileNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isOnMobile = mobileNetwork != null && mobileNetwork.isConnected();
        if (isOnMobile) {
            isAnyNetworkAllowed = !localStorage.getBoolean("KEY_DOWNLOAD_WIFI_ONLY", false);
        }

        return isAnyNetworkAllowed;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }

    public void invalidate() {
        // This view model reloads in onRecordingsInvalidated.
        recordingsService.invalidateEntries();
    }

    @Bindable
    public List<CompletedRecordingItemViewModel> getItems() {
        return items;
    }

    @Override
    public void onRecordingsInvalidated() {
        // Reloads the list and clears the flag, since the fresh data already reflects the earlier
        // deletions.
        loadRecordings();
        setRefreshNeeded(false);
    }

    @Override
    public void onItemStateChanged(long recordingId, int state, int progress) {
        // The first downloading event for an item only makes it the shown item and does not store
        // its progress. Later events for the same id update the progress.
        if (state == DownloadState.STATE_DOWNLOADING) {
            for (CompletedRecordingItemViewModel recording: items) {
                if (recording.getRecording().getId() == recordingId) {
                    if (show != null && show.getRecording().getId() == recordingId) {
                        downloadProgress = progress;

                        notifyPropertyChanged(PROPERTY_DOWNLOAD_PROGRESS);
                    } else {
                        show = recording;

                        notifyPropertyChanged(PROPERTY_SHOW);
                    }
                }
            }
        } else if (state == DownloadState.STATE_DOWNLOADED || state == DownloadState.STATE_CANCELED || state == DownloadState.STATE_ERROR) {
            // These states end the download, but the shown item is cleared only when it matches
            // this id.
            if (show != null && show.getRecording().getId() == recordingId) {
                show = null;
                notifyPropertyChanged(PROPERTY_SHOW);
            }
        }

        // Every state, the ones above included, is copied with its progress to each row with this
        // id, and each match notifies the items property.
        for (CompletedRecordingItemViewModel recording: items) {
            if (recording.getRecording().getId() == recordingId) {
                recording.setDownloadState(state);
                recording.setDownloadProgress(progress);
                notifyPropertyChanged(PROPERTY_ITEMS);
            }
        }
    }

    @Override
    public void onItemCountChanged(int downloaded, int pending) {
        // Stored for getDownloadStatus, which the notification below makes the view read again.
        downloadedItemsCount = downloaded;
        pendingItemsCount = pending;

        notifyPropertyChanged(PROPERTY_DOWNLOAD_STATUS);
    }

    @Override
    public void onInsufficientStorage(long recordingId) {
        // The delegate is cleared while the view is destroyed
        if (delegate != null) {
            delegate.onInsufficientStorage();
        }
    }
}
