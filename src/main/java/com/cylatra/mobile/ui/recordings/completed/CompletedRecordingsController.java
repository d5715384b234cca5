/*
 * Shows the completed-recordings screen and turns taps on each row's info, delete, download and
 * play buttons into navigation or into calls on CompletedRecordingsViewModel. The controller is
 * the view model's delegate while its view exists. When the view is destroyed it clears that link
 * and marks a refresh as needed, so the next exit from edit mode invalidates the entries. Starting
 * a download may first ask for storage permission, parking the chosen row in the view model until
 * the answer arrives. It then checks whether the current network allows downloads, offering a
 * settings shortcut if not. The menu section info is rebuilt whenever the items property changes.
 */
package com.cylatra.mobile.ui.recordings.completed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerRecordingsCompletedBinding;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.ui.EditableShowListController;
import com.cylatra.mobile.ui.menu.SectionInfo;
import com.cylatra.mobile.ui.recommendations.RecommendationsController;
import com.cylatra.mobile.ui.recordings.PlayRecordingActivity;
import com.cylatra.mobile.ui.recordings.RecordingDetailsController;
import com.cylatra.mobile.ui.recordings.downloaded.DownloadedRecordingsController;
import com.cylatra.mobile.ui.settings.SettingsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;

import javax.inject.Inject;

public class CompletedRecordingsController extends EditableShowListController<ControllerRecordingsCompletedBinding, CompletedRecordingsViewModel> implements CompletedRecordingsViewModel.Delegate {
    /**
     * Request code matched in onRequestPermissionsResult to pick out this storage request.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 1;

    @Inject
    private AnalyticsDataCollector analyticsCollector;
    @Inject
    private IntercomService intercomService;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        analyticsCollector.setScreen("Completed recordings");
        intercomService.logEvent("recordings-show");

        setSectionInfo();

        // Lets the view model report insufficient storage back to this controller while the view
        // exists.
        viewModel.setDelegate(this);
    }

    @Override
    protected void onDestroyView(View view) {
        // Cleared before the view goes away, so a later storage callback finds no delegate and
        // shows no dialog.
        viewModel.setDelegate(null);
        viewModel.setRefreshNeeded(true);

        super.onDestroyView(view);
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        // Only item changes matter here, because the section info depends on whether the list is
        // empty.
        if (propertyId == BR.items) {
            setSectionInfo();
        }
    }

    /**
     * Handles clicks from list rows; the clicked view's id picks the action, and items of any
     * other type are ignored.
     */
    public void onRecordingClicked(View v, Object item, int position) {
        if (item instanceof CompletedRecordingItemViewModel) {
            CompletedRecordingItemViewModel recording = (CompletedRecordingItemViewModel) item;
            if (v.getId() == R.id.btn_info) {
                RecordingDetailsController controller = new RecordingDetailsController(recording.getRecording().getId());
                navDelegate.getPopupRouter().pushController(RouterTransaction.with(controller));
            } else if (v.getId() == R.id.btn_delete){
                // Delete removes the row right away through the view model, without a confirmation
                // step here.
                viewModel.removeRecording(recording);
            } else if (v.getId() == R.id.btn_toggle_download) {
                // Idle, canceled and failed rows start a download; every other state, including
                // pending, downloading and downloaded, calls cancelDownload instead.
                if (recording.isIdle() || recording.isCanceled() || recording.isFailed()) {
                    // Without storage permission the row is parked in the view model, and the
                    // download continues in onRequestPermissionsResult once the permission is
                    // granted.
                    if (shouldRequestPermission()) {
                        viewModel.setPendingPermissionShow(recording);
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
                    } else {
                        // Downloads are refused only on a mobile connection with the Wi-Fi-only
                        // setting on; in that case a dialog points to the settings.
                        if (viewModel.isDownloadAllowed()) {
                            viewModel.enqueue(recording);
                        } else {
                            showWifiDisabledDialog();
                        }
                    }
                } else {
                    viewModel.cancelDownload(recording);
                }
            } else if (v.getId() == R.id.btn_play) {
                play(recording.getRecording().getId());
            }
        }
    }

    public void onDiscoverClicked(View v) {
        // Clears the main router before pushing, so the new screen replaces the current stack
        // instead of stacking on it.
        navDelegate.clearMainRouter();
        navDelegate.getMainRouter().pushController(RouterTransaction.with(new RecommendationsController()));
    }

    public void onUpgradeClicked(View v) {
        navDelegate.clearMainRouter();
        navDelegate.getMainRouter().pushController(RouterTransaction.with(new SubscriptionController()));
    }

    private void play(long id) {
        Intent intent = new Intent(getActivity(), PlayRecordingActivity.class);
        intent.putExtra("EXTRA_RECORDING_ID", id);
        startActivity(intent);
    }

    @Override
    protected void setEditModeActive(boolean isActive) {
        super.setEditModeActive(isActive);

        // After a deletion or a destroyed view, leaving edit mode asks the service to invalidate
        // its entries; the view model reloads in its onRecordingsInvalidated callback.
        if (!isActive && viewModel.isRefreshNeeded()) {
            viewModel.invalidate();
        }
    }

    private boolean shouldRequestPermission() {
        // True means write access to external storage is not granted yet and must be requested.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array or a denial leaves the parked row untouched and starts nothing.
        if (requestCode == REQUEST_PERMISSION_STORAGE && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (viewModel.isDownloadAllowed()) {
                // Enqueues the row parked before the request; the network check runs again because
                // the connection may have changed while the prompt was open.
                viewModel.enqueue(viewModel.getPendingPermissionShow());
            } else {
                showWifiDisabledDialog();
            }
        }
    }

    @Override
    public void onInsufficientStorage() {
        // The view model calls this when the service reports too little space; the dialog's only
        // button replaces the main stack with the downloaded-recordings screen.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.recordings_popup_no_device_storage_title)
                .setMessage(R.string.recordings_popup_no_device_storage_message)
                .setNeutralButton(R.string.recordings_popup_no_device_storage_manage, (dialog, which) -> {
                    dialog.dismiss();

                    navDelegate.clearMainRouter();
                    navDelegate.getMainRouter().pushController(RouterTransaction.with(new DownloadedRecordingsController(false)));
                })
                .show();
    }

    private void showWifiDisabledDialog() {
        // The dialog's only button replaces the main stack with the settings screen.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.recordings_popup_no_wifi_title)
                .setMessage(R.string.recordings_popup_no_wifi_message)
                .setNeutralButton(R.string.recordings_popup_no_wifi_manage, (dialog, which) -> {
                    dialog.dismiss();

                    navDelegate.clearMainRouter();
                    navDelegate.getMainRouter().pushController(RouterTransaction.with(new SettingsController()));
                })
                .show();
    }

    private void setSectionInfo() {
        // The last argument is true when the list has at least one row.
        SectionInfo sectionInfo = buildSectionInfo(R.drawable.ic_screen_rec_completed, R.string.menu_completed_recordings, R.id.btn_completed_recordings, !viewModel.getItems().isEmpty());
        navDelegate.setSectionInfo(sectionInfo);
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_recordings_completed;
    }
}
