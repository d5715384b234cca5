/*
 * Holds the display state of one recommendation card for data binding. The wrapped Recommendation
 * supplies start and end times, which the time helpers treat as epoch seconds and compare with the
 * device clock. Flags such as planned, recorded, locked and the record-button states are set from
 * outside, and most setters announce the change to bound views through notifyPropertyChanged. The
 * formatted strings, background color and genre are plain values with no change notification; they
 * are filled in once while the item is built.
 */
package com.cylatra.mobile.ui.recommendations2;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.Recommendation;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import java.util.Date;

public class RecommendationItemViewModel extends StatefulViewModel {

    @Bindable
    private String channelLogoUrl;

    /**
     * The duration, start and end strings have setters that send no change notification, so a view
     * sees only the values present when it binds.
     */
    private String durationString;

    private String startTimeString;

    private String endTimeString;

    /**
     * ARGB color taken from the genre color map; it is 0x00000000, fully transparent, when the
     * parent genre has no entry.
     */
    private int backgroundColor;

    @Bindable
    private boolean isPlanned = false;

    @Bindable
    private boolean isRecorded = false;

    @Bindable
    private boolean isLocked = false;

    @Bindable
    private boolean isRecordGreen = false;

    @Bindable
    private boolean isRecordBig = false;

    @Bindable
    private boolean isSoon = false;

    @Bindable
    private boolean isLastPlayable = false;

    @Bindable
    private boolean isRecordButtonProcessing = false;

    @Bindable
    private boolean isBigRecordButtonProcessing = false;

    /**
     * Source of every time check below; its start and end times are in seconds, as the comparisons
     * with Date milliseconds divided by 1000 show.
     */
    private Recommendation recommendation;
    private String genre;


    RecommendationItemViewModel(Recommendation recommendation) {
        this.recommendation = recommendation;
    }

    public String getStartTimeString() {
        return startTimeString;
    }

    public void setStartTimeString(String startTimeString) {
        this.startTimeString = startTimeString;
    }

    public String getEndTimeString() {
        return endTimeString;
    }

    public void setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
    }

    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }

    public String getChannelLogoUrl() {
        return channelLogoUrl;
    }

    public void setChannelLogoUrl(String channelLogoUrl) {
        this.channelLogoUrl = channelLogoUrl;
        notifyPropertyChanged(BR.channelLogoUrl);
    }

    public String getDurationString() {
        return durationString;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
        notifyPropertyChanged(BR.isLocked);
    }

    public boolean isRecordGreen() {
        return isRecordGreen;
    }

    public void setRecordGreen(boolean recordGreen) {
        isRecordGreen = recordGreen;
        notifyPropertyChanged(BR.isRecordGreen);
    }

    public boolean isRecordBig() {
        return isRecordBig;
    }

    public void setRecordBig(boolean recordBig) {
        isRecordBig = recordBig;
        notifyPropertyChanged(BR.isRecordBig);
    }

    public boolean isLastPlayable() {
        return isLastPlayable;
    }

    public void setLastPlayable(boolean lastPlayable) {
        isLastPlayable = lastPlayable;
    }

    public boolean isRecordButtonProcessing() {
        return isRecordButtonProcessing;
    }

    public void setRecordButtonProcessing(boolean recordButtonProcessing) {
        isRecordButtonProcessing = recordButtonProcessing;
        notifyPropertyChanged(BR.isRecordButtonProcessing);
    }

    public boolean isBigRecordButtonProcessing() {
        return isBigRecordButtonProcessing;
    }

    public void setBigRecordButtonProcessing(boolean recordButtonProcessing) {
        isBigRecordButtonProcessing = recordButtonProcessing;
        notifyPropertyChanged(BR.isBigRecordButtonProcessing);
    }

    public boolean isSoon() {
        return isSoon;
    }

    public void setSoon(boolean soon) {
        isSoon = soon;
        notifyPropertyChanged(BR.isSoon);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    @Bindable
    public boolean isPlanned() {
        return isPlanned;
    }

    public void setPlanned(boolean planned) {
        isPlanned = planned;
        notifyPropertyChanged(BR.planned);
    }

    public boolean isRecorded() {
        return isRecorded;
    }

    public void setRecorded(boolean recorded) {
        isRecorded = recorded;
        notifyPropertyChanged(BR.isRecorded);
    }

    public Recommendation getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(Recommendation recommendation) {
        this.recommendation = recommendation;
    }

    /**
     * True when the recommendation carries a tele-recommendation.
     */
    @Bindable
    public boolean isTeleRecommendation() {
        return this.recommendation.getTeleRecommendation() != null;
    }

    /**
     * Uses a half-open interval: with start 100 and end 200, a timestamp of 100 gives true and 200
     * gives false.
     */
    public boolean isRunningAt(long timestamp) {
        return timestamp >= recommendation.getStartTime() && timestamp < recommendation.getEndTime();
    }

    /**
     * Uses the same half-open check as isRunningAt, applied to the device clock converted to
     * seconds.
     */
    public boolean isNow() {
        long now = new Date().getTime() / 1000;
        return now >= recommendation.getStartTime() && now < recommendation.getEndTime();
    }

    /**
     * Scales the end time to milliseconds before comparing, so the result turns true only after
     * the last millisecond of the end second.
     */
    public boolean isEnded() {
        return new Date().getTime() > recommendation.getEndTime() * 1000;
    }

    /**
     * Returns the length in seconds; a show from 1000 to 4600 gives 3600.
     */
    public int getDuration() {
        return (int) (recommendation.getEndTime() - recommendation.getStartTime());
    }

    /**
     * Returns the seconds elapsed since the start by the device clock; before the show starts the
     * value is negative.
     */
    public int getCurrentTime() {
        return (int) ((new Date().getTime() / 1000) - recommendation.getStartTime());
    }

    /**
     * Both methods drive the inherited loading state; the record toggles wrap each request in
     * them.
     */
    public void startLoading() {
        setLoading(true);
    }

    public void stopLoading() {
        setLoading(false);
    }
}
