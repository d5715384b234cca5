/*
 * Shows the planned recordings list and handles taps on info, delete, discover and upgrade. After
 * the view is created it records analytics and publishes section info, rebuilding it whenever the
 * view model reports a new item list. Destroying the view marks the view model as needing a
 * refresh. Leaving edit mode while that mark is set asks the service to invalidate its entries.
 */
package com.cylatra.mobile.ui.recordings.planned;

import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerRecordingsPlannedBinding;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.ui.EditableShowListController;
import com.cylatra.mobile.ui.menu.SectionInfo;
import com.cylatra.mobile.ui.recommendations.RecommendationsController;
import com.cylatra.mobile.ui.recordings.RecordingDetailsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;

import javax.inject.Inject;

public class PlannedRecordingsController extends EditableShowListController<ControllerRecordingsPlannedBinding, PlannedRecordingsViewModel> {

    @Inject
    private IntercomService intercomService;

    @Inject
    private AnalyticsDataCollector analyticsCollector;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        analyticsCollector.setScreen("Planned recordings");
        intercomService.logEvent("recordings-show");

        setSectionInfo();
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Marks a refresh as due whenever this view goes away, so a later exit from edit mode
        // triggers invalidation even if nothing was deleted.
        viewModel.setRefreshNeeded(true);
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        // The view model notifies BR.items whenever the item list changes, so the section's "has items"
        // flag stays current.
        if (propertyId == BR.items) {
            setSectionInfo();
        }
    }

    public void onRecordingClicked(View view, Object item, int position) {
        if (item instanceof PlannedRecordingItemViewModel) {
            PlannedRecordingItemViewModel model = (PlannedRecordingItemViewModel) item;

            // Only info and delete are handled: info opens details in the popup router, delete
            // goes to the view model, and taps on other views do nothing.
            if (view.getId() == R.id.btn_info) {
                RecordingDetailsController detailsController = new RecordingDetailsController(model.getRecording().getId());
                navDelegate.getPopupRouter().pushController(RouterTransaction.with(detailsController));
            } else if (view.getId() == R.id.btn_delete) {
                viewModel.removeRecording(model);
            }
        }
    }

    public void onDiscoverClicked(View view) {
        navDelegate.clearMainRouter();
        navDelegate.getMainRouter().pushController(RouterTransaction.with(new RecommendationsController()));
    }

    public void onUpgradeClicked(View v) {
        navDelegate.clearMainRouter();
        navDelegate.getMainRouter().pushController(RouterTransaction.with(new SubscriptionController()));
    }

    @Override
    protected void setEditModeActive(boolean active) {
        super.setEditModeActive(active);
        if (!active && viewModel.isRefreshNeeded()) {
            // Unlike the downloaded screen, this goes through the service's invalidateEntries
            // instead of reloading directly. Reloading and clearing the flag are left to the view
            // model's onRecordingsInvalidated listener callback.
            viewModel.invalidate();
        }
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_recordings_planned;
    }

    private void setSectionInfo() {
        // The has-items flag is read from the view model's live list, so this must run after each
        // list change to stay correct.
        SectionInfo sectionInfo = buildSectionInfo(R.drawable.ic_screen_rec_planned,
                R.string.menu_planned_recordings, R.id.btn_planned_recordings, !viewModel.getItems().isEmpty());

        navDelegate.setSectionInfo(sectionInfo);
    }

}
