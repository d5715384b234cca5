/*
 * Presents a VOD channel in the list, taking its now and next titles from the channel's playlist.
 * The current and next videos are read once at construction and again on each refresh, which
 * ChannelListViewModel calls when the player's stream changes. Between those calls the titles stay
 * fixed even if the playlist moves on. VOD items have no start times and no recommendation.
 */
package com.cylatra.mobile.ui.channels;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.VodChannel;
import com.cylatra.mobile.services.VodPlaylist;

public class VodChannelInfoViewModel extends ChannelInfoViewModel {

    private final VodChannel channel;
    private final VodPlaylist vodPlaylist;

    private VodChannel.Video nowVideo;
    private VodChannel.Video nextVideo;

    public VodChannelInfoViewModel(VodChannel channel, VodPlaylist vodPlaylist) {
        this.channel = channel;
        this.vodPlaylist = vodPlaylist;
        setupVideos();
    }

    private void setupVideos(){
        nowVideo = vodPlaylist.current();
        nextVideo = vodPlaylist.peekNext();
    }

    @Override
    public VodChannel getChannel() {
        return channel;
    }

    public void refresh(){
        setupVideos();
        // Only the title properties are notified, since nothing else here depends on the videos.
        notifyPropertyChanged(BR.nowTitle);
        notifyPropertyChanged(BR.nextTitle);
    }

    @Override
    public String getId() {
        return channel.getInfo().getId();
    }

    @Override
    public boolean isNowRecommended() {
        return false;
    }

    @Override
    public void setHighlight(String highlight) {
    }

    @Override
    public boolean search(String query) {
        return channel.getInfo().getName().toLowerCase().contains(query) || getNowTitle().toLowerCase().contains(query) || getNextTitle().toLowerCase().contains(query);
    }



    @Override
    public String getNowTitle() {
        // Without a current video the channel name stands in, as the TV model does before EPG data
        // arrives.
        return nowVideo == null ? channel.getInfo().getName() : nowVideo.getInfo().getTitle();
    }

    @Override
    public String getNextTitle() {
        return nextVideo == null ? "" : nextVideo.getInfo().getTitle();
    }

    @Override
    public String getLanguage() {
        return channel.getInfo().getLanguage();
    }

    @Override
    public String getNextStartTime() {
        return "";
    }

    @Override
    public String getNowStartTime() {
        return "";
    }
}
