/*
 * Control bar for on-demand video. Taps go to VodPlayerControlsViewModel, which drives the shared
 * StreamVideoPlayer and tracks progress and the current channel. The fragment also opens the
 * on-demand time-machine screen, the floating window and a debug panel, whose visibility it holds
 * itself and exposes to the layout as a bindable property. Cast setup matches the other player
 * bars.
 */
package com.cylatra.mobile.ui.player.controls.vod;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.cylatra.mobile.BR;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.FragmentPlayerControlsVodBinding;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.ui.NavigationFragment;
import com.cylatra.mobile.ui.player.FloatingPlayerWindow;
import com.cylatra.mobile.ui.timemachine.vod.VodTimeMachineController;
import com.cylatra.mobile.ui.util.ActivityUtils;
import com.cylatra.mobile.ui.util.PlayServicesUtils;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;
import net.zenvevik.hover.Hover;

public class VodPlayerControlsFragment extends NavigationFragment<FragmentPlayerControlsVodBinding, VodPlayerControlsViewModel> {

    @Inject
    private IntercomService intercomService;

    /**
     * Fragment-local and not saved in the instance state, so the debug panel starts hidden after
     * recreation.
     */
    private boolean debugVisible = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cast setup runs only with Play Services present. Failures are logged and reported so the
        // controls still load.
        if (PlayServicesUtils.isPlayServicesAvailable(getContext())) {
            try {
                CastButtonFactory.setUpMediaRouteButton(getActivity().getApplicationContext(), binding.btnCast);
                binding.btnCast.setRemoteIndicatorDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_control_bar_cast));
                binding.btnCast.setOnClickListener(v -> intercomService.logEvent("chromecast-button-clicked"));
            } catch (RuntimeException e) {
                Logger.e(e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public void onTimeMachineClicked(View view) {
        // Opens the time machine for the channel last reported by the view model, which is null
        // until a stream has started.
        navDelegate.getPopupRouter().pushController(RouterTransaction.with(new VodTimeMachineController(viewModel.getCurrentChannelId()))
                .pushChangeHandler(new FadeChangeHandler()).popChangeHandler(new FadeChangeHandler()));
    }

    public void onReloadClicked(View view) {
        // Seeking to the current progress reloads playback at the same position.
        viewModel.seekTo(viewModel.getProgress());
    }

    public void onToggleClicked(View view) {
        if (viewModel.isPlaying()) {
            viewModel.pause();
        } else {
            viewModel.resume();
        }
    }

    public void onPreviousClicked(View view) {
        viewModel.previousShow();
    }

    public void onNextClicked(View view) {
        viewModel.nextShow();
    }

    public void onSeekBackwardsClicked(View view) {
        // From a progress of 45000, back seeks to 35000 and forward to 75000.
        viewModel.seekTo(viewModel.getProgress() - 10000);
    }

    public void onSeekForwardsClicked(View view) {
        viewModel.seekTo(viewModel.getProgress() + 30000);
    }

    public void onPopoutClicked(View view) {
        // Without overlay permission the tap only asks for it. With permission, it shows the
        // floating player and hides the activity.
        if (!Hover.hasOverlayPermission(getContext())) {
            Hover.requestOverlayPermission(getActivity(), 0);
        } else {
            Hover.showWindow(getContext(), FloatingPlayerWindow.WINDOW_ID, FloatingPlayerWindow.class);
            ActivityUtils.hideActivity(getActivity());
        }
    }

    public void onToggleDebugClicked(View view) {
        // The notification makes the layout re-read isDebugVisible; without it, the panel would
        // not change.
        debugVisible = !debugVisible;
        notifyPropertyChanged(BR.debugVisible);
    }

    @Bindable
    public boolean isDebugVisible() {
        return debugVisible;
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_player_controls_vod;
    }
}
