/*
 * Time machine overlay with two linked carousels for a channel, one of days and one of shows, plus
 * actions to play, inspect, record or subscribe. The channel id travels in the argument bundle so
 * the Bundle constructor can rebuild the controller. onViewCreated hands the id to the view model
 * after registering this controller as its delegate. Each carousel, once it settles, centres the
 * other on the matching day or show, and the first shows notification centres both on the current
 * time. Play, subscribe and both storage dialog choices end by popping this overlay.
 */
package com.cylatra.mobile.ui.timemachine;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.Bindable;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerTimeMachineBinding;
import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.common.ShowItemViewModel;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.helpers.AlertDialogHelper;
import com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.util.BundleBuilder;

import javax.inject.Inject;

import net.zenvevik.autobind.adapters.ItemLayoutSelector;

public class TimeMachineController extends NavigationController<ControllerTimeMachineBinding,
        TimeMachineViewModel> implements TimeMachineViewModel.Delegate {
    @Inject
    private IntercomService intercomService;
    @Inject
    private AnalyticsDataCollector analyticsCollector;

    private AlertDialogHelper alertDialogHelper;

    private final String channelId;
    /**
     * Set on the first shows notification so that later updates do not recentre the carousels; it
     * is kept in saved view state so a restored view does not recentre them either.
     */
    private boolean handledShowsPropertyChanged;

    public TimeMachineController(String channelId) {
        this(new BundleBuilder(new Bundle()).putString("channelId", channelId).build());
    }

    public TimeMachineController(Bundle args) {
        super(args);
        channelId = args.getString("channelId");

    }

    /**
     * Picks the layout for each item. While seeking is enabled every show gets the entry layout;
     * with seeking disabled only the show whose teleId equals the next show's gets the banner
     * layout. Items that are not ShowItemViewModel get 0.
     */
    @Bindable
    public ItemLayoutSelector showItemLayoutSelector = (item) -> {
        if (item instanceof ShowItemViewModel) {
            ShowItemViewModel showItem = (ShowItemViewModel) item;
            if (viewModel.isSeekEnabled() || showItem.getTeleId() != viewModel.getNextShow().getTeleId()) {
                return R.layout.item_time_machine_entry;
            } else {
                return R.layout.item_time_machine_banner;
            }
        }
        return 0;
    };

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        alertDialogHelper = new AlertDialogHelper(view.getContext());

        this.analyticsCollector.setScreen("TimeMachine");
        this.intercomService.logEvent("time-machine-show");

        viewModel.setDelegate(this);
        viewModel.setChannel(channelId);

        binding.container.setOnClickListener(v -> safePopCurrentController());

        binding.recyclerShows.addOnFinalIdleStateListener(() -> {
            // The centred position indexes straight into the view model's show list, so that list
            // and the carousel must hold the same items; the day index is then derived from that
            // show.
            ShowItemViewModel centeredShow = viewModel.getShows().get(binding.recyclerShows.getCenteredItemPosition());
            int dayIndex = viewModel.getDayIndexForShow(centeredShow);
            binding.recyclerDays.smoothCenterPosition(dayIndex);
        });

        binding.recyclerDays.addOnFinalIdleStateListener(() -> {
            int showIndex = viewModel.getShowIndexForDay(binding.recyclerDays.getCenteredItemPosition());
            binding.recyclerShows.smoothCenterPosition(showIndex);
        });
    }

    @Override
    protected void onDestroyView(View view) {
        // Cleared before the view is destroyed so the view model stops calling into a controller
        // with no view; onViewCreated sets it again.
        viewModel.setDelegate(null);
        super.onDestroyView(view);
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);

        if (propertyId == BR.shows && !handledShowsPropertyChanged) {
            handledShowsPropertyChanged = true;
            binding.recyclerDays.centerPosition(viewModel.getDayIndexForNow());
            binding.recyclerShows.centerPosition(viewModel.getShowIndexForNow());
        }
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        outState.putBoolean("handledShowsPropertyChanged", handledShowsPropertyChanged);
        super.onSaveViewState(view, outState);
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        handledShowsPropertyChanged = savedViewState.getBoolean("handledShowsPropertyChanged");
    }

    public void onShowClicked(View v, Object item, int pos) {
        if (item instanceof ShowItemViewModel) {
            ShowItemViewModel showItem = (ShowItemViewModel) item;
            // A play tap while seeking is disabled matches none of the branches below, so nothing
            // happens.
            if (v.getId() == R.id.btn_play && viewModel.isSeekEnabled()) {
                viewModel.play(showItem);
                this.intercomService.logEvent("time-machine-play");
                safePopCurrentController();
            } else if (v.getId() == R.id.btn_info) {
                // Details open on the second popup router, and this overlay is not popped.
                ShowDetailsController detailsController = new ShowDetailsController(ShowDetailsController.SOURCE_TIME_MACHINE, showItem.getTeleId());
                navDelegate.getSecondPopupRouter().pushController(RouterTransaction.with(detailsController));
            } else if (v.getId() == R.id.btn_record) {
                // Recording is allowed only for registered accounts. Any other type gets the
                // restriction dialog and nothing is recorded.
                if (viewModel.getAccountType() != Account.TYPE_REGISTERED) {
                    alertDialogHelper.displayGenericRestrictionDialog();
                    return;
                }
                if (showItem.isRecordingPlanned()) {
                    // stop an existing recording
                    viewModel.stopRecording(showItem);
                } else {
                    this.intercomService.logEvent("recordings-rec-in-time-machine");

                    // schedule a new recording
                    // asks originalSound question before starting a recording
                    if (showItem.getChannel().supportsOriginalAudio()) {
                        alertDialogHelper.displayRecordingsAudioDialog(
                                () -> viewModel.startRecording(showItem, false),
                                () -> viewModel.startRecording(showItem, true));
                    } else {
                        viewModel.startRecording(showItem, false);
                    }
                }
            } else if (v.getId() == R.id.btn_subscribe) {
                navDelegate.getMainRouter().pushController(RouterTransaction.with(new SubscriptionController()));
                safePopCurrentController();
            }
        }
    }

    public void onDayClicked(View v, Object item, int pos) {
        // The tapped day is centred directly, and the show list follows without waiting for the
        // day list's idle callback.
        binding.recyclerDays.smoothCenterPosition(pos);
        int showIndex = viewModel.getShowIndexForDay(pos);
        binding.recyclerShows.smoothCenterPosition(showIndex);
    }

    public void onCloseClicked(View view) {
        safePopCurrentController();
    }

    /**
     * Delegate callback: the dialog's first choice pushes subscriptions and the second pushes
     * completed recordings, both onto the main router, and each then closes this overlay.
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

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_time_machine;
    }
}
