/*
 * Bindable holder for the previous and next channels and their logo strings, for a data-bound
 * channel switch view. The setters only assign fields and send no property-change notification, so
 * a bound layout is not told about new values by these calls alone.
 */
package com.cylatra.mobile.ui.player;

import androidx.databinding.Bindable;

import com.cylatra.mobile.models.Channel;

import net.zenvevik.fuse.databinding.ObservableViewModel;

public class ChannelSwitchViewModel extends ObservableViewModel {

    private Channel nextChannel;
    private String nextChannelLogo;
    private Channel prevChannel;
    private String prevChannelLogo;

    @Bindable
    public Channel getNextChannel() {
        return nextChannel;
    }

    public void setNextChannel(Channel next) {
        this.nextChannel = next;
    }

    @Bindable
    public String getNextChannelLogo() {
        return nextChannelLogo;
    }

    public void setNextChannelLogo(String nextChannelLogo) {
        this.nextChannelLogo = nextChannelLogo;
    }

    @Bindable
    public Channel getPrevChannel() {
        return prevChannel;
    }

    public void setPrevChannel(Channel prev) {
        this.prevChannel = prev;
    }

    @Bindable
    public String getPrevChannelLogo() {
        return prevChannelLogo;
    }

    public void setPrevChannelLogo(String prevChannelLogo) {
        this.prevChannelLogo = prevChannelLogo;
    }

}
