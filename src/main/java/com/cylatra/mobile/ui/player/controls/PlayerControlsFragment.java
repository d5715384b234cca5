/*
 * Control bar for the live player. Each public on…Clicked method takes the tapped View and either
 * forwards to PlayerControlsViewModel, which owns playback state, or handles navigation, the
 * floating window and analytics events through IntercomService. The cast button is set up once the
 * view exists. The branding-day flag lives in the view model, survives recreation through the
 * instance-state bundle, and is flipped together with the parent fragment's own view.
 */
package com.cylatra.mobile.ui.player.controls;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.FragmentPlayerControlsBinding;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.ui.NavigationDelegate;
import com.cylatra.mobile.ui.base.BaseFragment;
import com.cylatra.mobile.ui.player.FloatingPlayerWindow;
import com.cylatra.mobile.ui.player.PlayerInterface;
import com.cylatra.mobile.ui.timemachine.TimeMachineController;
import com.cylatra.mobile.ui.util.ActivityUtils;
import com.cylatra.mobile.ui.util.PlayServicesUtils;
import com.cylatra.mobile.util.Timestamp;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;
import net.zenvevik.hover.Hover;

public class PlayerControlsFragment extends BaseFragment<FragmentPlayerControlsBinding, PlayerControlsViewModel> {

    @Inject
    private IntercomService intercomService;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cast setup runs only when Play Services are available. Any RuntimeException it throws is
        // logged and sent to Crashlytics instead of propagating, so the rest of the controls still
        // open.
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same key that onViewStateRestored reads back.
        outState.putBoolean("isBrandingDayVisible", viewModel.isBrandingDayVisible());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on first creation, and then the view model keeps its own value.
        if (savedInstanceState != null) {
            viewModel.setBrandingDayVisible(savedInstanceState.getBoolean("isBrandingDayVisible"));
        }
    }

    public void onTimeMachineClicked(View view) {
        // With a host activity that is not a NavigationDelegate, the tap does nothing. Otherwise
        // the time-machine screen opens for the current channel and fades in and out.
        if (getActivity() instanceof NavigationDelegate) {
            ((NavigationDelegate) getActivity()).getPopupRouter().pushController(RouterTransaction.with(new TimeMachineController(viewModel.getCurrentChannelId()))
                    .pushChangeHandler(new FadeChangeHandler()).popChangeHandler(new FadeChangeHandler()));
        }
    }

    public void onReloadClicked(View view) {
        viewModel.playLive();
    }

    public void onToggleClicked(View view) {
        if (viewModel.isPlaying()) {
            viewModel.pause();
        } else {
            // A resume with seeking disabled is preceded by playLive; with seeking enabled, only
            // resume is called.
            if (!viewModel.isSeekEnabled()) {
                viewModel.playLive();
            }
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
        viewModel.seekTo(viewModel.getPlaybackTimestamp() - 10);
    }

    public void onSeekForwardsClicked(View view) {
        // The forward step is capped at server time. With a playback timestamp of 1000 and a
        // server time of 1020, the seek goes to 1020, not 1030.
        viewModel.seekTo(Math.min(Timestamp.serverTime(), viewModel.getPlaybackTimestamp() + 30));
    }

    /**
     * The parent fragment must implement PlayerInterface or the cast throws ClassCastException.
     * Its view and the view-model flag are flipped together so the saved flag matches what is
     * shown.
     */
    public void onToggleBrandingDayClicked(View view) {
        ((PlayerInterface) getParentFragment()).toggleBrandingDayVisibility();
        viewModel.setBrandingDayVisible(!viewModel.isBrandingDayVisible());
    }

    public void onChangeQualityClicked(View view) {
        viewModel.setHdStream(!viewModel.isHdStream());
        intercomService.logEvent("hd-button-clicked");
    }

    public void onAudioSourceClicked(View view) {
        // The tooltip reads the flag after the flip, so it reports the new setting.
        viewModel.setOriginalAudioStream(!viewModel.isOriginalAudioStream());
        showOriginalAudioTooltip(viewModel.isOriginalAudioStream());
        intercomService.logEvent("dualtone-button-clicked");
    }

    public void onPopoutClicked(View view) {
        // Without overlay permission the tap only requests it, with request code 0, so the window
        // opens on a later tap. With permission, the floating player is shown and the activity is
        // hidden.
        if (!Hover.hasOverlayPermission(getContext())) {
            Hover.requestOverlayPermission(getActivity(), 0);
        } else {
            Hover.showWindow(getContext(), FloatingPlayerWindow.WINDOW_ID, FloatingPlayerWindow.class);
            ActivityUtils.hideActivity(getActivity());
        }
    }

    private void showOriginalAudioTooltip(boolean showing) {
        String status = getString(showing ? R.string.player_control_on : R.string.player_control_off);
        String message = String.format(getString(R.string.player_control_original_audio), status);
        binding.tvOriginalAudioTooltip.setText(message);
        // Cancelling first makes a repeated tap restart from the current alpha. The text fades in
        // over 1000 ms, then its end action fades it out over another 1000 ms.
        binding.tvOriginalAudioTooltip.animate().cancel();
        binding.tvOriginalAudioTooltip.animate().setDuration(1000).alpha(1).withEndAction(() ->
                binding.tvOriginalAudioTooltip.animate().setDuration(1000).alpha(0)
        );
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_player_controls;
    }
}
