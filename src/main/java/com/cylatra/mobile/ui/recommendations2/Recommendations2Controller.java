/*
 * Shows the recommendations screen and connects its view model to navigation. When the view is
 * created it registers the section for the navigation menu, installs a callback through which the
 * view model reports load results, clicks and play outcomes, and then starts loading. The callback
 * turns these events into adapter updates, an empty-list flag, dialogs, and controllers pushed
 * onto the main or popup router.
 */
package com.cylatra.mobile.ui.recommendations2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerRecommendations2Binding;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.helpers.AlertDialogHelper;
import com.cylatra.mobile.ui.menu.SectionInfo;
import com.cylatra.mobile.ui.subscription.SubscriptionController;

import java.util.ArrayList;

public class Recommendations2Controller extends NavigationController<ControllerRecommendations2Binding, Recommendations2ViewModel> {

    private AlertDialogHelper alertDialogHelper;

    /**
     * Public bindable flag that the layout can read; it is recomputed on every load result.
     */
    @Bindable
    public boolean isListEmpty = false;

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_recommendations_2;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);

        // Section entry for the menu, with no sub-items.
        SectionInfo sectionInfo = new SectionInfo(R.drawable.ic_screen_recommendations_new, R.string.menu_recommendations_text,
                R.id.btn_recommendations, new ArrayList<>());
        navDelegate.setSectionInfo(sectionInfo);
        alertDialogHelper = new AlertDialogHelper(view.getContext());

        // The callback must be installed before loadRecommendations, since both the success and
        // error paths of the load call it.
        viewModel.setCallback(new Recommendations2ViewModel.RecommendationsCallback() {
            @Override
            public void onLoaded(RecommendationRowsAdapter rowsAdapter) {
                // A null adapter means the load failed, so a failed load and a load with no rows
                // both show as empty.
                isListEmpty = rowsAdapter == null || rowsAdapter.getItemCount() == 0;
                notifyPropertyChanged(BR.isListEmpty);
                // On failure the previously set adapter, if any, stays in place.
                if (rowsAdapter != null) {
                    binding.recommendationRows.setAdapter(rowsAdapter);
                }
            }

            @Override
            public void onRecommendationInfoClicked(long telerecommendationId) {
                navDelegate.getPopupRouter().pushController(
                        RouterTransaction.with(
                                new ShowDetailsController(ShowDetailsController.SOURCE_RECOMMENDATIONS, telerecommendationId)));
            }

            @Override
            public void onDisplayRestrictionDialog() {
                alertDialogHelper.displayGenericRestrictionDialog();
            }

            @Override
            public void onDisplayPayingUserProposition() {
                navDelegate.getMainRouter().pushController(RouterTransaction.with(new SubscriptionController()));
            }

            @Override
            public void onPlayResult(boolean success) {
                // A failed play leaves the screen as it is; the view model has already logged the
                // error.
                if (success) {
                    popToPlayer();
                }
            }
        });
        viewModel.loadRecommendations();
    }

    /**
     * Clears the main router and every popup router, removing this screen and any details popup
     * after playback has started.
     */
    private void popToPlayer() {
        navDelegate.clearMainRouter();
        navDelegate.clearPopupRouters();
    }
}
