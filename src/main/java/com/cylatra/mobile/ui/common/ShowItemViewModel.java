/*
 * Adapts a Show model to BaseShowItemViewModel by forwarding each abstract accessor to the wrapped
 * show. Schedule state, labels and sorting then come from the base class, using the show's own
 * times and ids.
 */
package com.cylatra.mobile.ui.common;

import android.content.Context;

import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.models.TvChannel;

public class ShowItemViewModel extends BaseShowItemViewModel {
    private final Show show;

    /**
     * The channel, seek limit and play flag go to the base class; only the show is kept here.
     */
    public ShowItemViewModel(Context context, Show show, TvChannel channel, long minSeekTimestamp, boolean canPlay) {
        super(context, channel, minSeekTimestamp, canPlay);
        this.show = show;
    }

    @Override
    public long getTeleId() {
        return show.getTeleId();
    }

    @Override
    protected String getTitleInternal(){
        return show.getTitle();
    }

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
