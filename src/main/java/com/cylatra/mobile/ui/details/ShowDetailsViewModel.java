/*
 * Backs the show details screen with bindable fields. loadShowData runs one reactive chain: banner
 * ad options, the EPG show, time-machine access, the TV channel whose group matches the show, that
 * channel's time-machine state and seek limit, and any existing recording. Each step stores fields
 * that later steps read. loadShowMetadata then fetches the logo, favorite and like state, category
 * and image, announces all properties at once and clears the loading flag. Favorite, like and
 * recording actions update state through the services and notify only the property they change. A
 * recordings listener, added in onCreate and removed in onDestroy, refreshes planned and recorded
 * whenever recordings are invalidated.
 */
package com.cylatra.mobile.ui.details;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.models.Channel;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.models.ads.BannerAdOptions;
import com.cylatra.mobile.playback.StreamSource;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.services.AdsService;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.EpgService;
import com.cylatra.mobile.services.FavoritesService;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.UserAccessService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.ui.helpers.TimeDateFormatHelper;
import com.cylatra.mobile.util.Timestamp;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class ShowDetailsViewModel extends StatefulViewModel implements RecordingsService.Listener {

    /**
     * Set through setDelegate; startRecording calls it only when the recording-time check answers
     * false and a delegate is present.
     */
    interface Delegate {
        void onInsufficientRecordingTime();
    }

    private Delegate delegate;
    private Show show;
    private RecordedShow recordedShow;
    /**
     * -1 means no show is loaded. loadShowData compares against this value to skip a repeat load
     * of the same id, and resets it to -1 on failure so a retry with that id runs again.
     */
    private long showTeleId = -1;
    private BannerAdOptions adOptions;

    private String title;
    private String subtitle;
    private String description;
    private String category;
    private String bottomText;
    private String imageUrl;
    private String channelName;
    private String channelLogoUrl;
    private Channel channel;
    private boolean favorite;
    private boolean liked;
    private boolean playablePast;
    private boolean recordable;
    private boolean planned;
    private boolean recommendation;
    private boolean recorded;
    private boolean premium;
    private boolean channelSupportsOriginalAudio;
    private boolean timeMachineActivatedForChannel;
    /**
     * Filled asynchronously in onCreate from the user account. It stays 0 until that call
     * succeeds, and stays 0 for good if the call fails, because the error is only logged.
     */
    private int accountType;

    private final Context context;
    private final UserService userService;
    private final EpgService epgService;
    private final ChannelsService channelsService;
    private final UserAccessService userAccessService;
    private final StreamVideoPlayer player;
    private final AdsService adsService;
    private final FavoritesService favoritesService;
    private final RecordingsService recordingsService;
    private final TimeDateFormatHelper timeDateFormatHelper;
    private final LoggingService loggingService;

    @Inject
    public ShowDetailsViewModel(
            Context context, UserService userService, EpgService epgService,
            ChannelsService channelsService, UserAccessService userAccessService,
            StreamVideoPlayer player, AdsService adsService,
            FavoritesService favoritesService, RecordingsService recordingsService,
            LoggingService loggingService)
    {
        this.context = context;
        this.userService = userService;
        this.epgService = epgService;
        this.channelsService = channelsService;
        this.userAccessService = userAccessService;
        this.player = player;
        this.adsService = adsService;
        this.favoritesService = favoritesService;
        this.recordingsService = recordingsService;
        this.timeDateFormatHelper = new TimeDateFormatHelper(context);
        this.loggingService = loggingService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        loggingService.logScreenViewEvent("ShowDetails");
        recordingsService.addListener(this);
        userService.getAccount()
                .subscribe(account -> accountType = account.getType(),
                        Logger::e);
    }

    @Override
    public void onDestroy() {
        recordingsService.removeListener(this);
        super.onDestroy();
    }

    /**
     * The chain order matters. show must be set before the channel filter reads its channel group
     * id, and channel must be set before the time-machine calls use channel.getId().
     */
    public void loadShowData(long showTeleId) {
        // A second call with the same id does nothing, even while the first load is still running.
        if (this.showTeleId != showTeleId) {
            this.showTeleId = showTeleId;
            setLoading(true);
            // Alias used only for the onComplete method reference at the end of the chain.
            ShowDetailsViewModel model = this;
            adsService.getBannerAdOptions(AdsService.BANNER_AD_LOCATION_SHOW_DETAILS)
                    .flatMapMaybe(adOptions -> {
                        this.adOptions = adOptions;
                        return epgService.getShowByTeleId(showTeleId);
                    })
                    .flatMapSingle(show -> {
                        this.show = show;
                        title = show.getTitle();
                        subtitle = show.getSubtitle();
                        description = show.getDescription();
                        recommendation = show.isRecommendation();
                        return userAccessService.hasTimeMachineAccess();
                    })
                    .flatMap(hasPremium -> {
                        // hasTimeMachineAccess decides premium, and premium switches between the
                        // two recordability rules below.
                        premium = hasPremium;
                        // The channel match ignores case. firstOrError fails the chain when no
                        // channel matches, which ends in the error handler below.
                        return channelsService.getTvChannels()
                                .filter(channel -> channel.getGroupId().equalsIgnoreCase(show.getChannelGroupId()))
                                .firstOrError();
                    })
                    .flatMap(channel -> {
                        this.channel = channel;
                        channelName = channel.getName();
                        // Start and end times plus the channel name, exposed through getDetails.
                        bottomText = timeDateFormatHelper.getTimeDateString(
                                show.getStartTime(), show.getEndTime(), channel.getName());
                        channelSupportsOriginalAudio = channel.supportsOriginalAudio();
                        return userAccessService.isTimeMachineActivated(channel.getId());
                    })
                    .flatMap(timeMachineActivated -> {
                        timeMachineActivatedForChannel = timeMachineActivated;
                        return userAccessService.getMaxSeekTimestamp(channel.getId());
                    })
                    .flatMapMaybe(maxSeekTimestamp -> {
                        // Example with premium and time machine active on the channel: start 1000,
                        // server time 5000, maxSeekTimestamp 800 gives future false, playablePast
                        // true and recordable true; with maxSeekTimestamp 1200 both are false.
                        // Without premium only future shows are recordable, and playablePast keeps
                        // its previous value.
                        boolean future = show.getStartTime() > Timestamp.serverTime();
                        if (premium) {
                            playablePast = !future && timeMachineActivatedForChannel && show.getStartTime() > maxSeekTimestamp;
                            // Past shows can only be recorded while still inside the time machine window
                            recordable = future || (timeMachineActivatedForChannel && show.getStartTime() > maxSeekTimestamp);
                        } else {
                            recordable = future;
                        }
                        // onErrorComplete turns a failed lookup into an empty result. The chain
                        // then finishes through onComplete, which is loadShowMetadata, and
                        // recordedShow, planned and recorded are left as they were.
                        return recordingsService.getRecordedShowByTeleId(show.getTeleId()).onErrorComplete();
                    })
                    .subscribe(recordedShow -> {
                        this.recordedShow = recordedShow;
                        // The status is compared ignoring case. Any status other than PLANNED or
                        // COMPLETED leaves both flags false.
                        planned = recordedShow != null && recordedShow.getRecording().getStatus().equalsIgnoreCase("PLANNED");
                        recorded = recordedShow != null && recordedShow.getRecording().getStatus().equalsIgnoreCase("COMPLETED");
                        // This success path and the empty completion both continue into
                        // loadShowMetadata, so the metadata loads whether or not a recording
                        // exists.
                        loadShowMetadata();
                    }, throwable -> {
                        Logger.e(throwable);
                        // Clearing the id lets a later call with the same id reload instead of
                        // being skipped.
                        this.showTeleId = -1;
                        setLoading(false);
                    }, model::loadShowMetadata);
        }
    }

    /**
     * Requires show and channel from loadShowData. The lookups run one after another via andThen,
     * and each one turns its own error into completion, so one failure never stops the rest. Logo
     * errors are not logged. This method only ever sets favorite and liked to true. The image step
     * notifies imageUrl itself and falls back to an empty string on error.
     */
    private void loadShowMetadata() {
        channelsService.getChannelLogo(channel.getId())
                .doOnSuccess(channelLogoUrl -> this.channelLogoUrl = channelLogoUrl)
                .ignoreElement().onErrorComplete()
                .andThen(favoritesService.getFavoriteShow(show.getTeleId())
                        .doOnSuccess(show -> favorite = true)
                        .doOnError(throwable -> Logger.e(throwable))
                        .toObservable()
                        .ignoreElements().onErrorComplete())
                .andThen(favoritesService.getLikedShow(show.getTeleId())
                        .doOnSuccess(show -> liked = true)
                        .doOnError(throwable -> Logger.e(throwable))
                        .toObservable()
                        .ignoreElements()
                        .onErrorComplete())
                .andThen(epgService.getShowCategory(show.getCategoryId())
                        .doOnSuccess(category -> this.category = category.getDescription())
                        .doOnError(throwable -> Logger.e(throwable))
                        .ignoreElement()
                        .onErrorComplete())
                .andThen(epgService.getShowImageUrl(show.getImageId())
                        .doOnSuccess(imageUrl -> {
                            this.imageUrl = imageUrl;
                            notifyPropertyChanged(BR.imageUrl);
                        })
                        .doOnError(e -> {
                            Logger.e(e);
                            imageUrl = "";
                            notifyPropertyChanged(BR.imageUrl);
                        })
                        .toCompletable()
                        .onErrorComplete())
                .onErrorComplete()
                .subscribe(() -> {
                    // None of the earlier field writes sent notifications, so BR._all refreshes
                    // every binding once all the lookups have finished.
                    notifyPropertyChanged(BR._all);
                    setLoading(false);
                });
    }

    /**
     * Chooses remove or add from the cached flag. The flag flips and notifies only after the
     * service completes, so on failure it keeps its old value.
     */
    public void updateFavorite() {
        if (favorite) {
            favoritesService.removeFavorite(show.getTeleId(), true).subscribe(() -> {
                favorite = false;
                notifyPropertyChanged(BR.favorite);
            }, throwable -> Logger.e(throwable));
        } else {
            favoritesService.addFavorite(show.getTeleId(), true).subscribe(() -> {
                favorite = true;
                notifyPropertyChanged(BR.favorite);
            }, throwable -> Logger.e(throwable));
        }
    }

    /**
     * Same toggle as updateFavorite, applied to the like state.
     */
    public void updateLiked() {
        if (liked) {
            favoritesService.removeLike(show.getTeleId(), true).subscribe(() -> {
                liked = false;
                notifyPropertyChanged(BR.liked);
            }, throwable -> Logger.e(throwable));
        } else {
            favoritesService.addLike(show.getTeleId(), true).subscribe(() -> {
                liked = true;
                notifyPropertyChanged(BR.liked);
            }, throwable -> Logger.e(throwable));
        }
    }

    /**
     * Asks for quota equal to the show's length in timestamp units; for example, start 1000 and
     * end 4600 requests 3600. The recording is added only after the check passes, and planned is
     * set only when the add succeeds.
     */
    public void startRecording(boolean originalAudio) {
        recordingsService.hasRecordingTime(show.getEndTime() - show.getStartTime())
                .subscribe(hasTime -> {
                    if (hasTime) {
                        recordingsService.addRecording(show.getTeleId(), originalAudio)
                                .subscribe(() -> {
                                    planned = true;
                                    notifyPropertyChanged(BR.planned);
                                }, throwable -> Logger.e(throwable));
                    } else if (delegate != null) {
                        delegate.onInsufficientRecordingTime();
                    }
                }, throwable -> Logger.e(throwable));
    }

    /**
     * Does nothing until a recorded show is known, since the id to remove comes from recordedShow.
     */
    public void stopRecording() {
        if (recordedShow != null) {
            recordingsService.removeRecording(recordedShow.getRecording().getId(), true)
                    .subscribe(() -> {
                        planned = false;
                        notifyPropertyChanged(BR.planned);
                    }, throwable -> Logger.e(throwable));
        }
    }

    public boolean channelSupportsOriginalAudio() {
        return channelSupportsOriginalAudio;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getSubtitle() {
        return subtitle;
    }

    @Bindable
    public String getCategory() {
        return category;
    }

    @Bindable
    public String getDetails() {
        return bottomText;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    @Bindable
    public String getChannelLogoUrl() {
        return channelLogoUrl;
    }

    @Bindable
    public String getChannelName() {
        return channelName;
    }

    @Bindable
    public boolean isFavorite() {
        return favorite;
    }

    @Bindable
    public boolean isRecommendation() {
        return recommendation;
    }

    @Bindable
    public boolean isLiked() {
        return liked;
    }

    @Bindable
    public boolean isPlayablePast() {
        return playablePast;
    }

    @Bindable
    public boolean isRecordable() {
        return recordable;
    }

    @Bindable
    public boolean isPlanned() {
        return planned;
    }

    @Bindable
    public boolean isRecorded() {
        return recorded;
    }

    @Bindable
    public boolean isPremium() {
        return premium;
    }

    public int getAccountType() {
        return accountType;
    }

    /**
     * Live means the start is inclusive and the end exclusive against server time.
     */
    public boolean isLive() {
        return show != null && show.getStartTime() <= Timestamp.serverTime() && show.getEndTime() > Timestamp.serverTime();
    }

    /**
     * Only the start time is compared, so a show that is live right now also counts as past.
     */
    public boolean isPast() {
        return show != null && Timestamp.serverTime() > show.getStartTime();
    }

    public boolean isFuture() {
        return show != null && show.getStartTime() > Timestamp.serverTime();
    }

    /**
     * Live shows get a label that includes the channel name; other loaded shows get the plain play
     * label.
     */
    public String getPlayText() {
        if (show == null) {
            return "";
        }
        boolean live = isLive();
        return live ? context.getString(R.string.action_play_live_with_channel_name, channelName) : context.getString(R.string.action_play);
    }

    public BannerAdOptions getAdOptions() {
        return adOptions;
    }

    /**
     * Needs channel and show from a completed load. atShowStart seeks to the show's start time;
     * otherwise playback goes to the live edge.
     */
    public void play(boolean atShowStart) {
        StreamSource source = channelsService.obtainChannelSource(channel);
        player.setSource(source);
        if (atShowStart) {
            player.playAt(show.getStartTime());
        } else {
            player.playLive();
        }
    }

    @Override
    public void onRecordingsInvalidated() {
        // Invalidations that arrive before a show has loaded have nothing to refresh.
        if (show == null) {
            return;
        }
        // Unlike the initial load, this notifies planned and recorded one at a time. An error here
        // is only logged, so the flags and recordedShow keep their values.
        recordingsService.getRecordedShowByTeleId(show.getTeleId()).subscribe(recordedShow -> {
            this.recordedShow = recordedShow;
            planned = recordedShow != null && recordedShow.getRecording().getStatus().equalsIgnoreCase("PLANNED");
            notifyPropertyChanged(BR.planned);
            recorded = recordedShow != null && recordedShow.getRecording().getStatus().equalsIgnoreCase("COMPLETED");
            notifyPropertyChanged(BR.recorded);
        }, throwable -> Logger.e(throwable));
    }

}
