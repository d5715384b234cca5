/*
 * Draws a playback seek bar whose track spans the current show plus padding on both sides. Primary
 * progress marks the playback position and secondary progress marks the live edge. The view model
 * drives it through property-change callbacks: playback info triggers setupShowInterval, which
 * rescales the bar through setInterval, and playback timestamps move the thumb. A handler tick
 * once a second advances the live edge through setNow until it passes the interval end. When
 * seeking is enabled, drags move the thumb and popup and load debounced thumbnails, and a release
 * seeks the view model, clamped to the minimum seek timestamp.
 */
package com.cylatra.mobile.ui.player.seekbar;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.FragmentSeekbarBinding;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.models.ShowSequence;
import com.cylatra.mobile.ui.NavigationFragment;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.util.DebounceRunnable;
import com.cylatra.mobile.util.Timestamp;
import com.cylatra.mobile.util.TimestampFormatUtils;

import net.zenvevik.core.util.Logger;

public class SeekBarFragment extends NavigationFragment<FragmentSeekbarBinding, SeekBarViewModel> implements Handler.Callback {

	private static final int MSG_TICK = 1;

	/**
	 * updatePosition shows the popup only when the position jumps by at least this much between
	 * calls, so regular once-a-second playback updates never trigger it.
	 */
	private static final int POPUP_DISPLAY_THRESHOLD_SECONDS = 9;
	private static final int THUMBNAILS_DEBOUNCE_INTERVAL_MILLIS = 100;

	private static final int TICK_INTERVAL = 1000;

	private long startTimestamp; // start epoch timestamp of seekbar (on left)
	private long endTimestamp; // end epoch timestamp of seekbar (on right)

	/**
	 * Earliest timestamp a drag release may seek to, mirrored from the view model and also used to
	 * label popups as unavailable.
	 */
	private long minSeekTimestamp;
	private boolean seekEnabled;
	/**
	 * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so playback timestamps don't move
	 * the thumb away from the user's finger.
	 */
	private boolean seeking = false;
	/**
	 * Last timestamp computed from the drag, read both on release and by the debounced thumbnail
	 * load.
	 */
	private long seekPosition;

	private long lastPosition;

	private final Handler handler = new Handler(this);

	/**
	 * Thumbnails reload only when the thumb crosses into a different segment than this one.
	 */
	private int previousSegmentIndex;
	private SimpleTarget<Bitmap> thumbnailTarget;
	private DebounceRunnable thumbnailDebounceRunnable;

	/**
	 * Without the seekEnabled argument, onViewCreated attaches no touch listener and
	 * updatePosition never shows the thumb.
	 */
	public static SeekBarFragment newInstance(boolean seekEnabled) {
		SeekBarFragment fragment = new SeekBarFragment();
		Bundle args = new Bundle();
		args.putBoolean("seekEnabled", seekEnabled);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		seekEnabled = getArguments().getBoolean("seekEnabled",false);

		if (seekEnabled) {
			binding.trackTouchArea.setOnTouchListener(new ThumbDragListener());
		}

		// Read before setupShowInterval because setInterval can reach showPopup, which compares
		// against this value.
		minSeekTimestamp = viewModel.getMinSeekTimestamp();

		setupShowInterval();

		//Setup the markers to whatever is 10% of view width and 90% of view width
		view.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Removing the listener makes this run only once, after the first layout
						// has given the markers a width; 10% and 90% are where the show's start
						// and end fall when the bar spans the screen width (see
						// setupShowInterval).
						view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						if (getActivity() != null) {
							int screenW = getActivity().getWindow().getDecorView().getWidth();
							binding.markerPrev.setVisibility(View.VISIBLE);
							binding.markerPrev.setX((float) (((double) screenW * 0.1) - binding.markerPrev.getWidth() / 2.0));
							binding.markerNext.setVisibility(View.VISIBLE);
							binding.markerNext.setX((float) (((double) screenW * 0.9) - binding.markerNext.getWidth() / 2.0));
						}
					}
				});

		// One shared target, so a new load or a clear replaces whatever image the previous load
		// delivered.
		thumbnailTarget = new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				binding.ivThumbnail.setImageBitmap(resource);
			}
		};
		thumbnailDebounceRunnable = new DebounceRunnable(THUMBNAILS_DEBOUNCE_INTERVAL_MILLIS) {
			@Override
			protected void execute() {
				// seekPosition is read when execute runs, not when run was called, so the URL
				// matches the latest drag position.
				String url = viewModel.getThumbnailUrl(seekPosition);
				Glide.with(binding.ivThumbnail.getContext())
						.asBitmap()
						.load(url)
						.into(thumbnailTarget);
			}
		};
	}

	@Override
	public void onDestroyView() {
		// Cancels the pending thumbnail load and the pending tick so neither touches the binding
		// after the view is gone.
		if (thumbnailDebounceRunnable != null) {
			thumbnailDebounceRunnable.cancel();
		}
		handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	@Override
	protected int onSelectLayout() {
		return R.layout.fragment_seekbar;
	}

	@Override
	protected void onViewModelPropertyChanged(int propertyId) {
		if (propertyId == BR.playbackInfo) {
			setupShowInterval();
		} else if (propertyId == BR.playbackTimestamp) {
			if (!seeking) {
				// Do not recompute position when seeking, this is handled manually
				updatePosition(viewModel.getPlaybackTimestamp());
			}

			// Check if currently playing live show has ended
			PlaybackInfoViewModel info = viewModel.getPlaybackInfo();
			if (info != null) {
				if (info.getShows() != null) {
					// Once playback passes the current show's end, reloading the EPG eventually
					// fires playbackInfo, which re-runs setupShowInterval for the next show.
					if (viewModel.getPlaybackTimestamp() > info.getShows().getNow().getEndTime()) {
						viewModel.reloadEpgData();
					}
				}
			}

		} else if (propertyId == BR.minSeekTimestamp) {
			minSeekTimestamp = viewModel.getMinSeekTimestamp();
		}
	}

	/**
	 * Opens the details of the current show on the popup router; does nothing when there is no
	 * show sequence or no current show.
	 */
	public void onInfoClicked(View v) {
		ShowSequence shows = viewModel.getPlaybackInfo().getShows();
		if (shows != null) {
			Show now = shows.getNow();
			if (now != null) {
				ShowDetailsController detailsController = new ShowDetailsController(ShowDetailsController.SOURCE_SEEK_BAR, now.getTeleId());
				navDelegate.getPopupRouter().pushController(RouterTransaction.with(detailsController));
			}
		}
	}

	private void setNow(long nowTimestamp) {
		if (nowTimestamp < endTimestamp) {
			// Schedule regular now updates
			handler.removeMessages(MSG_TICK);
			Message message = handler.obtainMessage(MSG_TICK);
			handler.sendMessageDelayed(message, TICK_INTERVAL);

			int progress = computeRelativeProgress(nowTimestamp);
			binding.progressBar.setSecondaryProgress(progress);
		} else {

			// The live edge is past the interval end, so ticking stops and the live edge fills the
			// whole bar.
			handler.removeMessages(MSG_TICK);

			binding.progressBar.setSecondaryProgress(binding.progressBar.getMax());
		}
	}

	/**
	 * Maps a timestamp onto the bar's 0..max scale, e.g. start 1000, end 2000, max 10000 and
	 * timestamp 1250 give 0.25 * 10000 = 2500; timestamps outside the interval give values below 0
	 * or above max.
	 */
	private int computeRelativeProgress(long timestamp) {
		long span = endTimestamp - startTimestamp;
		return (int) ((timestamp - startTimestamp) / (double) span
				* binding.progressBar.getMax());
	}

	/**
	 * Fraction of the bar up to the live edge, used to cap drags.
	 */
	private float getMaxProgressPercent() {
		return binding.progressBar.getSecondaryProgress() / (float) binding.progressBar.getMax();
	}

	private double getCurrentProgressPercent() {
		return binding.progressBar.getProgress() / (double) binding.progressBar.getMax();
	}

	private void updatePosition(long position) {
		int progress = computeRelativeProgress(position);
		binding.progressBar.setProgress(progress);

		binding.tvTime.setText("Debug: " + TimestampFormatUtils.getRelativeTimeString(getContext(), position));

		// Converts the progress fraction to pixels and centres the thumb on it by subtracting half
		// the thumb width.
		float mx = (float) (binding.progressBar.getWidth() * getCurrentProgressPercent());
		binding.thumb.setX(mx - binding.thumb.getWidth() / 2);

		if (seekEnabled) {
			binding.thumb.setVisibility(View.VISIBLE);

			// The popup is hidden when the thumb sits at or beyond either end of the bar.
			binding.thumbnailContainer.setVisibility(mx > 0 && mx < binding.progressBar.getWidth() ? View.VISIBLE : View.INVISIBLE);
			binding.thumbnailContainer.setX(mx - binding.thumbnailContainer.getWidth() / 2);

			// The position != seekPosition check stops the release of a drag, which passes
			// seekPosition through setCurrentPosition, from reopening the popup.
			if (Math.abs(lastPosition - position) >= POPUP_DISPLAY_THRESHOLD_SECONDS && position != seekPosition) {
				showPopup(position, false);
			}
		}
		lastPosition = position;
	}

	/**
	 * Moves the thumb immediately, before the player reports the new position.
	 */
	private void setCurrentPosition(long position) {
		updatePosition(position);
		viewModel.seekTo(position);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == MSG_TICK) {
			// setNow schedules the next tick, so this keeps the once-a-second loop going.
			setNow(Timestamp.serverTime());
			return true;
		}
		return false;
	}

	private class ThumbDragListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();


			// Capping x at the live edge keeps the user from dragging into the future.
			float maxX = binding.progressBar.getWidth() * getMaxProgressPercent();
			float x = Math.min(event.getX(), maxX);
			double p = x / binding.progressBar.getWidth();

			switch (action) {
				// ACTION_DOWN falls through so the first touch already moves the thumb and
				// computes a position.
				case MotionEvent.ACTION_DOWN:
					seeking = true;
					// no break

				case MotionEvent.ACTION_MOVE:
					binding.thumb.setX(x - binding.thumb.getWidth() / 2);

					//center the thumbnail to the thumb
					binding.thumbnailContainer.setX(x - binding.thumbnailContainer.getWidth() / 2);

					double span = endTimestamp - startTimestamp;
					// E.g. start 1000, end 2000 and p 0.3 give seekPosition 1300.
					seekPosition = (long) (startTimestamp + (span * p));

					showPopup(seekPosition, true);
					return true;

				case MotionEvent.ACTION_UP:
					// Positions earlier than minSeekTimestamp snap up to it.
					setCurrentPosition(Math.max(seekPosition, minSeekTimestamp));
					seeking = false;
					return true;
				case MotionEvent.ACTION_CANCEL:
					setCurrentPosition(Math.max(seekPosition, minSeekTimestamp));
					seeking = false;
					return true;
			}
			// Other touch actions are not consumed.
			return false;
		}
	}

	private void showPopup(long position, boolean isDraggingThumb) {
		// Cancelling the running fade and restoring alpha keeps the popup fully visible while
		// updates keep arriving; the fade restarts at the end.
		binding.thumbnailContainer.animate().cancel();
		binding.thumbnailContainer.setAlpha(1f);

		// Positions within 10 seconds of server time read as live, positions before
		// minSeekTimestamp as unavailable, and anything else as a clock time.
		if ((Timestamp.serverTime() - position) < 10) {
			binding.tvPopup.setText(getString(R.string.live));
		} else if (position < minSeekTimestamp) {
			binding.tvPopup.setText(getString(R.string.unavailable));
		} else {
			binding.tvPopup.setText(TimestampFormatUtils.getTimeStringWithSeconds(position));
		}



		boolean shouldLoadThumbnail = viewModel.shouldLoadThumbnail(position);

		if (isDraggingThumb && shouldLoadThumbnail) {
			binding.ivThumbnail.setVisibility(View.VISIBLE);


			// Splits the bar into one segment per 8 dp, e.g. 1080 px at density 3 is 360 dp,
			// giving 45 segments of 24 px, so a thumb at x 500 is in segment 20.
			int dpWidth = (int) (binding.progressBar.getWidth() / Resources.getSystem().getDisplayMetrics().density);

			final int THUMBNAIL_STEP_WIDTH = 8;
			int segmentsCount = dpWidth / THUMBNAIL_STEP_WIDTH;
			int segmentWidth = binding.progressBar.getWidth() / segmentsCount;
			int segmentIndex = (int) (binding.thumb.getX() / segmentWidth);

			if (segmentIndex != previousSegmentIndex) {

				// Clearing drops the image from the previous segment while the debounced load for
				// the new one is pending.
				Glide.with(binding.ivThumbnail.getContext())
						.clear(thumbnailTarget);

				if (position >= minSeekTimestamp) {
					Logger.d(segmentIndex);
					thumbnailDebounceRunnable.run();
				}
				previousSegmentIndex = segmentIndex;
			}
		} else {
			binding.ivThumbnail.setVisibility(View.GONE);
		}

		// Fade out the thumbnail after short while
		binding.thumbnailContainer.animate()
				.alpha(0f)
				.setStartDelay(1000);
	}

	/**
	 * Pads each side by diff / 0.8 * 0.1, which is diff / 8, so the show fills the middle 80% of
	 * the bar; a 3600 s show gets 450 s on each side, a 4500 s span.
	 */
	private void setupShowInterval() {
		PlaybackInfoViewModel info = viewModel.getPlaybackInfo();
		if (info != null) {
			if (info.getShows() != null) {
				//to control short boarding elements, show ten percents more to left and right
				long start = (info.getShows().getNow().getStartTime());
				long end = (info.getShows().getNow().getEndTime());
				long diff = end - start;
				long extendStart = (long) (start - (diff / 0.8 * 0.1));
				long extendEnd = (long) (end + (diff / 0.8 * 0.1));
				setInterval(extendStart, extendEnd);
			}
		}
	}

	private void setInterval(long startTimestamp, long endTimestamp) {

		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;

		// The max is at least 10000, so short intervals still get fine-grained progress; longer
		// spans get one unit per timestamp unit.
		binding.progressBar.setMax(Math.max(10000, (int) (endTimestamp - startTimestamp)));

		setNow(Timestamp.serverTime());
		// Recomputed because the same timestamp maps to a different progress value on the new
		// interval.
		updatePosition(viewModel.getPlaybackTimestamp());
	}
}
