/*
 * Holds the data for one recording's details screen. Setting a recording id loads the recorded
 * show, copies its fields into properties and notifies the bound view. Separate requests fill in
 * ad options, channel original-audio support and the channel logo. The start and stop actions add
 * or remove the recording and update the planned flag, or call the delegate when recording time is
 * short. Both actions read the loaded show, so they depend on a successful load.
 */
package com.cylatra.mobile.ui.recordings;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.ads.BannerAdOptions;
import com.cylatra.mobile.services.AdsService;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.ui.helpers.TimeDateFormatHelper;

import net.zenvevik.core.util.Logger;

public class RecordingDetailsViewModel extends StatefulViewModel {

    private final RecordingsService recordingsService;
    private final TimeDateFormatHelper timeDateFormatHelper;
    private final AdsService adsService;
    private final ChannelsService channelsService;
    private final LoggingService loggingService;

    /**
     * Set by the controller while its view exists and cleared when the view is destroyed, so
     * callbacks check it for null.
     */
    private Delegate delegate;

    /**
     * Starts at 0, so calling setRecordingId(0) loads nothing.
     */
    private long recordingId;
    private RecordedShow show;

    private boolean planned;
    private boolean recorded;
    private boolean downloaded;

    private String title;
    private String subtitle;
    private String details;
    private String category;
    private String description;
    private String imageUrl;
    private String channelLogoUrl;
    private String channelName;
    /**
     * Filled by its own subscription, so it may still be null when the image URL is announced, or
     * stay null if that request fails.
     */
    private BannerAdOptions adOptions;
    /**
     * Stays false until the matching channel is found.
     */
    private boolean channelSupportsOriginalAudio;

    public RecordingDetailsViewModel(Context context, RecordingsService recordingsService,
                                     AdsService adsService, ChannelsService channelsService,
                                     LoggingService loggingService) {
        this.recordingsService = recordingsService;
        this.adsService = adsService;
        this.channelsService = channelsService;
        this.timeDateFormatHelper = new TimeDateFormatHelper(context);
        this.loggingService = loggingService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        loggingService.logScreenViewEvent("ShowDetailsRecording");
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setRecordingId(long recordingId) {
        // Only a changed id triggers a load. Repeating the same id keeps the current data.
        if (this.recordingId != recordingId) {
            this.recordingId = recordingId;
            loadRecording(recordingId);
        }
    }

    /**
     * Loading is cleared on success, on error and when no such recording is found. On error the
     * failure is logged.
     */
    private void loadRecording(long recordingId) {
        setLoading(true);

        // These three side requests start when the show arrives, before the fields below are set,
        // and each is subscribed independently. Their errors are only logged and do not affect the
        // main result.
        recordingsService.getRecordedShowByRecordingId(recordingId)
                .doOnSuccess(show -> adsService.getBannerAdOptions(AdsService.BANNER_AD_LOCATION_SHOW_DETAILS)
                        .subscribe(adOptions -> this.adOptions = adOptions, Logger::e))
                .doOnSuccess(show -> channelsService.getTvChannels()
                        .filter(channel -> channel.getGroupId().equalsIgnoreCase(show.getRecording().getChannelGroupId()))
                        .firstOrError()
                        .subscribe(channel -> channelSupportsOriginalAudio = channel.supportsOriginalAudio(), Logger::e))
                .doOnSuccess(show -> channelsService
                        .getChannelLogo(show.getRecording().getChannelId())
                        .subscribe(channelLogoUrl -> {
                            this.channelLogoUrl = channelLogoUrl;
                            notifyPropertyChanged(BR.channelLogoUrl);
                        }, Logger::e))
                .subscribe(show -> {
                    this.show = show;
                    this.title = show.getRecording().getTitle();
                    this.subtitle = show.getRecording().getSubtitle();
                    this.category = show.getRecording().getCategory();
                    // The last argument tells the formatter whether the recording is still
                    // planned.
                    this.details = timeDateFormatHelper.getTimeDateString(show.getRecording().getStartTime(), show.getRecording().getEndTime(), show.getRecording().getChannelName(), show.getRecording().getStatus().equalsIgnoreCase("PLANNED"));
                    this.description = show.getRecording().getDescription();
                    this.channelName = show.getRecording().getChannelName();
                    // An empty or null image URL falls back to a fixed placeholder, so imageUrl is
                    // never null after a successful load.
                    this.imageUrl = TextUtils.isEmpty(show.getRecording().getImageUrl()) ? "http://images.example/img/253_190/nopic.jpg" : show.getRecording().getImageUrl();
                    // The URL is announced on its own so the controller's property handler can
                    // start loading the image.
                    notifyPropertyChanged(BR.imageUrl);
                    this.planned = show.getRecording().getStatus().equalsIgnoreCase("PLANNED");
                    this.recorded = show.getRecording().getStatus().equalsIgnoreCase("COMPLETED");
                    this.downloaded = show.isLocal();
                    // Refreshes every binding at once after all fields are set.
                    notifyPropertyChanged(BR._all);
                    setLoading(false);
                }, throwable -> {
                    Logger.e(throwable);
                    setLoading(false);
                }, () -> setLoading(false));
    }

    public void startRecording(boolean withOriginalAudio) {
        // The needed time is end minus start, in the units those values carry; the service decides
        // whether it fits.
        recordingsService.hasRecordingTime(show.getRecording().getEndTime() - show.getRecording().getStartTime())
                .subscribe(hasRecordingTime -> {
                    if (hasRecordingTime) {
                        recordingsService.addRecording(show.getRecording().getTeleId(), withOriginalAudio).subscribe(() -> {
                            // planned is set only after the service confirms the add, so a failed
                            // request leaves the flag as it was.
                            planned = true;
                            notifyPropertyChanged(BR.planned);
                        }, Logger::e);
                    } else if (delegate != null) {
                        delegate.onInsufficientRecordingTime();
                    }
                }, Logger::e);
    }

    public void stopRecording() {
        recordingsService.removeRecording(this.show.getRecording().getId(), true).subscribe(() -> {
            planned = false;
            notifyPropertyChanged(BR.planned);
        }, Logger::e);
    }

    public long getRecordingId() {
        return recordingId;
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    @Bindable
    public String getChannelLogoUrl() {
        return channelLogoUrl;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCategory() {
        return category;
    }

    public String getDetails() {
        return details;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPlanned() {
        return planned;
    }

    public boolean isRecorded() {
        return recorded;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean channelSupportsOriginalAudio() {
        return channelSupportsOriginalAudio;
    }

    public BannerAdOptions getAdOptions() {
        return adOptions;
    }

    /**
     * Implemented by the controller, which shows the upgrade-or-manage dialog when recording time
     * runs out.
     */
    interface Delegate {
        void onInsufficientRecordingTime();
    }
}
