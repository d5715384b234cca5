/*
 * Drives a full-screen run of video ads from an AdSequence. When its view is created it hands the
 * sequence to its view model and either loads the next ad or, if one is already on screen,
 * restarts its timers. The view model calls back through Delegate when an ad starts, which pauses
 * the stream, and when it ends, which loads the next ad or closes. A Handler posts one-second
 * MSG_SKIP and MSG_UPDATE_UI ticks that count down the skip delay and refresh the bound
 * properties. Closing resumes the stream, reports the finished sequence and pops this controller.
 */
package com.cylatra.mobile.ui.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerVideoAdsBinding;
import com.cylatra.mobile.models.ads.AdSequence;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.util.BundleBuilder;

import java.util.concurrent.TimeUnit;

public class VideoAdsController extends NavigationController<ControllerVideoAdsBinding, VideoAdsViewModel> implements VideoAdsViewModel.Delegate {
    private static final long SKIP_STEP_MS = TimeUnit.SECONDS.toMillis(1);
    private static final long UPDATE_UI_STEP_MS = TimeUnit.SECONDS.toMillis(1);

    private static final int MSG_SKIP = 1;
    private static final int MSG_UPDATE_UI = 2;

    private final Handler handler = new Handler(new HandlerCallback());

    private final AdSequence adSequence;

    public VideoAdsController(Bundle args) {
        super(args);
        adSequence = args.getParcelable("adSequence");
    }

    public VideoAdsController(AdSequence adSequence) {
        super(new BundleBuilder(new Bundle()).putParcelable("adSequence", adSequence).build());
        this.adSequence = adSequence;
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_video_ads;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // The sequence is set only when the view model has none yet, so a rebuilt view over the
        // same view model keeps its current position in the sequence.
        if (viewModel.getAdSequence() == null) {
            viewModel.setAdSequence(adSequence);
        }
        viewModel.setDelegate(this);

        // request next ad in sequence only when ad is not currently playing
        if (!viewModel.isAdDisplayed()) {
            requestNextAdOrClose();
        } else {
            // Restart the timers that onDestroyView cleared
            if (viewModel.getTimeUntilEnableSkip() > 0) {
                handler.sendEmptyMessageDelayed(MSG_SKIP, SKIP_STEP_MS);
            }
            handler.sendEmptyMessageDelayed(MSG_UPDATE_UI, UPDATE_UI_STEP_MS);
        }
    }

    @Override
    public void onDestroyView(@NonNull View view) {
        if (viewModel != null) {
            viewModel.setDelegate(null);
        }
        // Drops both pending ticks, because their callbacks reach the view model through this
        // controller; onViewCreated posts them again while an ad is still displayed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView(view);
    }

    public void onSkipClicked(View view) {
        viewModel.logSkipClicked();

        // When the sequence reports isCompleteOnSkip, skipAll runs first, and hasNext in
        // requestNextAdOrClose then decides whether anything is left to show.
        if (viewModel.getAdSequence().isCompleteOnSkip()) {
            viewModel.getAdSequence().skipAll();
        }
        requestNextAdOrClose();
    }

    public void onRemoveClicked(View view) {
        viewModel.logRemoveClicked();
        navDelegate.getMainRouter().pushController(RouterTransaction.with(new SubscriptionController()));
    }

    public void onWelcomeAdToggleClicked(View view) {
        viewModel.setWelcomeAdEnabled(!binding.toggle.isChecked());
        viewModel.logWelcomeAdToggleClicked(!binding.toggle.isChecked());
    }

    private void requestNextAdOrClose() {
        // Clean existing timers
        handler.removeCallbacksAndMessages(null);

        // Clearing first keeps ticks from an earlier ad from doubling up with the new ones. The
        // skip tick is posted before loadNextAd sets the new skip delay, which works because it
        // first fires a second later.
        if (viewModel.getAdSequence().hasNext()) {
            // Start timers and show the next ad
            handler.sendEmptyMessageDelayed(MSG_SKIP, SKIP_STEP_MS);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_UI, UPDATE_UI_STEP_MS);
            viewModel.loadNextAd(binding.adsContainer);
        } else {
            // Nothing to show, close
            close();
        }
    }

    private void close() {
        if (viewModel != null) {
            // Resume video and notify that ad sequence is finished
            viewModel.resumeVideo();
            viewModel.notifyAdSequenceFinished();
        }
        safePopCurrentController();
    }

    // Callbacks from view model

    @Override
    public void onAdStarting() {
        viewModel.pauseVideo();
    }

    @Override
    public void onComplete() {
        // Reached when the view model reports all ads of a request done, an ad error or a failed
        // request, so every outcome moves the sequence on.
        requestNextAdOrClose();
    }

    // Callbacks from activity

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        super.onActivityPaused(activity);
        if (viewModel != null) {
            // pauseAd and resumeAd act only while an ad is displayed, so backgrounding the
            // activity while an ad is still loading changes nothing.
            viewModel.pauseAd();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        if (viewModel != null) {
            viewModel.resumeAd();
        }
    }

    // Handlers

    private class HandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SKIP) {
                // Counts down one second per tick and stops rescheduling at zero: 3000 ms reads
                // 2000, then 1000, then 0. A starting value of 0 would go to -1000 and is clamped
                // back to 0.
                viewModel.setTimeUntilEnableSkip(viewModel.getTimeUntilEnableSkip() - SKIP_STEP_MS);
                if (viewModel.getTimeUntilEnableSkip() > 0) {
                    handler.sendEmptyMessageDelayed(MSG_SKIP, SKIP_STEP_MS);
                } else {
                    viewModel.setTimeUntilEnableSkip(0L);
                }
                return true;
            } else if (msg.what  == MSG_UPDATE_UI) {
                // Rescheduled before the refresh, this tick runs every second until the handler is
                // cleared, keeping the skip text and the remaining-time counter current.
                handler.sendEmptyMessageDelayed(MSG_UPDATE_UI, UPDATE_UI_STEP_MS);
                // Refresh all bindable properties
                viewModel.notifyPropertyChanged(BR._all);
                return true;
            }
            return false;
        }
    }
}
