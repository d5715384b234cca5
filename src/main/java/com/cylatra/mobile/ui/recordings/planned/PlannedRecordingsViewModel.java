/*
 * Holds the planned recordings list for its screen on top of the shared recordings base. onCreate
 * registers it as a service listener and loads at once, and onRecordingsInvalidated reloads and
 * clears the refresh flag. A load fetches planned shows off the main thread, sorts the rows by
 * their natural order and replaces the list on the main thread. Removal drops a row at once and
 * deletes it through the service in the background.
 */
package com.cylatra.mobile.ui.recordings.planned;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.recordings.BaseRecordingsViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.core.util.Logger;

public class PlannedRecordingsViewModel extends BaseRecordingsViewModel {

    private final List<PlannedRecordingItemViewModel> items = new ArrayList<>();
    private final Context context;
    private final LoggingService loggingService;

    private boolean refreshNeeded;

    public PlannedRecordingsViewModel(Context context,
                                      RecordingsService recordingsService,
                                      UserService userService,
                                      LoggingService loggingService) {
        super(recordingsService, userService);
        this.context = context;
        this.loggingService = loggingService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        loggingService.logScreenViewEvent("PlannedRecordings");

        recordingsService.addListener(this);
        loadRecordings();
    }

    @Override
    public void onDestroy() {
        recordingsService.removeListener(this);
        super.onDestroy();
    }

    /**
     * Starts the two inherited loads alongside the list fetch; the loading flag set here is
     * cleared by the list fetch's success or error callback.
     */
    private void loadRecordings() {
        setLoading(true);
        loadActiveSubscription();
        loadRecordingsLength();

        recordingsService.getPlannedRecordings()
                .subscribeOn(Schedulers.io())
                .map(show -> new PlannedRecordingItemViewModel(context, show))
                .toSortedList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadedItems -> {
                    items.clear();
                    items.addAll(loadedItems);
                    notifyPropertyChanged(BR.items);

                    setLoading(false);
                }, e -> {
                    Logger.e(e);
                    setLoading(false);
                });
    }

    public void removeRecording(PlannedRecordingItemViewModel recording) {
        // onErrorComplete turns a failed removal into completion, and the row is removed from the
        // list right away without waiting for the call.
        recordingsService.removeRecording(recording.getRecording().getId(), false)
                .onErrorComplete()
                .subscribe(() -> {
                }, Logger::e);
        items.remove(recording);
        notifyPropertyChanged(BR.items);
        // The controller reads this flag when edit mode ends, and onRecordingsInvalidated clears
        // it.
        refreshNeeded = true;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }

    /**
     * Only asks the service to invalidate its entries; this view model reloads when its
     * onRecordingsInvalidated callback runs.
     */
    public void invalidate() {
        recordingsService.invalidateEntries();
    }

    @Bindable
    public List<PlannedRecordingItemViewModel> getItems() {
        return items;
    }

    @Override
    public void onRecordingsInvalidated() {
        loadRecordings();
        setRefreshNeeded(false);
    }

}
