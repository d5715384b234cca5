package com.cylatra.mobile.ui.guide;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.models.TvChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.zenvevik.fuse.databinding.ObservableViewModel;

/**
 * One guide column: the channel's logo and its loaded shows in start order.
 */
public class TvChannelViewModel extends ObservableViewModel {

    private final TvChannel channel;
    private final List<LiveGuideShow> shows = new ArrayList<>();
    private String logo;

    public TvChannelViewModel(TvChannel channel) {
        this.channel = channel;
    }

    public TvChannel getChannel() {
        return channel;
    }

    @Bindable
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
        notifyPropertyChanged(BR.logo);
    }

    public List<LiveGuideShow> getShows() {
        return shows;
    }

    /**
     * Adds the shows not yet present (a show crossing midnight comes with both days) and keeps
     * the list in start order.
     */
    public void addShows(List<Show> newShows) {
        for (Show show : newShows) {
            boolean present = false;
            for (LiveGuideShow guideShow : shows) {
                present |= guideShow.getShow().getId() == show.getId();
            }
            if (!present) {
                shows.add(new LiveGuideShow(show));
            }
        }
        Collections.sort(shows, (a, b) -> Long.compare(a.getShow().getStartTime(), b.getShow().getStartTime()));
    }
}
