/*
 * Starts VOD playback from the specials screens. playVod moves the channel's playlist to the
 * chosen video and builds a stream source from the channel and that playlist. It gives the source
 * to the injected player, starts it and then tells the registered listener that the video is
 * ready. Alongside this, the latest account from the user service is cached so isNewUser can
 * answer synchronously. setListener must be called before playVod, because playVod calls the
 * listener without a null check.
 */
package com.cylatra.mobile.ui.specials;

import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.models.VodChannel;
import com.cylatra.mobile.playback.StreamSource;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.VodPlaylist;
import com.cylatra.mobile.services.VodPlaylistService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.ui.specials.shows.VodChannelListener;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class SpecialItemViewModel extends StatefulViewModel {

    private StreamVideoPlayer player;

    private ChannelsService channelsService;
    private VodPlaylistService vodPlaylistService;
    private VodChannelListener listener;
    private Account account;

    private final UserService userService;

    @Inject
    SpecialItemViewModel(UserService userService, ChannelsService channelsService,
                         VodPlaylistService vodPlaylistService, StreamVideoPlayer player) {
        this.userService = userService;
        this.channelsService = channelsService;
        this.vodPlaylistService = vodPlaylistService;
        this.player = player;

        // Account errors are only logged, and account keeps its previous value: null until the
        // first emission arrives.
        getDisposables().add(
                userService.getAccount()
                        .subscribe(accnt -> account = accnt,
                                Logger::e)
        );
    }

    public void setListener(VodChannelListener listener) {
        this.listener = listener;
    }

    public void playVod(VodChannelViewModel viewModel, VodChannel.Video video, boolean startFromBeginning) {
        VodPlaylist vodPlaylist = vodPlaylistService.getPlaylist(viewModel.getVodChannel());
        // The playlist must be positioned before obtainChannelSource reads it; startFromBeginning
        // is passed straight through.
        vodPlaylist.switchCurrent(video.getId(), startFromBeginning);

        StreamSource streamSource = channelsService.obtainChannelSource(viewModel.getVodChannel(), vodPlaylist);
        player.setSource(streamSource);
        player.playLive();
        listener.onVodReady();
    }

    /**
     * Returns false until an account has arrived, even if the user will turn out to be new.
     */
    public boolean isNewUser() {
        return (account != null && account.getType() == Account.TYPE_NEW);
    }
}
