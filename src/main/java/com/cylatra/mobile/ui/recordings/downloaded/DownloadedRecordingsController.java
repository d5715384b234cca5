/*
 * Shows the list of downloaded recordings and routes taps on rows and buttons. When the view is
 * created it records screen analytics and pushes the section info and the offline flag into the
 * view model. It then loads recordings only if write storage permission is already held; otherwise
 * it asks for the permission and loads from the permission callback. The section info is rebuilt
 * whenever the view model reports a new item list, and leaving edit mode after a deletion reloads
 * through the view model.
 */
package com.cylatra.mobile.ui.recordings.downloaded;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerRecordingsDownloadedBinding;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.ui.EditableShowListController;
import com.cylatra.mobile.ui.menu.SectionInfo;
import com.cylatra.mobile.ui.recordings.PlayRecordingActivity;
import com.cylatra.mobile.ui.recordings.RecordingDetailsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.util.BundleBuilder;

import javax.inject.Inject;

public class DownloadedRecordingsController extends EditableShowListController<ControllerRecordingsDownloadedBinding, DownloadedRecordingsViewModel> {

    /**
     * Request code matched in onRequestPermissionsResult so that only this storage request
     * triggers a load.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 1;

    @Inject
    private IntercomService intercomService;

    @Inject
    private AnalyticsDataCollector analyticsCollector;

    private boolean offlineMode;

    public DownloadedRecordingsController(boolean offlineMode) {
        // Stores the flag in the arguments Bundle so both constructors end up reading it from args
        // in the same way.
        this(new BundleBuilder(new Bundle())
                .putBoolean("offlineMode", offlineMode)
                .build());
    }

    public DownloadedRecordingsController(Bundle args) {
        super(args);
        // getBoolean yields false when the key is absent, so a Bundle without the flag turns
        // offline mode off.
        offlineMode = args.getBoolean("offlineMode");
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        analyticsCollector.setScreen("Downloaded recordings");
        intercomService.logEvent("downloads-show");

        setSectionInfo();
        viewModel.setOfflineMode(offlineMode);

        // Without the permission no load starts here; loading waits for
        // onRequestPermissionsResult, and if the user refuses the list stays empty.
        if (shouldRequestPermission()) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        } else {
            viewModel.loadRecordings();
        }
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        // The view model notifies BR.items after replacing or removing items, so the section's "has items"
        // flag is rebuilt each time the list changes.
        if (propertyId == BR.items) {
            setSectionInfo();
        }
    }

    public void onItemClicked(View view, Object item, int position) {
        if (item instanceof DownloadedRecordingItemViewModel) {
            DownloadedRecordingItemViewModel model = (DownloadedRecordingItemViewModel) item;
            RecordedShow show = model.getShow();
            // Playback opens as a separate activity keyed by the recording id, while info opens in
            // the popup router and delete is handed to the view model.
            if (view.getId() == R.id.btn_play) {
                Intent intent = new Intent(getActivity(), PlayRecordingActivity.class);
                intent.putExtra("EXTRA_RECORDING_ID", show.getRecording().getId());
                startActivity(intent);
            }

            if (view.getId() == R.id.btn_info) {
                RecordingDetailsController detailsController = new RecordingDetailsController(show.getRecording().getId());
                navDelegate.getPopupRouter().pushController(RouterTransaction.with(detailsController));
            } else if (view.getId() == R.id.btn_delete) {
                viewModel.removeRecording(model);
            }
        }
    }

    public void onManageSubscriptionClicked(View view) {
        navDelegate.clearMainRouter();
        navDelegate.getMainRouter().pushController(RouterTransaction.with(new SubscriptionController()));
    }

    @Override
    protected void setEditModeActive(boolean active) {
        super.setEditModeActive(active);
        // Leaving edit mode after at least one deletion calls the view model's invalidation
        // handler directly, which reloads from the service and clears the flag. Staying in edit
        // mode, or leaving it without having deleted anything, skips the reload.
        if (!active && viewModel.isRefreshNeeded()) {
            viewModel.onRecordingsInvalidated();
        }
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_recordings_downloaded;
    }

    private boolean shouldRequestPermission() {
        return ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Loads only when the request code matches, the result array is not empty and its first
        // entry is granted. An empty array, as when the request is interrupted, leaves the list
        // unloaded.
        if (requestCode == REQUEST_PERMISSION_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.loadRecordings();
        }
    }

    private void setSectionInfo() {
        // The last argument tells the section whether there are items. It reads the view model's
        // current list, so this must run after each list change.
        SectionInfo sectionInfo = buildSectionInfo(R.drawable.ic_screen_rec_downloaded,
                R.string.menu_downloaded_recordings, R.id.btn_downloaded_recordings, !viewModel.getItems().isEmpty());

        navDelegate.setSectionInfo(sectionInfo);
    }

}
