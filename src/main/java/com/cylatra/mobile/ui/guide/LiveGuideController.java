/*
 * Hosts the live guide screen: a RecyclerView of channel logos above a LiveGuideView grid. The
 * controller sets the section info, registers itself as the grid's scroll and click listener and
 * asks the view model to load the guide around showId. It keeps the logo row in line with the
 * grid's horizontal scroll and passes grid paging requests to the view model. A show click opens
 * the show details in the popup router. When a show id is given, that show is centered once, after
 * the first channel update.
 */
package com.cylatra.mobile.ui.guide;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerLiveGuideBinding;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.menu.SectionInfo;
import com.cylatra.mobile.util.BundleBuilder;

import java.util.Collections;

/**
 * Live TV guide: the channel logos above the LiveGuideView grid, which pages through time. With a
 * show id the guide opens on that show.
 */
public class LiveGuideController extends NavigationController<ControllerLiveGuideBinding, LiveGuideViewModel>
        implements LiveGuideView.OnEpgScrollListener, LiveGuideView.OnEpgClickListener {

    /**
     * showId is stored in the args Bundle, so it is read again in the Bundle constructor when the
     * controller is recreated from its arguments.
     */
    private static final String KEY_SHOW_ID = "showId";

    private final long showId;
    private boolean showCentered;
    private float columnWidth;

    public LiveGuideController() {
        // A show id of 0 means no show to center; loadGuide then starts from the current server
        // time.
        this(0);
    }

    public LiveGuideController(long showId) {
        this(new BundleBuilder(new Bundle()).putLong(KEY_SHOW_ID, showId).build());
    }

    public LiveGuideController(Bundle args) {
        super(args);
        // getLong returns 0 when the key is missing, which gives the same behaviour as the
        // no-argument constructor.
        showId = args.getLong(KEY_SHOW_ID);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        navDelegate.setSectionInfo(new SectionInfo(
                R.drawable.ic_screen_live_guide,
                R.string.menu_guide,
                R.id.btn_guide,
                Collections.emptyList()
        ));

        // Width of one grid column in pixels, used by onScrollChanged to map the scroll offset to
        // a logo position.
        columnWidth = getResources().getDimension(R.dimen.epg_column_width);
        // The logo row starts right of the time track, as the columns do.
        binding.recyclerChannel.setPadding((int) getResources().getDimension(R.dimen.epg_time_track_width), 0, 0, 0);
        binding.liveGuide.setScrollListener(this);
        binding.liveGuide.setEpgClickListener(this);
        viewModel.loadGuide(showId);
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        // The show is centred once, as soon as the guide holds its day and has its size.
        if (propertyId == BR.channels && showId > 0 && !showCentered) {
            showCentered = true;
            // Pushes the changed channels to the grid now, so the pre-draw callback works on the
            // shows just loaded.
            binding.executePendingBindings();
            // The callback runs once, right before the next draw, when the grid has been laid out
            // and has a size to center in.
            OneShotPreDrawListener.add(binding.liveGuide, () -> binding.liveGuide.centerShow(showId));
        }
    }

    @Override
    public void onShowClicked(LiveGuideShow selectedShow) {
        // The details are pushed onto the popup router, so the guide stays underneath with its
        // scroll position.
        ShowDetailsController controller = new ShowDetailsController(ShowDetailsController.SOURCE_LIVE_GUIDE, selectedShow.getShow().getTeleId());
        navDelegate.getPopupRouter().pushController(RouterTransaction.with(controller));
    }

    /**
     * Keeps each logo above its column, which starts offsetX left of i * columnWidth.
     */
    @Override
    public void onScrollChanged(int offsetX, int offsetY) {
        // Example: with columnWidth 200 and offsetX 450, position is 2 and the offset is 400 - 450
        // = -50, so logo 2 starts 50 px left of the padded edge, like its column. A negative
        // offsetX such as -100 floors to -1 and is clamped to 0.
        int position = (int) Math.max(0, Math.floor(offsetX / columnWidth));
        ((LinearLayoutManager) binding.recyclerChannel.getLayoutManager())
                .scrollToPositionWithOffset(position, (int) (position * columnWidth - offsetX));
    }

    /**
     * The viewport start time is not used by this screen.
     */
    @Override
    public void onViewportStartTimeChanged(long viewportStartTime) {
    }

    @Override
    public boolean loadPreviousPage() {
        // The boolean result tells the grid whether a page load actually started.
        return viewModel.loadPreviousPage();
    }

    @Override
    public boolean loadNextPage() {
        return viewModel.loadNextPage();
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_live_guide;
    }
}
