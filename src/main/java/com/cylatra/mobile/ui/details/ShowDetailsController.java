/*
 * Shows the details of one show, identified by its tele id and by the screen it was opened from,
 * and turns button clicks into view-model calls after checking the account type. The view model
 * loads the show data. Once an image URL is known, loadImage chooses between a plain image and an
 * ad flow. In the ad flow, a loaded ad triggers a base image and a blurred grayscale copy, the ad
 * is inserted as that copy grows, and a progress bar counts down the ad duration. adProgressValue
 * survives state saves, so a finished countdown skips the ad when the view is rebuilt.
 */
package com.cylatra.mobile.ui.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylatra.mobile.BR;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerShowDetailsBinding;
import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.services.IntercomService;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.helpers.AlertDialogHelper;
import com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController;
import com.cylatra.mobile.ui.subscription.SubscriptionController;
import com.cylatra.mobile.ui.util.ViewAnimationUtils;
import com.cylatra.mobile.util.BundleBuilder;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class ShowDetailsController extends NavigationController<ControllerShowDetailsBinding, ShowDetailsViewModel> implements ShowDetailsViewModel.Delegate {

    /**
     * Only TIME_MACHINE, RECOMMENDATIONS and LIVE_GUIDE get their own recording event names in
     * onToggleRecordingClicked; every other source, including one not listed here, is logged as
     * "other".
     */
    public final static int SOURCE_CHANNEL_LIST = 0;
    public final static int SOURCE_SEEK_BAR = 1;
    public final static int SOURCE_TIME_MACHINE = 2;
    public final static int SOURCE_RECOMMENDATIONS = 3;
    public final static int SOURCE_LIVE_GUIDE = 4;
    public final static int SOURCE_FAVORITES = 5;
    public final static int SOURCE_BRANDING_DAY = 6;

    private static final String KEY_SOURCE = "source";
    private static final String KEY_SHOW_TELE_ID = "showTeleId";

    private final static long SCALE_ANIMATION_DURATION_MS = 200;
    private final static long FADE_ANIMATION_DURATION_MS = 300;
    private final static int IMAGE_BLUR_RADIUS = 20;

    /**
     * Both values come from the arguments Bundle, so they are the same whether the controller was
     * built directly or rebuilt from its args.
     */
    private final int source;
    private final long showTeleId;
    private AlertDialogHelper alertDialogHelper;
    private PublisherAdView adView;
    /**
     * Guards against adding the ad view more than once while the scale callback keeps reporting
     * heights; displayImageWithAd resets it at the start of each ad flow.
     */
    private boolean adViewAdded;
    /**
     * Set by the first loadImage call and cleared in onDestroyView, so the image loads once per
     * view even if the URL property also changes.
     */
    private boolean imageLoadingStarted;
    private boolean imageExpanded;
    /**
     * Both heights are read from dimension resources in onViewCreated; they hold zero before that
     * runs.
     */
    private int collapsedImageHeight;
    private int collapsedImageWithAdHeight;
    /**
     * Ad countdown position, from zero up to the progress bar's max; a value equal to max means
     * the ad has already run to the end.
     */
    private int adProgressValue;
    /**
     * The current Glide targets are kept in fields and dropped in onDestroyView.
     */
    private SimpleTarget<Bitmap> imageTarget;
    private SimpleTarget<Bitmap> imageOverlayTarget;
    private ValueAnimator progressBarAnimator;

    @Inject
    private IntercomService intercomService;

    /**
     * Packs the arguments into a Bundle and hands them to the Bundle constructor, so there is a
     * single place where the fields are read.
     */
    public ShowDetailsController(int source, long showTeleId) {
        this(new BundleBuilder(new Bundle())
                .putInt(KEY_SOURCE, source)
                .putLong(KEY_SHOW_TELE_ID, showTeleId)
                .build());
    }

    /**
     * Conductor rebuilds controllers through a Bundle constructor, so this one must stay public
     * and must read everything it needs from args.
     */
    @SuppressWarnings("WeakerAccess")
    public ShowDetailsController(Bundle args) {
        super(args);
        source = args.getInt(KEY_SOURCE);
        showTeleId = args.getLong(KEY_SHOW_TELE_ID);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        alertDialogHelper = new AlertDialogHelper(view.getContext());
        collapsedImageHeight = getResources().getDimensionPixelSize(R.dimen.show_details_collapsed_image_height);
        collapsedImageWithAdHeight = getResources().getDimensionPixelSize(R.dimen.show_details_collapsed_image_with_ad_height);
        // The ad container starts fully transparent and only becomes visible through the fade-in
        // once the ad view has been inserted.
        binding.adContainer.setAlpha(0f);
        binding.image.setOnClickListener(v -> expandCollapseImage());
        viewModel.setDelegate(this);
        viewModel.loadShowData(showTeleId);
        // If the URL is still null here, loading waits until onViewModelPropertyChanged reports
        // the imageUrl property.
        if (viewModel.getImageUrl() != null) {
            loadImage();
        }
    }

    /**
     * Saving the countdown means a rebuilt view resumes it, so the remaining duration is shorter;
     * a full bar skips the ad altogether.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("adProgressValue", adProgressValue);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        adProgressValue = savedInstanceState.getInt("adProgressValue");
    }

    @Override
    protected void onDestroyView(View view) {
        // The delegate is cleared first so that view-model callbacks stop reaching a view that is
        // being torn down.
        viewModel.setDelegate(null);
        if (adView != null) {
            adView.setAdListener(null);
            adView.destroy();
            adView = null;
        }
        // Listeners are removed before cancel because cancelling still calls onAnimationEnd, which
        // would otherwise start fade animations on a destroyed binding.
        if (progressBarAnimator != null) {
            progressBarAnimator.removeAllUpdateListeners();
            progressBarAnimator.removeAllListeners();
            progressBarAnimator.cancel();
            progressBarAnimator = null;
        }
        // Resetting the flag lets the next view load the image again.
        imageLoadingStarted = false;
        imageTarget = null;
        imageOverlayTarget = null;
        super.onDestroyView(view);
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_show_details;
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        // Property id of the image url
        if (propertyId == BR.imageUrl) {
            loadImage();
        }
    }

    /**
     * Each dialog action opens its screen and then pops this controller, so the details screen is
     * not left underneath it.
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
                }
        );
    }

    public void onCloseClicked(View view) {
        safePopCurrentController();
    }

    /**
     * Plays from the beginning unless the show is live. For a new account, the dialog's action
     * returns to the player without starting playback.
     */
    public void onPlayClicked(View view) {
        if (viewModel.getAccountType() == Account.TYPE_NEW) {
            alertDialogHelper.displayPlaybackRestrictionDialog(this::popToPlayer);
        } else {
            viewModel.play(!viewModel.isLive());
            popToPlayer();
        }
    }

    /**
     * Like the other play handlers, a new account only gets the restriction dialog and playback is
     * never requested.
     */
    public void onPlayFromBeginningClicked(View view) {
        if (viewModel.getAccountType() == Account.TYPE_NEW) {
            alertDialogHelper.displayPlaybackRestrictionDialog(this::popToPlayer);
        } else {
            viewModel.play(true);
            popToPlayer();
        }
    }

    public void onPlayLiveClicked(View view) {
        if (viewModel.getAccountType() == Account.TYPE_NEW) {
            alertDialogHelper.displayPlaybackRestrictionDialog(this::popToPlayer);
        } else {
            viewModel.play(false);
            popToPlayer();
        }
    }

    /**
     * Clears every controller from both the main router and the popup routers.
     */
    private void popToPlayer() {
        navDelegate.clearMainRouter();
        navDelegate.clearPopupRouters();
    }

    public void onToggleRecordingClicked(View view) {
        // Only registered accounts may record; other types get the generic restriction dialog.
        if (viewModel.getAccountType() != Account.TYPE_REGISTERED) {
            alertDialogHelper.displayGenericRestrictionDialog();
        } else {
            String eventName;
            // The event name is chosen for every registered click but logged only when a recording
            // starts, not when a planned one is stopped.
            if (source == SOURCE_TIME_MACHINE) {
                eventName = "recordings-rec-in-time-machine";
            } else if (source == SOURCE_RECOMMENDATIONS) {
                eventName = "recordings-rec-in-tele-tips";
            } else if (source == SOURCE_LIVE_GUIDE) {
                eventName = "recordings-rec-in-live-guide";
            } else {
                eventName = "recordings-rec-in-other";
            }
            // A planned show acts as a toggle, so a second click stops the recording.
            if (viewModel.isPlanned()) {
                viewModel.stopRecording();
            } else {
                intercomService.logEvent(eventName);
                // When the channel offers original audio, each dialog choice starts recording with
                // a different flag; otherwise false is always used.
                if (viewModel.channelSupportsOriginalAudio()) {
                    alertDialogHelper.displayRecordingsAudioDialog(
                            () -> viewModel.startRecording(false),
                            () -> viewModel.startRecording(true)
                    );
                } else {
                    viewModel.startRecording(false);
                }
            }
        }
    }

    public void onFavoriteClicked(View view) {
        if (viewModel.getAccountType() != Account.TYPE_REGISTERED) {
            alertDialogHelper.displayGenericRestrictionDialog();
        } else {
            viewModel.updateFavorite();
        }
    }

    public void onLikeClicked(View view) {
        if (viewModel.getAccountType() != Account.TYPE_REGISTERED) {
            alertDialogHelper.displayGenericRestrictionDialog();
        } else {
            // isLiked is read before updateLiked toggles it, so the event is logged only when
            // going from not liked to liked.
            if (!viewModel.isLiked()) {
                intercomService.logEvent("like-button-clicked");
            }
            viewModel.updateLiked();
        }
    }

    private void loadImage() {
        // Guards against a second load, because both onViewCreated and the imageUrl property
        // change can call this.
        if (imageLoadingStarted) {
            return;
        }
        imageLoadingStarted = true;
        // Ads need options that are present and enabled; otherwise only the plain image is shown.
        if (viewModel.getAdOptions() != null && viewModel.getAdOptions().isAdEnabled()) {
            // Example: with a bar max of 100 and a saved progress of 100, the ad is skipped; a
            // saved 40 requests the ad again and resumes the countdown.
            if (adProgressValue == binding.adProgressBar.getMax()) {
                // Ad has already been shown, so load normal image.
                displayImage(viewModel.getImageUrl());
            } else {
                // Load the image along with an ad.
                adView = new PublisherAdView(binding.getRoot().getContext());
                adView.setAdSizes(viewModel.getAdOptions().getAdSize());
                adView.setAdUnitId(viewModel.getAdOptions().getAdUnitId());
                // Nothing is displayed until the ad request finishes; success leads to the ad
                // layout and failure to the plain image.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        displayImageWithAd(viewModel.getImageUrl());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Only load normal image.
                        displayImage(viewModel.getImageUrl());
                    }
                });
                adView.loadAd(viewModel.getAdOptions().getAdRequest());
            }
        } else {
            // Only load normal image.
            displayImage(viewModel.getImageUrl());
        }
    }

    private void displayImage(String imageUrl) {
        imageTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                binding.image.setImageBitmap(resource);
                // The image grows from zero to the collapsed height, and no room is left for an
                // ad.
                ViewAnimationUtils.scaleViewVertically(binding.image, 0, collapsedImageHeight, SCALE_ANIMATION_DURATION_MS);
            }
        };
        Glide.with(binding.getRoot().getContext())
                .asBitmap()
                .load(imageUrl)
                .into(imageTarget);
    }

    /**
     * Loads the base bitmap first, then the same URL again with blur and grayscale, and shows both
     * only when the overlay is ready, so they appear together.
     */
    private void displayImageWithAd(String imageUrl) {
        // Reset so the ad can be inserted once for this flow, in either the success branch or the
        // failure branch.
        adViewAdded = false;
        imageTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                imageOverlayTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmapOverlay, Transition<? super Bitmap> glideAnimation) {
                        binding.image.setImageBitmap(bitmap);
                        binding.imageOverlay.setImageBitmap(bitmapOverlay);
                        ViewAnimationUtils.scaleViewVertically(binding.image, 0, collapsedImageWithAdHeight, SCALE_ANIMATION_DURATION_MS);
                        ViewAnimationUtils.scaleViewVertically(
                                binding.imageOverlay,
                                0,
                                collapsedImageWithAdHeight,
                                SCALE_ANIMATION_DURATION_MS,
                                height -> {
                                    // The ad goes in only once the growing overlay is at least as
                                    // tall as the ad size in pixels, so it never appears in a
                                    // space that is too small.
                                    if (adView != null && !adViewAdded
                                            && height >= viewModel.getAdOptions().getAdSize().getHeightInPixels(binding.getRoot().getContext())) {
                                        adViewAdded = true;
                                        binding.adProgressBar.setVisibility(View.VISIBLE);
                                        binding.adViewContainer.removeAllViews();
                                        binding.adViewContainer.addView(adView);
                                        ViewAnimationUtils.fadeInView(binding.adContainer, FADE_ANIMATION_DURATION_MS);
                                        startProgressBarAnimation();
                                    }
                                }
                        );
                    }
                };
                Glide.with(binding.getRoot().getContext())
                        .asBitmap()
                        .load(imageUrl)
                        .apply(new RequestOptions()
                                .transforms(
                                        new BlurTransformation(IMAGE_BLUR_RADIUS),    // Blur radius
                                        new GrayscaleTransformation())   // Makes image gray
                        )
                        .into(imageOverlayTarget);
            }

            // If the base image fails, the ad background grows instead, the progress bar is hidden
            // and no countdown starts, so the ad stays on screen.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                binding.adProgressBar.setVisibility(View.GONE);
                ViewAnimationUtils.scaleViewVertically(
                        binding.adBackground,
                        0,
                        collapsedImageWithAdHeight,
                        SCALE_ANIMATION_DURATION_MS,
                        height -> {
                            if (adView != null && !adViewAdded
                                    && height >= viewModel.getAdOptions().getAdSize().getHeightInPixels(binding.getRoot().getContext())) {
                                adViewAdded = true;
                                binding.adViewContainer.removeAllViews();
                                binding.adViewContainer.addView(adView);
                                ViewAnimationUtils.fadeInView(binding.adContainer, FADE_ANIMATION_DURATION_MS);
                            }
                        }
                );
            }
        };
        Glide.with(binding.getRoot().getContext())
                .asBitmap()
                .load(imageUrl)
                .into(imageTarget);
    }

    /**
     * Toggles between the collapsed height and the drawable's full height; the expanded state is
     * set only when an expansion actually runs.
     */
    private void expandCollapseImage() {
        if (imageExpanded) {
            // Collapse image
            ViewAnimationUtils.scaleViewVertically(binding.image, binding.image.getHeight(), collapsedImageHeight, SCALE_ANIMATION_DURATION_MS);
            imageExpanded = false;
        } else {
            // Expand image
            if (binding.image.getDrawable() != null) {
                // The intrinsic height is scaled by screen density, so a 300 px drawable at
                // density 2 expands to 600 px.
                int expandedHeight = (int) (binding.image.getDrawable().getIntrinsicHeight() * getResources().getDisplayMetrics().density);
                // A drawable no taller than the current view does not expand, and imageExpanded
                // stays false.
                if (expandedHeight > binding.image.getHeight()) {
                    ViewAnimationUtils.scaleViewVertically(binding.image, binding.image.getHeight(), expandedHeight, SCALE_ANIMATION_DURATION_MS);
                    imageExpanded = true;
                }
            }
        }
    }

    /**
     * Runs the bar from its saved value up to max over whatever share of the ad duration is still
     * left.
     */
    private void startProgressBarAnimation() {
        // Example: a 10000 ms ad, a max of 100 and a saved progress of 40 give 10000 - 400000 /
        // 100 = 6000 ms; the multiplication is done before the division to avoid integer
        // truncation.
        long remainingDurationMillis =
                viewModel.getAdOptions().getAdDurationMillis()
                        - (viewModel.getAdOptions().getAdDurationMillis() * adProgressValue) / binding.adProgressBar.getMax();
        // Starting from adProgressValue rather than zero lets a countdown restored from saved
        // state pick up where it stopped.
        progressBarAnimator = ValueAnimator.ofInt(adProgressValue, binding.adProgressBar.getMax());
        progressBarAnimator.setInterpolator(new LinearInterpolator());
        progressBarAnimator.addUpdateListener(animation -> {
            adProgressValue = (int) animation.getAnimatedValue();
            binding.adProgressBar.setProgress(adProgressValue);
        });
        progressBarAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                new AnimatorSet()
                        .play(ViewAnimationUtils.fadeOutView(binding.imageOverlay, FADE_ANIMATION_DURATION_MS))
                        .with(ViewAnimationUtils.fadeOutView(binding.adContainer, FADE_ANIMATION_DURATION_MS))
                        .with(ViewAnimationUtils.scaleViewVertically(binding.image, collapsedImageWithAdHeight, collapsedImageHeight, SCALE_ANIMATION_DURATION_MS));
            }
        });
        // A linear interpolator with the remaining duration keeps the bar's speed the same as that
        // of an uninterrupted countdown.
        progressBarAnimator.setDuration(remainingDurationMillis).start();
    }
}
