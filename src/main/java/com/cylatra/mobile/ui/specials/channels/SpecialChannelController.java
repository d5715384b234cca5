/*
 * Screen for one channel whose videos are grouped by category. After the view exists it registers
 * popToPlayer as the view model's ready listener. It then gives the category list an adapter: the
 * play callback starts the video from the beginning, and the see-all callback opens the flat shows
 * screen with that category's full video list. When playback is ready, the main router and popup
 * routers are cleared.
 */
package com.cylatra.mobile.ui.specials.channels;

import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerSpecialChannelsBinding;
import com.cylatra.mobile.models.VodChannel;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.specials.SpecialItemViewModel;
import com.cylatra.mobile.ui.specials.VodChannelViewModel;
import com.cylatra.mobile.ui.specials.shows.SpecialShowsController;

import java.util.List;

/**
 * Shows one channel's videos grouped by category. The no-argument constructor leaves channel null,
 * and onViewCreated then closes the screen.
 */
public class SpecialChannelController extends NavigationController<ControllerSpecialChannelsBinding, SpecialItemViewModel> {

    public VodChannelViewModel channel;

    public SpecialChannelController() {

    }

    public SpecialChannelController(VodChannelViewModel viewModel) {
        this.channel = viewModel;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // The listener is registered before the null check, so it is set even when the screen
        // closes right away.
        viewModel.setListener(this::popToPlayer);
        // Restored through the no-argument constructor, the screen has no channel to show.
        if (channel == null) {
            getRouter().popController(this);
            return;
        }

        binding.categories.setAdapter(new VodCategoriesAdapter(channel.getVodChannel(), new VodRowAdapter.VodCategoriesClickListener() {
            @Override
            public void onPlayClicked(VodChannel.Video video) {
                // Passing true always restarts the chosen video instead of resuming it.
                viewModel.playVod(channel, video, true);
            }

            @Override
            public void onSeeAllClicked(List<VodChannel.Video> videos) {
                // Receives the category's complete list, not the ten-item preview shown in its
                // row.
                navDelegate.getMainRouter().pushController(RouterTransaction.with(new SpecialShowsController(channel, videos)));
            }
        }));
    }

    private void popToPlayer() {
        // Runs from onVodReady, after the player already has its source.
        navDelegate.clearMainRouter();
        navDelegate.clearPopupRouters();
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_special_channels;
    }
}
