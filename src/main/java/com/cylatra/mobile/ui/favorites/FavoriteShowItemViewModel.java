package com.cylatra.mobile.ui.favorites;

import android.content.Context;

import com.cylatra.mobile.models.FavoriteShow;
import com.cylatra.mobile.models.TvChannel;
import com.cylatra.mobile.ui.common.BaseShowItemViewModel;

/**
 * Favorites list item that reads every show field straight from the wrapped FavoriteShow. Channel,
 * earliest seek time and whether it can play are handled by the base class.
 */
public class FavoriteShowItemViewModel extends BaseShowItemViewModel {

    private final FavoriteShow show;

    public FavoriteShowItemViewModel(Context context, FavoriteShow show, TvChannel channel, long minSeekTimestamp, boolean canPlay) {
        super(context, channel, minSeekTimestamp, canPlay);
        this.show = show;
    }

    @Override
    public long getTeleId() {
        return show.getTeleId();
    }

    @Override
    protected String getTitleInternal() {
        return show.getTitle();
    }

    @Override
    public String getSubtitle() {
        return show.getSubtitle();
    }

    @Override
    public long getImageId() {
        return show.getImageId();
    }

    @Override
    public long getStartTime() {
        return show.getStartTime();
    }

    @Override
    public long getEndTime() {
        return show.getEndTime();
    }

    @Override
    public boolean isRecommendation() {
        return show.isRecommendation();
    }

}
