/*
 * Row model for the channel selection list: it holds a name, a selected flag and a logo, notifies
 * bindings when selection or logo changes, and a flag marks the synthetic "all channels" row.
 */
package com.cylatra.mobile.ui.timemachinesetup;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import net.zenvevik.fuse.databinding.ObservableViewModel;

public class ChannelViewModel extends ObservableViewModel {

    private String channelName;
    private boolean selected;
    private String logo;
    private boolean allChannelsItem = false;

    public ChannelViewModel(String channelName, boolean selected) {
        this.channelName = channelName;
        this.selected = selected;
    }

    public String getChannelName() {
        return channelName;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    @Bindable
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        // Skips the notification when the new logo equals the current one; a null current logo
        // always takes the new value and notifies.
        if (this.logo == null || !this.logo.equals(logo)) {
            this.logo = logo;
            notifyPropertyChanged(BR.logo);
        }
    }

    public boolean isAllChannelsItem() {
        return allChannelsItem;
    }

    public void setAllChannelsItem(boolean allChannelsItem) {
        this.allChannelsItem = allChannelsItem;
    }
}
