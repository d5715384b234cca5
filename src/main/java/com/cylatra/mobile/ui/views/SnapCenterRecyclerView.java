/*
 * Keeps a horizontal list snapped so that, after a user drag comes to rest, the child nearest the
 * middle is smoothly scrolled to the center, and it can fade or shrink children by their distance
 * from the middle. A scroll listener tracks drag, settle and idle states in the scrolling and
 * userScrolling flags. On idle after a user drag it notifies final-idle listeners and centers the
 * middle child. After smoothCenterPosition had to scroll first, it centers the pending
 * positionToScroll instead. setLayoutManager must be given a horizontal LinearLayoutManager before
 * any centering call, because those calls read layoutManager.
 */
package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A Recycler View that snaps the center item of a horizontal LinearLayoutManager when the user stops
 * interacting.
 */
public class SnapCenterRecyclerView extends RecyclerView {

    /**
     * Position that smoothCenterPosition asked for while its view was not laid out yet; -1 means
     * nothing is pending, and the idle handler resets it after use.
     */
    private int positionToScroll = -1;

    private LinearLayoutManager layoutManager;
    /**
     * True from the settling state until the next idle state.
     */
    private boolean scrolling;
    /**
     * Marks the current scroll as user-driven; it decides which idle branch runs and is cleared on
     * every idle.
     */
    private boolean userScrolling;
    private int scrollState;
    /**
     * Time in milliseconds of the previous touch dispatch, compared against a 20 ms window.
     */
    private long lastScrollTime = 0L;
    private List<OnFinalIdleStateListener> onFinalIdleStateListeners;
    private boolean scaleEnabled;
    private boolean alphaEnabled;

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Runs on every change of scroll offset so that alpha and scale follow the children as
            // they move.
            updateViews();
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A drag that begins while a settle is still running is not marked as user scrolling
            // here; dispatchTouchEvent may mark it later.
            if (newState == SCROLL_STATE_DRAGGING) {
                if (!scrolling) {
                    userScrolling = true;
                }
            } else if (newState == SCROLL_STATE_IDLE) {
                // The user branch takes priority and leaves positionToScroll untouched. Its own
                // centering scroll later settles and goes idle again with userScrolling false, so
                // listeners fire once per drag.
                if (userScrolling) {
                    View center = getCenterView();
                    // With no item laid out there is no centered position to report.
                    if (center != null) {
                        dispatchFinalIdle();
                    }
                    userScrolling = false;
                    smoothCenterView(center);
                } else if (positionToScroll != -1 ) {
                    // The child can still be missing if the scroll stopped short of it; the
                    // pending position is then dropped without centering.
                    View child = layoutManager.findViewByPosition(positionToScroll);
                    if ( child != null ) {
                        smoothCenterView(child);
                    }
                    positionToScroll = -1;
                }
                userScrolling = false;
                scrolling = false;
            } else if (newState == SCROLL_STATE_SETTLING) {
                scrolling = true;
            }
            scrollState = newState;
        }
    };

    public SnapCenterRecyclerView(Context context) {
        this(context, null);
    }

    public SnapCenterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapCenterRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Removes itself on the first layout pass whose bounds equal the previous ones, then
        // applies the initial alpha and scale once.
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom) {
                    removeOnLayoutChangeListener(this);
                    updateViews();
                }
            }
        });

        addOnScrollListener(scrollListener);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // In the layout editor preview the check is skipped, so any manager is accepted there.
        if (!isInEditMode()) {
            try {
                // A manager that is not a LinearLayoutManager throws ClassCastException here,
                // which is rethrown as the same IllegalArgumentException as a vertical one.
                layoutManager = (LinearLayoutManager) layout;
                if (layoutManager.getOrientation() != LinearLayoutManager.HORIZONTAL) {
                    throw new IllegalArgumentException("Only a horizontal LinearLayoutManager can be attached");
                }
            } catch (ClassCastException e) {
                throw new IllegalArgumentException("Only a horizontal LinearLayoutManager can be attached");
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        long now = System.currentTimeMillis();
        // Example: touches at 1000 ms and 1015 ms while dragging during a settle are 15 ms apart,
        // under 20, so the scroll counts as the user's.
        if (scrolling && scrollState == SCROLL_STATE_DRAGGING && (now - lastScrollTime) < 20) {
            // Touch events in quick succession while dragging count as user scrolling
            userScrolling = true;
        }
        // Updated on every event, not just the ones that set userScrolling.
        lastScrollTime = now;
        return super.dispatchTouchEvent(event);
    }


    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
    }

    /**
     * @param listener called when a scroll started by the user has come to rest
     */
    public void addOnFinalIdleStateListener(OnFinalIdleStateListener listener) {
        if (onFinalIdleStateListeners == null) {
            onFinalIdleStateListeners = new ArrayList<>();
        }
        onFinalIdleStateListeners.add(listener);
    }

    /**
     * Scrolls the container to the item at position and smoothly adjusts this position so that it is centered.
     */
    public void smoothCenterPosition(final int position) {
        Adapter adapter = getAdapter();
        // With no adapter the item count is unknown, so the instant centering path is used
        // instead.
        if ( adapter == null ) {
            centerPosition(position);
            return;
        }
        // Positions outside the adapter's range are ignored silently.
        if ( position >= 0 && position < adapter.getItemCount() ) {
            View child = layoutManager.findViewByPosition(position);
            if ( child != null ) {
                smoothCenterView(child);
            } else {
                // smoothScrollToPosition only brings the item into view, so the idle handler
                // finishes the centering once the scroll lands.
                positionToScroll = position;
                smoothScrollToPosition(position);
            }
        }
    }

    /**
     * Scrolls the container to the item at position and adjusts this position so that it is centered.
     */
    public void centerPosition(final int position) {
		// Stays registered and re-centers on each layout change until one finds the child already
		// centered; while the child is not laid out it keeps waiting.
		addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                View child = layoutManager.findViewByPosition(position);
                if ( child != null ) {
    				if ( getScrollDistance(child) != 0 ) {
    					centerView(child);
    				} else {		// already centered
    					removeOnLayoutChangeListener(this);
    				}
                }
			}
		});
		// Jumping to the position first makes the item laid out so the listener can find it.
		scrollToPosition(position);
	}

    public int getCenteredItemPosition() {
        return layoutManager.getPosition(getCenterView());
    }

    private void updateViews() {
        for (int idx = 0; idx < getChildCount(); idx++) {
            View view = getChildAt(idx);
            // Skips the distance computation when both effects are off.
            if ((scaleEnabled) || (alphaEnabled)) {
                float percentageFromCenter = getPercentageFromCenter(view);
                if (alphaEnabled) {
                    view.setAlpha(1f - percentageFromCenter);
                }
                if (scaleEnabled) {
                    // Example: 0 from center gives scale 1.0, 0.5 gives 0.55. Only the item's
                    // first inner child is scaled, so the item's own layout size is unchanged.
                    float scale = 1f - 0.9f * percentageFromCenter;
                    if (view instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        if (viewGroup.getChildCount() > 0) {
                            View child = viewGroup.getChildAt(0);
                            child.setScaleX(scale);
                            child.setScaleY(scale);
                        }
                    }
                }
            }
        }
    }

    private float getPercentageFromCenter(View view) {
        // Example: width 1000 and a 200-wide child at x 600 give center 500, child center 700,
        // difference 200 and a denominator of 500 + 200, so about 0.29.
        final float center = getMeasuredWidth() / 2;
        final float childCenter = view.getX() + view.getWidth() / 2;
        final float differenceFromCenter =
                Math.max(center, childCenter) - Math.min(center, childCenter);
        final float percentage = differenceFromCenter / (getMeasuredWidth() / 2 + view.getWidth());
        return percentage;
    }

    private View getChildClosestToPosition(final int position) {
        View closest = null;
        if ( getChildCount() <= 0 )
            return closest;
        int axis = 9999;
        // Every child's center is computed with the first child's width, so children are treated
        // as equally wide.
        int centeredViewWidth = getChildAt(0).getMeasuredWidth();
        View child;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            final int childCenter = (int) child.getX() + centeredViewWidth / 2;
            final int differenceFromCenter = childCenter - position;
            // Strict comparison keeps the earlier child when two are equally close.
            if ( Math.abs(differenceFromCenter) < Math.abs(axis) ) {
                axis = differenceFromCenter;
                closest = child;
            }
        }
        return closest;
    }

    private View getCenterView() {
        return getChildClosestToPosition(getMeasuredWidth() / 2);
    }

    private void smoothCenterView(final View view) {
        if (view == null) {
            return;
        }
        // Stopping any fling first makes the distance measured below stay valid while the new
        // scroll runs.
        stopScroll();
        // Example: width 1000 and a 200-wide child at x 600 give 700 - 500 = 200; scrolling by 200
        // moves the child to x 400, centered.
        final int scrollDistance = getScrollDistance(view);
        if (scrollDistance != 0) {
            smoothScrollBy(scrollDistance, 0);
        }
    }

	private void centerView(final View view) {
		if (view == null) {
			return;
		}
		stopScroll();
		final int scrollDistance = getScrollDistance(view);
		if (scrollDistance != 0) {
			// Instant counterpart of smoothCenterView, used by centerPosition.
			scrollBy(scrollDistance, 0);
		}
	}

	private int getScrollDistance(final View view) {
		// Needs at least one child to read a width from.
		final int centeredViewWidth = getChildAt(0).getMeasuredWidth();
		final int currentCenter = getMeasuredWidth() / 2;
		final int childCenter = (int) view.getX() + centeredViewWidth / 2;
		return (childCenter - currentCenter);
	}

    private void dispatchFinalIdle() {
        if (onFinalIdleStateListeners != null) {
            // Called in the order added; a listener added twice is called twice.
            for (OnFinalIdleStateListener listener : onFinalIdleStateListeners) {
                listener.onFinalIdle();
            }
        }
    }

    public interface OnFinalIdleStateListener {

        /**
         * Called when a scroll started by the user has come to rest.
         */
        void onFinalIdle();

    }

}
