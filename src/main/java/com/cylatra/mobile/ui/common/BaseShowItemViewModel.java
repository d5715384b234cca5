/*
 * Shared bindable item for a schedule entry. Subclasses supply the show fields (ids, title, start
 * and end times), and this class derives the display title, image address, past/current/future
 * state, progress and time labels from them. Time checks compare against Timestamp.serverTime() on
 * every call, so each result reflects the current moment rather than a cached value. The recording
 * and loading flags are mutable and notify bindings when set, and items sort by start time through
 * compareTo.
 */
package com.cylatra.mobile.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.models.TvChannel;
import com.cylatra.mobile.ui.helpers.TimeDateFormatHelper;
import com.cylatra.mobile.util.Timestamp;
import com.cylatra.mobile.util.TimestampFormatUtils;

import net.zenvevik.fuse.databinding.ObservableViewModel;

public abstract class BaseShowItemViewModel extends ObservableViewModel implements Comparable<BaseShowItemViewModel> {
    private final Context context;
    private final TvChannel channel;
    /**
     * Start time that a non-current show must exceed to be playable; see isPlayable.
     */
    private final long minSeekTimestamp;
    private final boolean canPlay;
    private final TimeDateFormatHelper timeDateFormatHelper;

    private boolean loading;
    private boolean recordingPlanned;
    /**
     * Items are recordable until setRecordable(false) is called.
     */
    private boolean recordable = true;

    public BaseShowItemViewModel(Context context, TvChannel channel, long minSeekTimestamp, boolean canPlay) {
        this.context = context;
        this.channel = channel;
        this.minSeekTimestamp = minSeekTimestamp;
        this.canPlay = canPlay;
        timeDateFormatHelper = new TimeDateFormatHelper(context);
    }

    public abstract long getTeleId();

    protected abstract String getTitleInternal();
    public abstract String getSubtitle();

    public abstract long getImageId();

    public abstract long getStartTime();
    public abstract long getEndTime();

    public TvChannel getChannel() {
        return channel;
    }

    @Bindable
    public SpannableString getTitle() {
        // With a planned recording, two spaces are prepended and an ImageSpan puts a record icon
        // over the first one, leaving a gap before the title.
        if (isRecordingPlanned()) {
            Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_record_small);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            SpannableString ss = new SpannableString("  " + getTitleInternal());
            ss.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } else {
            return new SpannableString(getTitleInternal());
        }
    }

    @Bindable
    public String getImageUrl() {
        // Image ids of zero or below fall back to the placeholder picture.
        return getImageId() > 0
                ? "http://img.tvstream.example/img/253_190/" + getImageId() + ".jpg"
                : "http://img.tvstream.example/img/253_190/nopic.jpg";
    }

    public boolean isFuture() {
        return getStartTime() > Timestamp.serverTime();
    }

    /**
     * A show is current on the interval from start (inclusive) to end (exclusive). When start is
     * not after end, exactly one of isFuture, isNow and isPast holds.
     */
    public boolean isNow() {
        return getStartTime() <= Timestamp.serverTime() && getEndTime() > Timestamp.serverTime();
    }

    public boolean isPast() {
        return getEndTime() <= Timestamp.serverTime();
    }

    /**
     * A current show is always playable. Otherwise the show must have started, canPlay must be
     * true, and its start must be later than minSeekTimestamp. For example, with minSeekTimestamp
     * 1000, a past show starting at 1500 is playable and one starting at 900 is not.
     */
    public boolean isPlayable() {
        return isNow() || (canPlay && getStartTime() > minSeekTimestamp && !isFuture());
    }

    @Bindable
    public boolean isRecordable() {
        return recordable;
    }

    public void setRecordable(boolean recordable) {
        this.recordable = recordable;
        notifyPropertyChanged(BR.recordable);
    }

    @Bindable
    public boolean isRecordingPlanned() {
        return recordingPlanned;
    }

    public void setRecordingPlanned(boolean recordingPlanned) {
        this.recordingPlanned = recordingPlanned;
        notifyPropertyChanged(BR.recordingPlanned);
        // The title is re-notified because getTitle adds the record icon based on this flag.
        notifyPropertyChanged(BR.title);
    }

    public abstract boolean isRecommendation();

    /**
     * Returns the fraction elapsed for a current show; for example, start 100, end 300 and now 150
     * give 50 / 200 = 0.25. Shows that are not current report 1.
     */
    public float getProgressPercent() {
        if (isNow()) {
            long serverTime = Timestamp.serverTime();
            float length = getEndTime() - getStartTime();
            float progress = serverTime - getStartTime();
            return progress / length;
        } else {
            return 1f;
        }
    }

    public String getTimestamp() {
        // For a current show the label is the remaining time (end minus now); otherwise it is the
        // start time.
        if (isNow()) {
            long now = Timestamp.serverTime();
            long diff = getEndTime() - now;
            return context.getString(R.string.show_time_left, TimestampFormatUtils.getHoursMinutesDurationString(diff));
        } else {
            return TimestampFormatUtils.getTimeString(getStartTime());
        }
    }

    @Bindable
    public String getDetails() {
        return timeDateFormatHelper.getTimeDateString(getStartTime(), getEndTime(), channel.getName());
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        this.notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    @Override
    public int compareTo(BaseShowItemViewModel model) {
        // Orders items by ascending start time.
        return (int) (this.getStartTime() - model.getStartTime());
    }
}
