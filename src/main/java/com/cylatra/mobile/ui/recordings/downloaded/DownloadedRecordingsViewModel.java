/*
 * Holds the state behind the downloaded recordings screen: the row view models, storage info, the
 * paying-user and offline flags, and a refresh-needed marker. It listens to the recordings service
 * from onCreate until onDestroy and reloads when told the recordings were invalidated.
 * loadRecordings fetches shows off the main thread and applies the results on the main thread.
 * removeRecording updates the list at once and deletes in the background.
 */
package com.cylatra.mobile.ui.recordings.downloaded;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.LocalStorageInfo;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class DownloadedRecordingsViewModel extends StatefulViewModel implements RecordingsService.Listener {

    /**
     * Returned as is by getItems, so the bindings and the controller's emptiness check read the
     * live list.
     */
    private final List<DownloadedRecordingItemViewModel> items = new ArrayList<>();
    private final RecordingsService recordingsService;
    private final UserService userService;
    private final LoggingService loggingService;
    private final Context context;

    private boolean offlineMode;
    private boolean premiumUser;

    private LocalStorageInfo storageInfo;
    /**
     * Set by removeRecording and cleared by onRecordingsInvalidated; the controller checks it when
     * edit mode ends to decide whether to reload.
     */
    private boolean refreshNeeded;

    @Inject
    public DownloadedRecordingsViewModel(Context context,
                                         UserService userService,
                                         RecordingsService recordingsService,
                                         LoggingService loggingService) {
        this.context = context;
        this.userService = userService;
        this.recordingsService = recordingsService;
        this.loggingService = loggingService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        loggingService.logScreenViewEvent("DownloadedRecordings");

        recordingsService.addListener(this);
        // Updates the paying-user flag each time the account stream emits and notifies the
        // binding.
        userService.getAccount().subscribe(account -> {
            premiumUser = account.getProfileWrapper().getProfile().getUser().isPayingUser();
            notifyPropertyChanged(BR.premiumUser);
        });
    }

    @Override
    public void onDestroy() {
        recordingsService.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onRecordingsInvalidated() {
        // Clearing the flag here means a later exit from edit mode won't reload again unless
        // another deletion happens.
        loadRecordings();
        setRefreshNeeded(false);
    }

    public void loadRecordings() {
        setLoading(true);

        // Each show becomes a row view model on an io thread, and toList gathers them into one
        // list. The UI therefore gets a single replacement instead of per-item updates.
        recordingsService.getDownloadedRecordings()
                .subscribeOn(Schedulers.io())
                .map(show -> new DownloadedRecordingItemViewModel(context, show))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadedItems -> {
                    items.clear();
                    items.addAll(loadedItems);
                    notifyPropertyChanged(BR.items);

                    // Update storage info
                    storageInfo = recordingsService.getLocalStorageInfo();
                    notifyPropertyChanged(BR.storageInfo);

                    setLoading(false);
                }, throwable -> {
                    Logger.e(throwable);
                    setLoading(false);
                });
    }

    public void removeRecording(DownloadedRecordingItemViewModel recording) {
        // The row disappears before the service delete completes; a failed delete is only logged,
        // and the row stays hidden until a later load.
        items.remove(recording);
        notifyPropertyChanged(BR.items);
        recordingsService.removeDownloadedRecording(recording.getShow().getRecording().getId())
                .subscribe(() -> {
                }, Logger::e);
        refreshNeeded = true;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }

    @Bindable
    public List<DownloadedRecordingItemViewModel> getItems() {
        return items;
    }

    @Bindable
    public boolean isPremiumUser() {
        return premiumUser;
    }

    @Bindable
    public LocalStorageInfo getStorageInfo() {
        return storageInfo;
    }

    @Bindable
    public boolean isOfflineMode() {
        return offlineMode;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
        notifyPropertyChanged(BR.offlineMode);
    }

}
