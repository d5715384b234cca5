/*
 * Drives a custom seek bar for recording playback: it mirrors the player position from the view
 * model onto a progress bar and a thumb, shows a time popup, and lets the user drag to seek. Touch
 * events set seekPosition and the seeking flag, which stops player timestamps from moving the
 * thumb until release, when setCurrentPosition moves the bar and asks the view model to seek.
 * While dragging, showPopup formats the time and, when the view model allows it, reloads a
 * thumbnail through Glide only when the thumb enters a new segment of the bar. Duration changes
 * rescale the bar's maximum.
 */
package com.cylatra.mobile.ui.player.seekbar.recording;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.FragmentSeekbarRecordingBinding;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.ui.NavigationFragment;
import com.cylatra.mobile.ui.recordings.RecordingDetailsController;
import com.cylatra.mobile.util.DebounceRunnable;

import java.util.Locale;

public class RecordingSeekBarFragment extends
        NavigationFragment<FragmentSeekbarRecordingBinding, RecordingSeekBarViewModel> {
    /**
     * Player position jumps of at least this many seconds (9000 ms) show the time popup without
     * any touch.
     */
    private static final int POPUP_DISPLAY_THRESHOLD_SECONDS = 9;
    private static final int THUMBNAILS_DEBOUNCE_INTERVAL_MILLIS = 100;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while set, player timestamps do not
     * move the thumb.
     */
    private boolean seeking = false;
    /**
     * Segment of the bar the thumb was in when a thumbnail load was last started; starts at 0.
     */
    private int previousSegmentIndex;
    private long duration;
    private long lastPosition;
    /**
     * Position under the finger in ms, rewritten on every touch event; the thumbnail load reads it
     * when it executes, not when it is requested.
     */
    private long seekPosition;
    private SimpleTarget<Bitmap> thumbnailTarget;
    private DebounceRunnable thumbnailDebounceRunnable;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.trackTouchArea.setOnTouchListener(new ThumbDragListener());
        thumbnailTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                binding.ivThumbnail.setImageBitmap(resource);
            }
        };
        thumbnailDebounceRunnable = new DebounceRunnable(THUMBNAILS_DEBOUNCE_INTERVAL_MILLIS) {
            @Override
            protected void execute() {
                // seekPosition is in ms, while the view model takes seconds.
                String thumbnailUrl = viewModel.getThumbnailUrl(seekPosition / 1000);
                Glide.with(binding.ivThumbnail.getContext()).asBitmap()
                        .load(thumbnailUrl)
                        .into(thumbnailTarget);
            }
        };

        // Starts with a 60000 ms duration so the bar has a scale before the player reports the
        // video length.
        setDuration(60000L);
    }

    @Override
    public void onDestroyView() {
        if (thumbnailDebounceRunnable != null) {
            thumbnailDebounceRunnable.cancel();
        }
        super.onDestroyView();
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);
        if (propertyId == BR.playbackTimestamp) {
            if (!seeking) {
                updatePosition(viewModel.getPlaybackTimestamp());
            }
        } else if (propertyId == BR.playbackInfo) {
            // A new playback info clears the duration, so updatePosition ignores timestamps until
            // videoDuration arrives.
            setDuration(0);
        } else if (propertyId == BR.videoDuration) {
            setDuration(viewModel.getVideoDuration());
        }
    }

    private void setDuration(long duration) {
        this.duration = duration;
        // The max is at least 10000, so short durations keep a fine-grained bar: duration 4000
        // gives max 10000, while 3600000 gives max 3600000.
        binding.progressBar.setMax((int) Math.max(10000L, duration));
        binding.progressBar.setSecondaryProgress(binding.progressBar.getMax());
        if (!seeking) {
            updatePosition(viewModel.getPlaybackTimestamp());
        }
    }

    public void onInfoClicked(View view) {
        // Requires the show to have loaded, since getShow() stays null until the recording lookup
        // succeeds.
        RecordedShow show = viewModel.getPlaybackInfo().getShow();
        RecordingDetailsController controller = new RecordingDetailsController(show.getRecording().getId(), false);
        navDelegate.getPopupRouter().pushController(RouterTransaction.with(controller));
    }

    private double getCurrentProgressPercent() {
        return binding.progressBar.getProgress() / (double) binding.progressBar.getMax();
    }

    /**
     * Scales a position onto the bar's max: with duration 5000 and max 10000, position 2500 gives
     * 5000.
     */
    private int computeProgress(long position) {
        return (int) ((position / (double) duration) * binding.progressBar.getMax());
    }

    private void updatePosition(long position) {
        // A zero duration would divide by zero in computeProgress, so nothing moves until a
        // duration is known; positions past the end are ignored.
        if (duration <= 0) {
            return;
        }
        if (position > duration) {
            return;
        }
        binding.progressBar.setProgress(computeProgress(position));

        // Thumb and popup are centred on the pixel matching the progress fraction, shifted by the
        // bar's own x.
        double offsetX = binding.progressBar.getWidth() * getCurrentProgressPercent();
        float translateX = (float) offsetX + binding.progressBar.getX();
        binding.thumb.setX(translateX - binding.thumb.getWidth() / 2);
        binding.thumb.setVisibility(View.VISIBLE);
        binding.thumbnailContainer.setX(translateX - binding.thumbnailContainer.getWidth() / 2);

        // Only jumps of 9 s or more, such as 10000 to 25000, show the time; regular playback ticks
        // don't, and the position the user just released on is skipped so no extra popup follows
        // the seek.
        if (Math.abs(lastPosition - position) >= POPUP_DISPLAY_THRESHOLD_SECONDS * 1000) {
            if (position != seekPosition) {
                showPopup(position, false);
            }
        }
        lastPosition = position;
    }

    private void setCurrentPosition(long position) {
        updatePosition(position);
        viewModel.seekTo(position);
    }

    private void showPopup(long position, boolean includeThumbnails) {
        // Cancelling the pending fade keeps repeated calls fully visible; the fade at the end
        // restarts the one-second delay.
        binding.thumbnailContainer.animate().cancel();
        binding.thumbnailContainer.setAlpha(1);

        // Splits the position into h:m:s with hours wrapping at 24, e.g. 3725000 ms shows
        // 01:02:05.
        int seconds = (int) (position / 1000) % 60;
        int minutes = (int) (position / (1000 * 60) % 60);
        int hours = (int) (position / (1000 * 60 * 60) % 24);

        binding.tvPopup.setText(String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds));

        if (includeThumbnails && binding.thumb.getX() > 0 && viewModel.shouldLoadThumbnail(seekPosition / 1000)) {
            binding.ivThumbnail.setVisibility(View.VISIBLE);

            // The bar is cut into steps of 8 dp: a 640 px bar at density 2 is 320 dp, giving 40
            // steps of 16 px, so a thumb at x 100 is in segment 6.
            int dpWidth = (int) (binding.progressBar.getWidth() / Resources.getSystem().getDisplayMetrics().density);
            int pixelsPerStepLargerThanDefault = 8;

            int stepCount = dpWidth / pixelsPerStepLargerThanDefault;

            int segmentWidth = binding.progressBar.getWidth() / stepCount;
            int segmentIndex = (int) (binding.thumb.getX() / segmentWidth);

            // reload the thumbnail only when the thumb enters another segment
            if (segmentIndex != previousSegmentIndex) {
                // Clearing the target drops the previous thumbnail request before a new load is
                // handed to the runnable built with THUMBNAILS_DEBOUNCE_INTERVAL_MILLIS.
                Glide.with(binding.ivThumbnail.getContext()).clear(thumbnailTarget);
                thumbnailDebounceRunnable.run();
                previousSegmentIndex = segmentIndex;
            }
        } else {
            binding.ivThumbnail.setVisibility(View.GONE);
        }

        // The popup fades out one second after the last call.
        binding.thumbnailContainer.animate().alpha(0).setStartDelay(1000);
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_seekbar_recording;
    }

    private class ThumbDragListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            float locationX = event.getX();
            // Maps touch x to a time through the bar's bounds: on a bar at x 40 that is 600 px
            // wide with duration 60000, a touch at 340 gives 0.5 and 30000 ms; touches outside the
            // bar give fractions below 0 or above 1.
            double progress = (locationX - binding.progressBar.getX()) / binding.progressBar.getWidth();
            long touchPosition = (long) (duration * progress);
            seekPosition = touchPosition;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    seeking = true;
                    // fall through
                case MotionEvent.ACTION_MOVE:
                    binding.thumbnailContainer.setVisibility(View.VISIBLE);
                    // While dragging, the thumb follows the finger directly instead of the
                    // progress value.
                    binding.thumb.setX(locationX - binding.thumb.getWidth() / 2);
                    binding.thumbnailContainer.setX(locationX - binding.thumbnailContainer.getWidth() / 2);
                    showPopup(touchPosition, true);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // seeking is cleared only after the seek has been requested.
                    setCurrentPosition(touchPosition);
                    seeking = false;
                    return true;
            }

            // Other actions are not consumed.
            return false;
        }
    }
}
