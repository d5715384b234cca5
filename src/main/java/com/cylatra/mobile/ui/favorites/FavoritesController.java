/*
 * Drives the favorites screen. On view creation it sets the analytics screen, publishes section
 * info to the navigation delegate and registers itself as the view model's delegate. Row taps are
 * dispatched by button id: open the details popup, delete, toggle recording (asking which audio to
 * use when the channel supports original audio) or play. Changes to the shows property rebuild the
 * section info, with its last flag taken from whether the list is non-empty. When recording time
 * runs out, a dialog offers to open the subscription screen or the completed recordings screen.
 */
package com.cylatra.mobile.ui.favorites;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerFavoritesBinding;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.ui.EditableShowListController;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.helpers.AlertDialogHelper;
import com.cylatra.mobile.ui.menu.SectionInfo;
import com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;

import javax.inject.Inject;

public class FavoritesController extends EditableShowListController<ControllerFavoritesBinding, FavoritesViewModel> implements FavoritesViewModel.Delegate {

    private AlertDialogHelper alertDialogHelper;

    @Inject
    private AnalyticsDataCollector analyticsDataCollector;
    @Inject
    private IntercomService intercomService;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        alertDialogHelper = new AlertDialogHelper(view.getContext());
        analyticsDataCollector.setScreen("Favorites");
        SectionInfo info = buildSectionInfo(R.drawable.ic_screen_favorites, R.string.menu_favorites, R.id.btn_favorites, false);
        navDelegate.setSectionInfo(info);
        viewModel.setDelegate(this);
    }

    @Override
    protected void onDestroyView(View view) {
        // Flags a refresh so that the next exit from edit mode reloads favorites. The delegate is
        // cleared so view model callbacks stop reaching this controller once its view is gone.
        viewModel.setRefreshNeeded(true);
        viewModel.setDelegate(null);
        super.onDestroyView(view);
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        // Same section info as in onViewCreated, except the last flag is true only while the list
        // has shows.
        if (propertyId == BR.shows) {
            SectionInfo info = buildSectionInfo(
                    R.drawable.ic_screen_favorites,
                    R.string.menu_favorites,
                    R.id.btn_favorites,
                    !viewModel.getShows().isEmpty());
            navDelegate.setSectionInfo(info);
        }
    }

    /**
     * Items of other types and taps on other view ids are ignored.
     */
    public void onShowClicked(View view, Object item, int position) {
        if (item instanceof FavoriteShowItemViewModel) {
            FavoriteShowItemViewModel model = (FavoriteShowItemViewModel)item;
            if (view.getId() == R.id.btn_info) {
                ShowDetailsController controller = new ShowDetailsController(ShowDetailsController.SOURCE_FAVORITES, model.getTeleId());
                navDelegate.getPopupRouter().pushController(RouterTransaction.with(controller));
            } else if (view.getId() == R.id.btn_delete) {
                viewModel.deleteFavorite(model);
            } else if (view.getId() == R.id.btn_record) {
                // A planned recording is cancelled. Otherwise the event is logged and a recording
                // starts.
                if (model.isRecordingPlanned()) {
                    viewModel.stopRecording(model);
                } else {
                    intercomService.logEvent("recordings-rec-in-other");
                    if (model.getChannel().supportsOriginalAudio()) {
                        // The first callback records without original audio, the second with it.
                        alertDialogHelper.displayRecordingsAudioDialog(
                                () -> viewModel.startRecording(model, false),
                                () -> viewModel.startRecording(model, true));
                    } else {
                        viewModel.startRecording(model, false);
                    }
                }
            } else if (view.getId() == R.id.btn_play) {
                // Plays only playable items, then clears the main router; taps on other items do
                // nothing.
                if (model.isPlayable()) {
                    viewModel.play(model);
                    navDelegate.clearMainRouter();
                }
            }
        }
    }

    @Override
    protected void setEditModeActive(boolean editMode) {
        super.setEditModeActive(editMode);
        // Reloads only when leaving edit mode while a refresh is flagged.
        if (!editMode && viewModel.isRefreshNeeded()) {
            viewModel.onFavoritesInvalidated();
        }
    }

    @Override
    public void onInsufficientRecordingTime() {
        // Both buttons dismiss the dialog and clear the main router, then push their target screen
        // onto it.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.recordings_popup_no_storage_title)
                .setMessage(R.string.recordings_popup_no_storage_message)
                .setPositiveButton(R.string.recordings_popup_no_storage_upgrade, (dialog, which) -> {
                    dialog.dismiss();
                    navDelegate.clearMainRouter();
                    navDelegate.getMainRouter().pushController(RouterTransaction.with(new SubscriptionController()));
                })
                .setNegativeButton(R.string.recordings_popup_no_storage_manage, (dialog, which) -> {
                    dialog.dismiss();
                    navDelegate.clearMainRouter();
                    navDelegate.getMainRouter().pushController(RouterTransaction.with(new CompletedRecordingsController()));
                })
                .show();
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_favorites;
    }

}
