/*
 * Observable view model for one channel row. Subclasses supply programme titles and times, search,
 * language, highlighting and the wrapped channel. This class holds logo, popularity and selection
 * state, and raises a change notification when a setter gets a new value. Equality and hash code
 * follow the wrapped channel, so two view models for equal channels count as the same list item.
 */
package com.cylatra.mobile.ui.channels;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.Channel;

import net.zenvevik.fuse.databinding.ObservableViewModel;

public abstract class ChannelInfoViewModel extends ObservableViewModel {

    private String logo;
    private float popularity;
    private boolean selected;

    public abstract String getId();

    @Bindable
    public abstract String getNowTitle();

    @Bindable
    public abstract String getNowStartTime();

    @Bindable
    public abstract String getNextTitle();

    @Bindable
    public abstract String getNextStartTime();

    public abstract Channel getChannel();

    public abstract boolean search(String query);

    /**
     * When the current logo is null, every call notifies, even one that passes null; otherwise
     * only a logo that differs by equals notifies.
     */
    public void setLogo(String logo) {
        if (this.logo == null || !this.logo.equals(logo)) {
            this.logo = logo;
            notifyPropertyChanged(BR.logo);
        }
    }

    @Bindable
    public float getPopularity() {
        return popularity;
    }

    public void setPopularity(float popularity) {
        // The comparison is float !=, so passing NaN notifies on every call, because NaN never
        // equals itself.
        if (this.popularity != popularity) {
            this.popularity = popularity;
            notifyPropertyChanged(BR.popularity);
        }
    }

    @Bindable
    public String getLogo() {
        return logo;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            notifyPropertyChanged(BR.selected);
        }
    }

    /**
     * Delegates to the wrapped channel, so getChannel must not return null when a binding reads
     * this property.
     */
    @Bindable
    public boolean isOriginalAudioSupported() {
        return getChannel().supportsOriginalAudio();
    }

    public abstract String getLanguage();

    public abstract void setHighlight(String highlight);

    @Bindable
    public abstract boolean isNowRecommended();

    /**
     * VOD is decided purely by the subclass type, not by any channel data.
     */
    @Bindable
    public boolean isVod() {
        return this instanceof VodChannelInfoViewModel;
    }

    /**
     * Equality compares only the wrapped channels, and hashCode uses the same channel, so the two
     * stay consistent in hashed collections.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChannelInfoViewModel)) {
            return false;
        } else {
            ChannelInfoViewModel that = (ChannelInfoViewModel) other;
            return this.getChannel().equals(that.getChannel());
        }
    }

    @Override
    public int hashCode() {
        return getChannel().hashCode();
    }
}
