/*
 * Presents a TV channel in the list, combining the channel's label with an optional ShowSequence
 * of the current and next show that ChannelListViewModel supplies after loading EPG data. Until
 * shows arrive, the now title falls back to the channel name, while the times and the next title
 * are empty. Search matches the lower-cased channel name, now title and next title against an
 * already lower-cased query.
 */
package com.cylatra.mobile.ui.channels;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.ShowSequence;
import com.cylatra.mobile.models.TvChannel;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.zenvevik.core.util.Strings;

public class TvChannelInfoViewModel extends ChannelInfoViewModel {

    /**
     * Shared 24-hour formatter. Show start times are in seconds, so they are scaled to
     * milliseconds: 3600 becomes 3600000 ms and is formatted in the device's default time zone.
     */
    private static final SimpleDateFormat START_TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);

    private final TvChannel channel;
    private ShowSequence shows;
    private String highlight;

    public TvChannelInfoViewModel(TvChannel channel) {
        this.channel = channel;
    }

    @Override
    public TvChannel getChannel() {
        return channel;
    }

    @Override
    public String getId() {
        return channel.getId();
    }

    @Override
    public boolean search(String query) {
        return channel.getLabel().getName().toLowerCase().contains(query) || getNowTitle().toLowerCase().contains(query) || getNextTitle().toLowerCase().contains(query);
    }

    @Override
    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    @Override
    public String getNowTitle() {
        if (shows == null) {
            return channel.getLabel().getName();
        }
        return Strings.nullToEmpty(shows.getNow().getTitle());
    }

    @Override
    public String getNowStartTime() {
        if (shows == null) {
            return "";
        }
        return START_TIME_FORMAT.format(shows.getNow().getStartTime() * 1000L);
    }

    @Override
    public boolean isNowRecommended() {
        return shows != null && shows.getNow() != null ? shows.getNow().isRecommendation() : false;
    }

    @Override
    public String getNextTitle() {
        if (shows == null || shows.getNext() == null) {
            return "";
        }
        return Strings.nullToEmpty(shows.getNext().getTitle());
    }

    @Override
    public String getNextStartTime() {
        if (shows == null || shows.getNext() == null) {
            return "";
        }
        return START_TIME_FORMAT.format(shows.getNext().getStartTime() * 1000L);
    }

    @Override
    public String getLanguage() {
        return channel.getLabel().getLanguage();
    }

    public void setShows(ShowSequence shows) {
        // Rebinding everything only when the sequence differs avoids redundant redraws on each
        // ten-second reload.
        if (this.shows == null || !this.shows.equals(shows)) {
            this.shows = shows;
            notifyPropertyChanged(BR._all);
        }
    }

    public ShowSequence getShows() {
        return shows;
    }
}
