/*
 * Wraps one VodChannel for a grid cell and adds a bindable logo. The logo starts as an empty
 * string and is filled in later. setLogo notifies the binding, while setVodChannel does not.
 */
package com.cylatra.mobile.ui.specials;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.VodChannel;
import com.cylatra.mobile.ui.base.StatefulViewModel;

public class VodChannelViewModel extends StatefulViewModel {

    private VodChannel vodChannel;

    @Bindable
    private String logo = "";

    VodChannelViewModel(VodChannel vodChannel) {
        this.vodChannel = vodChannel;
    }

    public VodChannel getVodChannel() {
        return vodChannel;
    }

    public void setVodChannel(VodChannel vodChannel) {
        this.vodChannel = vodChannel;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
        notifyPropertyChanged(BR.logo);
    }

}
