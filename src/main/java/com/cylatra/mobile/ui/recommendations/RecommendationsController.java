/*
 * Shows a day's recommended shows and turns taps on a show row's info, record and play buttons
 * into navigation, dialogs or calls on the view model. When the view is created it records a
 * screen view and an event, puts a day-picker button into the header through the section info, and
 * registers itself as the view model's delegate. When the view is destroyed it removes itself as
 * delegate. The view model calls back through onInsufficientRecordingTime, which lets the user go
 * to the subscription screen or to completed recordings.
 */
package com.cylatra.mobile.ui.recommendations;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerRecommendationsBinding;
import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.common.DaySelectionItem;
import com.cylatra.mobile.ui.common.ShowItemViewModel;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.helpers.AlertDialogHelper;
import com.cylatra.mobile.ui.menu.SectionInfo;
import com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.ui.views.MenuPopup;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import net.zenvevik.ui.views.ExTextView;

public class RecommendationsController extends NavigationController<ControllerRecommendationsBinding, RecommendationsViewModel> implements RecommendationsViewModel.Delegate {
    @Inject
    private AnalyticsDataCollector analyticsDataCollector;
    @Inject
    private IntercomService intercomService;

    private AlertDialogHelper alertDialogHelper;

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_recommendations;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        Context themedContext = view.getContext();
        // The helper is rebuilt on every view creation from the view's context, so its dialogs use
        // the current themed context.
        alertDialogHelper = new AlertDialogHelper(themedContext);
        analyticsDataCollector.setScreen("TeleTipps");
        intercomService.logEvent("guide-tele-tips-show");
        // The section info and its header button are built from the activity, not from the view's
        // context.
        navDelegate.setSectionInfo(buildSectionInfo(getActivity()));
        // The delegate is registered last, once the dialog helper it will need already exists.
        viewModel.setDelegate(this);
    }

    @Override
    protected void onDestroyView(View view) {
        // The delegate is cleared before super tears the view down, so a late
        // onInsufficientRecordingTime cannot show a dialog on a detached view.
        viewModel.setDelegate(null);
        super.onDestroyView(view);
    }

    /**
     * Which action runs depends on the id of the tapped child view; any item that is not a
     * ShowItemViewModel is ignored.
     */
    public void onShowClicked(View v, Object item, int position) {
        if (!(item instanceof ShowItemViewModel)) {
            return;
        }

        final ShowItemViewModel model = (ShowItemViewModel) item;

        if (v.getId() == R.id.btn_info) {
            // Details open on the popup router, keyed only by the show's tele id and tagged as
            // coming from recommendations.
            ShowDetailsController detailsController = new ShowDetailsController(ShowDetailsController.SOURCE_RECOMMENDATIONS, model.getTeleId());
            navDelegate.getPopupRouter().pushController(RouterTransaction.with(detailsController));
        } else if (v.getId() == R.id.btn_record) {
            // Only registered accounts may record; every other type gets the restriction dialog
            // and nothing is scheduled.
            if (viewModel.getAccountType() != Account.TYPE_REGISTERED) {
                alertDialogHelper.displayGenericRestrictionDialog();
                return;
            }

            // The record button toggles: a show that already has a planned recording has it
            // removed instead of a second one being added.
            if (model.isRecordingPlanned()) {
                viewModel.stopRecording(model);
            } else {
                intercomService.logEvent("recordings-rec-in-tele-tips");
                // For channels with original audio the user picks the track; the first dialog
                // action records without original audio (false), the second with it (true).
                if (model.getChannel().supportsOriginalAudio()) {
                    alertDialogHelper.displayRecordingsAudioDialog(
                            () -> viewModel.startRecording(model, false),
                            () -> viewModel.startRecording(model, true));
                } else {
                    viewModel.startRecording(model, false);
                }

            }

        } else if (v.getId() == R.id.btn_play) {
            // A new account cannot play; the dialog's action clears the main router.
            if (viewModel.getAccountType() == Account.TYPE_NEW) {
                alertDialogHelper.displayPlaybackRestrictionDialog(() -> navDelegate.clearMainRouter());
                return;
            }

            // A show that is not playable does nothing on tap, without any dialog.
            if (model.isPlayable()) {
                viewModel.play(model);
            }
        }
    }

    /**
     * The header button starts out labelled as today. Each tap loads the popup with a fresh copy
     * of the view model's day list and anchors it to the button. Picking a day relabels the button
     * with the day's short name, passes the day to the view model and closes the popup. Items that
     * are not DaySelectionItem leave the popup open.
     */
    private SectionInfo buildSectionInfo(Context context) {
        MenuPopup popup = new MenuPopup(context, R.layout.item_day_selection_entry);
        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.header_button_horizontal_padding);
        ExTextView btnDays = new ExTextView(context);
        btnDays.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        btnDays.setBackgroundResource(R.drawable.btn_popup_menu);
        btnDays.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        btnDays.setGravity(Gravity.CENTER);
        btnDays.setTypeface(ResourcesCompat.getFont(context, R.font.helvetica_lt_std_bold));
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it twice.
        btnDays.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.header_button_text_size));
        btnDays.setTextColor(Color.WHITE);
        btnDays.setText(R.string.today);
        btnDays.setAllCaps(false);
        btnDays.setOnClickListener(v -> {
            popup.setItems(new ArrayList<>(viewModel.getDays()));
            popup.show(v);
        });
        popup.setOnItemClickedListener((v, item, position) -> {
            if (item instanceof DaySelectionItem) {
                DaySelectionItem dayItem = (DaySelectionItem) item;
                btnDays.setText(dayItem.getShortName());
                viewModel.setDay(dayItem);
                popup.dismiss();
            }
        });
        // The day button is the section's only extra header view.
        return new SectionInfo(R.drawable.ic_screen_recommendations, R.string.menu_recommendations, R.id.btn_tips, Collections.singletonList(btnDays));
    }

    /**
     * Called by the view model when the recording time check fails. Each dialog action pushes its
     * screen onto the main router and then pops this controller.
     */
    @Override
    public void onInsufficientRecordingTime() {
        alertDialogHelper.displayRecordingsStorageFullDialog(
                () -> {
                    navDelegate.getMainRouter().pushController(RouterTransaction.with(new SubscriptionController()));
                    safePopCurrentController();
                },
                () -> {
                    navDelegate.getMainRouter().pushController(RouterTransaction.with(new CompletedRecordingsController()));
                    safePopCurrentController();
                });
    }
}
