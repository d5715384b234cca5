/*
 * Shows the details screen for one recorded show. It reads a recording id and a button flag from
 * its argument bundle and passes the id to its view model, which loads the data and reports
 * property changes back. Once the image URL is known, the image loads on its own, or, when ad
 * options are present and enabled, only after a banner ad loads. In that case a blurred grayscale
 * overlay grows under the ad and a progress bar runs for the remaining ad time. Ad progress is
 * kept across saved state, so an ad that has run fully is not shown again.
 */
package com.cylatra.mobile.ui.recordings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerRecordingDetailsBinding;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.helpers.AlertDialogHelper;
import com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.ui.util.ViewAnimationUtils;
import com.cylatra.mobile.util.BundleBuilder;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class RecordingDetailsController extends NavigationController<ControllerRecordingDetailsBinding, RecordingDetailsViewModel>
        implements RecordingDetailsViewModel.Delegate {

    /**
     * Radius handed to the blur transformation that builds the overlay image shown behind the ad.
     */
    private static final int IMAGE_BLUR_RADIUS = 20;

    private static final long SCALE_ANIMATION_DURATION_MS = 200L;
    private static final long FADE_ANIMATION_DURATION_MS = 300L;

    /**
     * Both values are filled from the argument bundle. A bundle without "displayButtons" gives
     * false, which overrides the initializer.
     */
    private long recordedShowId;
    private boolean displayButtons = true;

    private PublisherAdView adView;
    /**
     * The Glide targets are held in fields and dropped when the view is destroyed.
     */
    private SimpleTarget<Bitmap> imageTarget;
    private SimpleTarget<Bitmap> imageOverlayTarget;
    private ValueAnimator valueAnimator;
    /**
     * Pixel heights are read from dimension resources in onViewCreated. The with-ad height is used
     * while the overlay and ad are on screen.
     */
    private int collapsedImageHeight;
    private int collapsedImageWithAdHeight;

    /**
     * Lets loadImage run only once per view, whether it is reached from onViewCreated or from the
     * imageUrl property change.
     */
    private boolean imageLoadingStarted;
    private boolean imageExpanded;
    /**
     * The height callback fires on each animation step, so this flag makes sure the ad view is
     * added only once per load.
     */
    private boolean adViewAdded;
    /**
     * Current value of the ad progress bar, saved and restored with instance state. When it equals
     * the bar's max, the ad is skipped.
     */
    private int adProgressValue;

    private AlertDialogHelper alertDialogHelper;

    public RecordingDetailsController(Bundle args) {
        super(args);
        recordedShowId = args.getLong("recordedShowId");
        displayButtons = args.getBoolean("displayButtons");
    }

    /**
     * Builds the same bundle that the Bundle constructor reads, so the controller can be rebuilt
     * from its arguments alone.
     */
    public RecordingDetailsController(long recordedShowId, boolean displayButtons) {
        this(new BundleBuilder(new Bundle())
                .putLong("recordedShowId", recordedShowId)
                .putBoolean("displayButtons", displayButtons)
                .build());
    }

    public RecordingDetailsController(long recordedShowId) {
        this(recordedShowId, true);
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_recording_details;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        alertDialogHelper = new AlertDialogHelper(view.getContext());
        collapsedImageHeight = getResources().getDimensionPixelSize(R.dimen.show_details_collapsed_image_height);
        collapsedImageWithAdHeight = getResources().getDimensionPixelSize(R.dimen.show_details_collapsed_image_with_ad_height);
        // The ad container stays invisible until the ad view is attached and faded in.
        binding.adContainer.setAlpha(0.0f);
        binding.image.setOnClickListener(v -> expandCollapseImage());
        viewModel.setDelegate(this);

        // setRecordingId reloads only when the id changes, so no imageUrl notification may follow.
        // If the view model already holds a URL, the image is loaded here directly.
        viewModel.setRecordingId(recordedShowId);
        if (viewModel.getImageUrl() != null) {
            loadImage();
        }
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // With the saved value, a restored controller resumes the bar partway, or skips the ad if
        // the bar had reached its max.
        outState.putInt("adProgressValue", adProgressValue);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        adProgressValue = savedInstanceState.getInt("adProgressValue");
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // The delegate is cleared first so view model callbacks arriving afterwards do not reach a
        // destroyed view.
        viewModel.setDelegate(null);
        if (adView != null) {
            adView.setAdListener(null);
            adView.destroy();
            adView = null;
        }
        // Listeners are removed before cancel because cancelling also ends the animator, which
        // would otherwise run the end listener against the destroyed view.
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
        // Reset so the next view created for this controller requests the image again.
        imageLoadingStarted = false;
        imageTarget = null;
        imageOverlayTarget = null;
        super.onDestroyView(view);
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        switch (propertyId) {
            // The view model notifies this after it sets the image URL.
            case BR.imageUrl:
                loadImage();
                break;
        }
    }

    @Override
    public void onInsufficientRecordingTime() {
        // Either button dismisses the dialog, pushes another screen onto the main router and then
        // removes this one.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.recordings_popup_no_storage_title)
                .setMessage(R.string.recordings_popup_no_storage_message)
                .setPositiveButton(R.string.recordings_popup_no_storage_upgrade, (dialog, which) -> {
                    dialog.dismiss();
                    navDelegate.getMainRouter().pushController(RouterTransaction.with(new SubscriptionController()));
                    safePopCurrentController();
                })
                .setNegativeButton(R.string.recordings_popup_no_storage_manage, (dialog, which) -> {
                    dialog.dismiss();
                    navDelegate.getMainRouter().pushController(RouterTransaction.with(new CompletedRecordingsController()));
                    safePopCurrentController();
                })
                .show();
    }

    public void onCloseClicked(View view) {
        safePopCurrentController();
    }

    public void onPlayClicked(View view) {
        Intent intent = new Intent(getActivity(), PlayRecordingActivity.class);
        // The playback activity gets the id the view model holds, under this extra key.
        intent.putExtra("EXTRA_RECORDING_ID", viewModel.getRecordingId());
        startActivity(intent);
    }

    public void onToggleRecordingClicked(View view) {
        // A planned recording is cancelled. Otherwise one is scheduled, and the user is asked
        // about original audio only if the channel supports it. The first callback records without
        // original audio, the second with it.
        if (viewModel.isPlanned()) {
            viewModel.stopRecording();
        } else if (viewModel.channelSupportsOriginalAudio()) {
            alertDialogHelper.displayRecordingsAudioDialog(
                    () -> viewModel.startRecording(false),
                    () -> viewModel.startRecording(true));
        } else {
            viewModel.startRecording(false);
        }
    }

    public boolean isDisplayButtons() {
        return displayButtons;
    }

    /**
     * Runs at most once per view because the flag is cleared only when the view is destroyed. Ad options
     * arrive through a separate subscription and may still be null here, which means no ad. If the
     * ad fails to load, the plain image is shown.
     */
    private void loadImage() {
        if (imageLoadingStarted) {
            return;
        }
        imageLoadingStarted = true;

        // Null options mean either that no ad is configured or that the ad subscription has not
        // delivered yet. Both cases show the plain image.
        if (viewModel.getAdOptions() == null || !viewModel.getAdOptions().isAdEnabled()) {
            displayImage(viewModel.getImageUrl());
        } else if (adProgressValue == binding.adProgressBar.getMax()) {
            // the ad has already been shown completely
            displayImage(viewModel.getImageUrl());
        } else {
            // The image request starts only from the ad listener, so the image waits until the ad
            // has either loaded or failed.
            adView = new PublisherAdView(binding.getRoot().getContext());
            adView.setAdSizes(viewModel.getAdOptions().getAdSize());
            adView.setAdUnitId(viewModel.getAdOptions().getAdUnitId());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayImageWithAd(viewModel.getImageUrl());
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    displayImage(viewModel.getImageUrl());
                }
            });
            adView.loadAd(viewModel.getAdOptions().getAdRequest());
        }
    }

    /**
     * Loads the URL as a bitmap, then grows the image view from height 0 to the collapsed height
     * over 200 ms.
     */
    private void displayImage(String url) {
        imageTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                binding.image.setImageBitmap(resource);
                ViewAnimationUtils.scaleViewVertically(binding.image, 0, collapsedImageHeight, 200);
            }
        };
        Glide.with(binding.getRoot().getContext())
                .asBitmap()
                .load(url)
                .into(imageTarget);
    }

    private void displayImageWithAd(String url) {
        // Cleared so the height callbacks below can attach the ad view again for this load.
        adViewAdded = false;

        imageTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The overlay is requested only once the plain image is ready, so both bitmaps are
                // set and animated together.
                imageOverlayTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resourceOverlay, Transition<? super Bitmap> transition) {
                        binding.image.setImageBitmap(resource);
                        binding.imageOverlay.setImageBitmap(resourceOverlay);

                        ViewAnimationUtils.scaleViewVertically(binding.image, 0, collapsedImageWithAdHeight, 200);
                        // As the overlay grows, the ad view is attached, faded in and the progress
                        // bar started once the height reaches the ad's height in pixels. For
                        // example, with a 250 px tall ad, this happens on the first step at or
                        // past 250 px.
                        ViewAnimationUtils.scaleViewVertically(binding.imageOverlay, 0, collapsedImageWithAdHeight, 200, height -> {
                            // The adView null check stops the callback from attaching an ad after
                            // the view has been destroyed.
                            if (adView != null && !adViewAdded && height >= viewModel.getAdOptions().getAdSize().getHeightInPixels(binding.getRoot().getContext())) {
                                adViewAdded = true;
                                binding.adProgressBar.setVisibility(View.VISIBLE);
                                // Clearing the container first keeps the ad view as its only
                                // child.
                                binding.adViewContainer.removeAllViews();
                                binding.adViewContainer.addView(adView);
                                ViewAnimationUtils.fadeInView(binding.adContainer, FADE_ANIMATION_DURATION_MS);
                                startProgressBarAnimation();
                            }
                        });
                    }
                };
                Glide.with(binding.getRoot().getContext())
                        .asBitmap()
                        .load(url)
                        .apply(new RequestOptions().transforms(new BlurTransformation(IMAGE_BLUR_RADIUS), new GrayscaleTransformation()))
                        .into(imageOverlayTarget);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                binding.adProgressBar.setVisibility(View.GONE);
                ViewAnimationUtils.scaleViewVertically(binding.adBackground, 0, collapsedImageWithAdHeight, SCALE_ANIMATION_DURATION_MS, height -> {
                    if (adView != null && !adViewAdded && height >= viewModel.getAdOptions().getAdSize().getHeightInPixels(binding.getRoot().getContext())) {
                        adViewAdded = true;
                        binding.adViewContainer.removeAllViews();
                        binding.adViewContainer.addView(adView);
                        ViewAnimationUtils.fadeInView(binding.adContainer, FADE_ANIMATION_DURATION_MS);
                    }
                });
            }
        };
        Glide.with(binding.getRoot().getContext())
                .asBitmap()
                .load(url)
                .into(imageTarget);
    }

    /**
     * Collapsing returns to the normal collapsed height, not the with-ad height. Expanding
     * multiplies the drawable's intrinsic height by display density: 190 at density 2.0 gives 380
     * px. The view expands only if that is taller than its current height, so a 400 px view stays
     * collapsed.
     */
    private void expandCollapseImage() {
        if (imageExpanded) {
            ViewAnimationUtils.scaleViewVertically(binding.image, binding.image.getHeight(), collapsedImageHeight, SCALE_ANIMATION_DURATION_MS);
            imageExpanded = false;
        } else if (binding.image.getDrawable() != null) {
            int newHeight = (int) (binding.image.getDrawable().getIntrinsicHeight() * getResources().getDisplayMetrics().density);
            if (newHeight > binding.image.getHeight()) {
                ViewAnimationUtils.scaleViewVertically(binding.image, binding.image.getHeight(), newHeight, SCALE_ANIMATION_DURATION_MS);
                imageExpanded = true;
            }
        }
    }

    private void startProgressBarAnimation() {
        // The remaining time scales with the unfinished share of the bar. For a 10,000 ms ad with
        // max 100 and saved progress 40, the result is 10,000 − 400,000 / 100 = 6,000 ms.
        // Multiplying before dividing keeps integer division from losing the fraction.
        long remainingDuration = viewModel.getAdOptions().getAdDurationMillis() -
                (viewModel.getAdOptions().getAdDurationMillis() * adProgressValue) / binding.adProgressBar.getMax();

        // Starts at the saved progress rather than 0, so a restored controller continues where it
        // stopped.
        valueAnimator = ValueAnimator.ofInt(adProgressValue, binding.adProgressBar.getMax());
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            // Each step stores the value, and that stored value is what onSaveInstanceState writes
            // out.
            adProgressValue = (int) animation.getAnimatedValue();
            binding.adProgressBar.setProgress(adProgressValue);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                new AnimatorSet()
                        .play(ViewAnimationUtils.fadeOutView(binding.imageOverlay, FADE_ANIMATION_DURATION_MS))
                        .with(ViewAnimationUtils.fadeOutView(binding.adContainer, FADE_ANIMATION_DURATION_MS))
                        .with(ViewAnimationUtils.scaleViewVertically(binding.image,
                                collapsedImageWithAdHeight, collapsedImageHeight, SCALE_ANIMATION_DURATION_MS));
            }
        });
        valueAnimator.setDuration(remainingDuration).start();
    }
}
