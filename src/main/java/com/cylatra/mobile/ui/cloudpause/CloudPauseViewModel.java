/*
 * Backs the resume prompt. setShow loads the session's channel and, once that lookup finishes,
 * checks whether the show is a favorite or liked, exposing the results as bindable properties. The
 * playback actions build a stream source from the loaded channel, then start the shared player
 * live, at the show's start, or at the session's resume point. They therefore depend on setShow
 * having stored a channel. The favorite and liked flags start false and are toggled through
 * FavoritesService, flipping locally only after the service call completes.
 */
package com.cylatra.mobile.ui.cloudpause;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.api.models.CloudPauseSession;
import com.cylatra.mobile.models.Channel;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.playback.StreamSource;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.FavoritesService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class CloudPauseViewModel extends StatefulViewModel {

    private final ChannelsService channelsService;
    private final StreamVideoPlayer player;

    private Channel channel;
    private Show show;
    private CloudPauseSession session;
    /**
     * Receives channel-lookup errors; while it is null, such errors are dropped.
     */
    private Delegate delegate;

    private final FavoritesService favoritesService;

    private boolean favorite;
    private boolean liked;

    @Inject
    public CloudPauseViewModel(StreamVideoPlayer player, ChannelsService channelsService, FavoritesService favoritesService) {
        this.channelsService = channelsService;
        this.player = player;
        this.favoritesService = favoritesService;
    }

    void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    void setShow(Show show, CloudPauseSession session) {
        this.show = show;
        this.session = session;

        // Cleared in the success callback below once the channel has arrived.
        setLoading(true);
        this.channelsService.getChannelById(session.getChannelId())
                .doFinally(() -> {
                    favoritesService.getFavoriteShow(show.getTeleId()).doOnSuccess(favoriteShow -> {
                        this.favorite = true;
                        notifyPropertyChanged(BR.favorite);
                    }).ignoreElement().onErrorComplete().subscribe();
                    favoritesService.getLikedShow(show.getTeleId()).doOnSuccess(likedShow -> {
                        this.liked = true;
                        notifyPropertyChanged(BR.liked);
                    }).ignoreElement().onErrorComplete().subscribe();
                })
                .subscribe(channel -> {
                    this.channel = channel;
                    setLoading(false);
                    // BR._all refreshes every binding, since the channel, the show and the image
                    // all become available together.
                    notifyPropertyChanged(BR._all);
                }, e -> {
                    // The lookup's own error is replaced with a fixed "Channel not found"
                    // exception before it reaches the delegate.
                    if (delegate != null) delegate.onError(new Exception("Channel not found"));
                });
    }

    void playLive() {
        setupPlayerSource();
        player.playLive();
    }

    void startOverShow() {
        setupPlayerSource();
        player.playAt(show.getStartTime());
    }

    void resumeShow() {
        setupPlayerSource();
        player.playAt(session.getResumeTimestamp());
    }

    /**
     * Uses the channel stored by setShow and runs before every play request, so the player points
     * at this show's channel.
     */
    private void setupPlayerSource() {
        StreamSource source = channelsService.obtainChannelSource(channel);
        player.setSource(source);
    }

    /**
     * Toggles based on the current local flag: true calls removeFavorite and false calls
     * addFavorite. Failures are only logged and leave the flag unchanged.
     */
    void updateFavorite() {
        if (favorite) {
            favoritesService.removeFavorite(show.getTeleId(), true).subscribe(() -> {
                this.favorite = false;
                notifyPropertyChanged(BR.favorite);
            }, throwable -> Logger.e(throwable));
        } else {
            favoritesService.addFavorite(show.getTeleId(), true).subscribe(() -> {
                this.favorite = true;
                notifyPropertyChanged(BR.favorite);
            }, throwable -> Logger.e(throwable));
        }
    }


    /**
     * Follows the same toggle pattern as updateFavorite, applied to the liked flag.
     */
    void updateLiked() {
        if (liked) {
            favoritesService.removeLike(show.getTeleId(), true).subscribe(() -> {
                this.liked = false;
                notifyPropertyChanged(BR.liked);
            }, throwable -> Logger.e(throwable));
        } else {
            favoritesService.addLike(show.getTeleId(), true).subscribe(() -> {
                this.liked = true;
                notifyPropertyChanged(BR.liked);
            }, throwable -> Logger.e(throwable));
        }
    }

    @Bindable
    public Show getShow() {
        return show;
    }

    @Bindable
    public String getImageUrl() {
        // Falls back to the placeholder picture when no show is set or when its image id is -1.
        if (show == null) {
            return "http://img.tvstream.example/img/253_190/nopic.jpg";
        } else {
            return show.getImageId() != -1
                    ? "http://img.tvstream.example/img/253_190/" + show.getImageId() + ".jpg"
                    : "http://img.tvstream.example/img/253_190/nopic.jpg";
        }
    }

    @Bindable
    public Channel getChannel() {
        return channel;
    }

    @Bindable
    public boolean isFavorite() {
        return favorite;
    }

    @Bindable
    public boolean isLiked() {
        return liked;
    }

    interface Delegate {
        void onError(Throwable error);
    }
}
