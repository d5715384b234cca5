/*
 * Shows a resume prompt for one show and session. The controller hands the wrapped show and
 * session to its view model and sends button clicks to playback or to favorite and like actions.
 * It pops itself after any playback choice or an error. The view model reports failures back
 * through the Delegate interface, which is attached when the view is created and detached before
 * the view is destroyed.
 */
package com.cylatra.mobile.ui.cloudpause;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerCloudPauseBinding;
import com.cylatra.mobile.models.CloudPauseShowWrapper;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.ui.base.BaseController;
import com.cylatra.mobile.util.BundleBuilder;

import javax.inject.Inject;

public class CloudPauseController extends BaseController<ControllerCloudPauseBinding, CloudPauseViewModel> implements CloudPauseViewModel.Delegate {

    @Inject
    private AnalyticsDataCollector analyticsCollector;

    private final CloudPauseShowWrapper wrapper;

    /**
     * Stores the wrapper in the argument Bundle under the key "wrapper", which the Bundle
     * constructor reads back.
     */
    public CloudPauseController(@NonNull CloudPauseShowWrapper wrapper) {
        this(new BundleBuilder(new Bundle())
                .putParcelable("wrapper", wrapper)
                .build());
    }

    public CloudPauseController(@NonNull Bundle args) {
        super(args);
        this.wrapper = args.getParcelable("wrapper");
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);

        analyticsCollector.setScreen("MultiscreenResume");
        // Set before setShow so that a channel-lookup error raised by setShow can reach onError.
        viewModel.setDelegate(this);
        viewModel.setShow(wrapper.getShow(), wrapper.getSession());

    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Cleared so the view model no longer calls back into this controller once its view is
        // destroyed.
        viewModel.setDelegate(null);
        super.onDestroyView(view);
    }

    @Override
    public void onError(Throwable error) {
        close();
    }

    private void close() {
        safePopCurrentController();
    }

    public void onCloseClicked(View view) {
        close();
    }

    public void onPlayClicked(View view) {
        viewModel.playLive();
        close();
    }

    public void onResumeClicked(View view) {
        viewModel.resumeShow();
        close();
    }

    public void onStartOverClicked(View view) {
        viewModel.startOverShow();
        close();
    }

    public void onFavoriteClicked(View view) {
        viewModel.updateFavorite();
    }

    public void onLikeClicked(View view) {
        viewModel.updateLiked();
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_cloud_pause;
    }
}
