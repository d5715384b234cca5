/*
 * Shows a channel's videos in a three-column grid and starts playback of the one tapped. The
 * constructors fill channel and videos either from the channel's own video list or from a list the
 * caller gives. Only the second form sets withCategories, which playVod later receives. Taps from
 * new users, and the listener handed to the view model, both lead to popToPlayer instead of
 * playback.
 */
package com.cylatra.mobile.ui.specials.shows;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerSpecialShowsBinding;
import com.cylatra.mobile.models.VodChannel;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.specials.SpecialItemViewModel;
import com.cylatra.mobile.ui.specials.VodChannelViewModel;

import java.util.List;

public class SpecialShowsController extends NavigationController<ControllerSpecialShowsBinding,
        SpecialItemViewModel> {
    public VodChannelViewModel channel;
    public List<VodChannel.Video> videos;

    private boolean withCategories = false;

    /**
     * The no-argument constructor leaves channel and videos null, and onViewCreated then closes the
     * screen.
     */
    public SpecialShowsController() {
    }

    public SpecialShowsController(VodChannelViewModel channel) {
        this.channel = channel;
        this.videos = channel.getVodChannel().getVideos();
    }

    public SpecialShowsController(VodChannelViewModel channel, List<VodChannel.Video> videos) {
        this.channel = channel;
        this.videos = videos;
        this.withCategories = true;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.shows.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        viewModel.setListener(this::popToPlayer);
        // Restored through the no-argument constructor, the screen has no channel to show.
        if (channel == null) {
            getRouter().popController(this);
        }
    }

    /**
     * A new user never reaches playVod, whatever was tapped; for other users, any item that is not
     * a VodChannel.Video is ignored.
     */
    public void onSpecialShowClicked(View view, Object item, int position) {
        if (viewModel.isNewUser()) {
            popToPlayer();
        } else if (item instanceof VodChannel.Video) {
            VodChannel.Video video = (VodChannel.Video) item;
            viewModel.playVod(channel, video, withCategories);
        }
    }

    /**
     * Empties the main router and every popup router through navDelegate; because it takes no
     * argument it also serves as the listener given to the view model.
     */
    private void popToPlayer() {
        navDelegate.clearMainRouter();
        navDelegate.clearPopupRouters();
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_special_shows;
    }
}
