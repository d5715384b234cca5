/*
 * Control bar for recording playback, built like the live controls but on
 * RecordingPlayerControlsViewModel. Play/pause and seeking forward to the view model, using its
 * progress value. Casting and pop-out work as in the live bar. The branding-day flag is kept in
 * the view model, saved to and restored from the instance-state bundle, and flipped together with
 * the parent fragment.
 */
package com.cylatra.mobile.ui.player.controls.recording;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.FragmentPlayerControlsRecordingBinding;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.ui.NavigationFragment;
import com.cylatra.mobile.ui.player.FloatingPlayerWindow;
import com.cylatra.mobile.ui.player.PlayerInterface;
import com.cylatra.mobile.ui.util.ActivityUtils;
import com.cylatra.mobile.ui.util.PlayServicesUtils;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;
import net.zenvevik.hover.Hover;

public class RecordingPlayerControlsFragment extends NavigationFragment<FragmentPlayerControlsRecordingBinding, RecordingPlayerControlsViewModel> {

    @Inject
    private IntercomService intercomService;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast button is configured only with Play Services present. A RuntimeException during
        // setup is logged and reported rather than crashing the screen.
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
        // The key must match the one read in onViewStateRestored.
        outState.putBoolean("isBrandingDayVisible", viewModel.isBrandingDayVisible());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This is skipped on first creation, when the bundle is null.
        if (savedInstanceState != null) {
            viewModel.setBrandingDayVisible(savedInstanceState.getBoolean("isBrandingDayVisible"));
        }
    }

    /**
     * Unlike the live bar, resume is called directly, with no jump to live first.
     */
    public void onToggleClicked(View view) {
        if (viewModel.isPlaying()) {
            viewModel.pause();
        } else {
            viewModel.resume();
        }
    }

    public void onSeekBackwardsClicked(View view) {
        // Steps are in progress units: from 45000, back goes to 35000 and forward to 75000.
        viewModel.seekTo(viewModel.getProgress() - 10000);
    }

    public void onSeekForwardsClicked(View view) {
        viewModel.seekTo(viewModel.getProgress() + 30000);
    }

    /**
     * The parent must implement PlayerInterface. Its view and the view-model flag are flipped in
     * the same tap so they stay in step.
     */
    public void onToggleBrandingDayClicked(View view) {
        ((PlayerInterface) getParentFragment()).toggleBrandingDayVisibility();
        viewModel.setBrandingDayVisible(!viewModel.isBrandingDayVisible());
    }

    public void onPopoutClicked(View view) {
        // The first tap without overlay permission only requests it. Once it is granted, a tap
        // opens the floating player and hides the activity.
        if (!Hover.hasOverlayPermission(getContext())) {
            Hover.requestOverlayPermission(getActivity(), 0);
        } else {
            Hover.showWindow(getContext(), FloatingPlayerWindow.WINDOW_ID, FloatingPlayerWindow.class);
            ActivityUtils.hideActivity(getActivity());
        }
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_player_controls_recording;
    }
}
