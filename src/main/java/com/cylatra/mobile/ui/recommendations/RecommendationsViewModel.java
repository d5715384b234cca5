/*
 * Holds the state behind the recommendations screen: the channels, a list of days, the recommended
 * shows for the chosen day, and each show's recording state. onCreate reads the account type,
 * listens for recording changes, builds the day list and then starts a chain that runs
 * loadChannels, then loadShows, then refreshRecordingsData. Only the end of that chain clears the
 * loading and working flags. Show lists are cached per day, so returning to a day reuses its list
 * and only refreshes recording state. Recording invalidations are debounced into one refresh, and
 * the delegate is told when a recording would not fit the remaining time.
 */
package com.cylatra.mobile.ui.recommendations;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.models.TvChannel;
import com.cylatra.mobile.playback.StreamSource;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.EpgService;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.UserAccessService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.ui.common.DaySelectionItem;
import com.cylatra.mobile.ui.common.ShowItemViewModel;
import com.cylatra.mobile.util.DebounceRunnable;
import com.cylatra.mobile.util.MultiKeyMap;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class RecommendationsViewModel extends StatefulViewModel implements RecordingsService.Listener {
    /**
     * Window passed to the debounce runnable, so a burst of onRecordingsInvalidated calls leads to
     * a single recordings refresh.
     */
    private static final long DEBOUNCE_TIME_INVALIDATE_RECORDINGS = 500L;

    /**
     * Today plus the three days after it are offered in the picker.
     */
    private static final int DAYS_TO_LOAD = 4;

    private final Context context;
    private final UserService userService;
    private final ChannelsService channelsService;
    private final UserAccessService userAccessService;
    private final EpgService epgService;
    private final StreamVideoPlayer player;
    private final RecordingsService recordingsService;
    private final LoggingService loggingService;
    /**
     * Channels are indexed by both id and group id. The map is only ever replaced as a whole after
     * a full successful load.
     */
    private final MultiKeyMap<String, TvChannel> channelMap = new MultiKeyMap<>();
    private final Map<String, Boolean> timeMachineActivatedChannels = new HashMap<>();
    /**
     * Filled from getMaxSeekTimestamp per channel id and read back through getMinSeekTimestamp,
     * which defaults to 0.
     */
    private final Map<String, Long> channelMinSeekTime = new HashMap<>();
    private final List<DaySelectionItem> days = new ArrayList<>();
    /**
     * Per-day show lists, keyed by the DaySelectionItem instance used as currentDay. Entries are
     * never removed here.
     */
    private final Map<DaySelectionItem, List<ShowItemViewModel>> cachedShows = new HashMap<>();
    /**
     * The bound list. It stays the same instance throughout, and is cleared and refilled on each
     * day change.
     */
    private final List<ShowItemViewModel> shows = new ArrayList<>();
    /**
     * Latest snapshot of recordings. stopRecording looks up recording ids here.
     */
    private final List<RecordedShow> recordedShows = new ArrayList<>();
    private Delegate delegate;
    private Disposable showsDisposable;
    /**
     * Keeps its default of 0 until the account request emits.
     */
    private int accountType;
    private DaySelectionItem currentDay;
    private boolean timeMachineAccess = false;
    private DebounceRunnable recordingsInvalidatedRunnable;


    @Inject
    public RecommendationsViewModel(Context context,
                                    UserService userService,
                                    ChannelsService channelsService,
                                    UserAccessService userAccessService,
                                    EpgService epgService,
                                    StreamVideoPlayer player,
                                    RecordingsService recordingsService,
                                    LoggingService loggingService) {
        this.context = context;
        this.userService = userService;
        this.channelsService = channelsService;
        this.userAccessService = userAccessService;
        this.epgService = epgService;
        this.player = player;
        this.recordingsService = recordingsService;
        this.loggingService = loggingService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        loggingService.logScreenViewEvent("RecommendationsTele");

        // The request is asynchronous, so getAccountType returns 0 until it delivers; errors are
        // only logged.
        userService.getAccount()
                .subscribe(
                        account -> this.accountType = account.getType(),
                        Logger::e);

        recordingsService.addListener(this);

        recordingsInvalidatedRunnable = new DebounceRunnable(DEBOUNCE_TIME_INVALIDATE_RECORDINGS) {
            @Override
            protected void execute() {
                refreshRecordingsData();
            }
        };

        // initDays must run before loadChannels, because loadShows reads currentDay.
        initDays();

        loadChannels();
    }

    @Override
    public void onDestroy() {
        recordingsService.removeListener(this);
        recordingsInvalidatedRunnable.cancel();
        if (showsDisposable != null) {
            showsDisposable.dispose();
        }
        super.onDestroy();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private void initDays() {
        // Add first day
        currentDay = new DaySelectionItem(context, ZonedDateTime.now(), true);
        days.add(currentDay);

        for (int i = 1; i < DAYS_TO_LOAD; i++) {
            // Each day is now() shifted by i days, so every item carries the current time of day,
            // not midnight.
            days.add(new DaySelectionItem(context, ZonedDateTime.now().plusDays(i), false));
        }
    }

    private void loadChannels() {
        // Loading stays on until refreshRecordingsData finishes, or until this chain fails.
        setLoading(true);

        // Channels are collected in a separate map so channelMap is never seen half filled; it is
        // swapped in only on completion.
        final MultiKeyMap<String, TvChannel> tmpChannelMap = new MultiKeyMap<>();

        userAccessService.hasTimeMachineAccess()
                .flatMapObservable(hasAccess -> {
                    this.timeMachineAccess = hasAccess;

                    return channelsService.getTvChannels();
                })
                .doOnNext(tvChannel -> tmpChannelMap.put(tvChannel.getId(), tvChannel.getGroupId(), tvChannel))
                .flatMapSingle(tvChannel -> userAccessService.getMaxSeekTimestamp(tvChannel.getId())
                        .doOnSuccess(timestamp -> channelMinSeekTime.put(tvChannel.getId(), timestamp))
                        .map(timestamp -> tvChannel))
                .flatMapSingle(tvChannel -> userAccessService.isTimeMachineActivated(tvChannel.getId())
                        .doOnSuccess(activated -> timeMachineActivatedChannels.put(tvChannel.getId(), activated)))
                .ignoreElements()
                .subscribe(
                        () -> {
                            channelMap.replaceWith(tmpChannelMap);
                            // The first load uses currentDay, which is today at this point.
                            loadShows(currentDay.getDate().toEpochSecond());
                        },
                        e -> {
                            // On failure channelMap keeps its previous contents, no shows are
                            // loaded, and only the loading flag is cleared.
                            Logger.e(e);
                            setLoading(false);
                        }
                );
    }

    /**
     * ts is currentDay's epoch second. Any fetch still running is disposed first, so an earlier
     * day's result cannot land in the list. On a cache hit the stored list is reused and only
     * recording state is refreshed.
     */
    private void loadShows(long ts) {
        // Working is cleared only inside refreshRecordingsData.
        setWorking(true);

        shows.clear();

        if (showsDisposable != null && !showsDisposable.isDisposed()) {
            showsDisposable.dispose();
            showsDisposable = null;
        }

        if (cachedShows.get(currentDay) != null) {
            shows.addAll(cachedShows.get(currentDay));
            notifyPropertyChanged(BR.shows);
            refreshRecordingsData();
        } else {
            // On a cache miss every channel's EPG is queried by group id on the io scheduler.
            // Recommendations inside the day are kept, wrapped, and sorted by ShowItemViewModel's
            // natural order, then delivered on the main thread.
            showsDisposable = Flowable.fromIterable(channelMap.values())
                    .subscribeOn(Schedulers.io())
                    .flatMap(tvChannel -> epgService.getShowsForChannel(tvChannel.getGroupId(), ts)
                            .filter(Show::isRecommendation)
                            .filter(show -> {
                                // The day window uses the Zurich calendar date of ts. For a ts at
                                // 14:30 Zurich time it runs from 00:00 that day to 00:00 the next
                                // day.
                                LocalDate date = Instant.ofEpochSecond(ts).atZone(ZoneId.of("Europe/Zurich")).toLocalDate();
                                long tmpStart = date.atStartOfDay()
                                        .atZone(ZoneId.of("Europe/Zurich"))
                                        .toEpochSecond();
                                long tmpEnd = date.plus(1, ChronoUnit.DAYS)
                                        .atStartOfDay()
                                        .atZone(ZoneId.of("Europe/Zurich"))
                                        .toEpochSecond();
                                // A show must lie wholly inside the window, so one running from
                                // 23:30 to 00:30 is dropped from both days.
                                return show.getStartTime() >= tmpStart && show.getEndTime() <= tmpEnd;
                            })
                            .map(show -> new ShowItemViewModel(context, show, tvChannel, getMinSeekTimestamp(tvChannel.getId()), timeMachineAccess)))
                    .toSortedList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            list -> {
                                shows.addAll(list);
                                // The cache entry is stored under currentDay; a day change would
                                // have disposed this subscription, so currentDay still matches.
                                cachedShows.put(currentDay, list);
                                notifyPropertyChanged(BR.shows);
                                refreshRecordingsData();
                            },
                            Logger::e);
        }

    }

    /**
     * Matches each shown item to a recording by tele id. COMPLETED makes an item non-recordable
     * and marks it planned, PLANNED marks it planned and recordable, and any other status leaves
     * it recordable and unplanned. Items with no recording are recordable when they lie in the
     * future, or through the time machine. Both the success and the error path clear the working
     * and loading flags.
     */
    private void refreshRecordingsData() {
        recordingsService.getRecordings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(
                        list -> {
                            recordedShows.clear();
                            recordedShows.addAll(list);
                            for (ShowItemViewModel showItem : shows) {
                                boolean found = false;
                                for (RecordedShow recordedShow : recordedShows) {
                                    if (showItem.getTeleId() == recordedShow.getRecording().getTeleId()) {
                                        showItem.setRecordable(!recordedShow.getRecording().getStatus().equalsIgnoreCase("COMPLETED"));
                                        showItem.setRecordingPlanned(recordedShow.getRecording().getStatus().equalsIgnoreCase("PLANNED") ||
                                                recordedShow.getRecording().getStatus().equalsIgnoreCase("COMPLETED"));
                                        found = true;
                                        break;
                                    }
                                }

                                if (!found) {
                                    // Check if we have timemachine access, if so, check if the channel supports it and is activated
                                    // If both is true, we have timemachine support for that show...
                                    boolean tmSupport = timeMachineAccess && isTimeMachineActivated(showItem.getChannel().getId()) && showItem.getStartTime() > getMinSeekTimestamp(showItem.getChannel().getId());
                                    showItem.setRecordable(showItem.isFuture() || tmSupport);
                                    showItem.setRecordingPlanned(false);
                                }
                            }

                            notifyPropertyChanged(BR.shows);
                            setWorking(false);
                            setLoading(false);
                        },
                        e -> {
                            Logger.e(e);
                            setWorking(false);
                            setLoading(false);
                        }
                );
    }

    /**
     * The time check uses the show's length, end minus start, so start 1200 and end 4800 ask for
     * 3600. On success the item is marked planned, and every branch clears the item's loading
     * flag.
     */
    public void startRecording(ShowItemViewModel showItem, boolean originalAudio) {
        recordingsService.hasRecordingTime(showItem.getEndTime() - showItem.getStartTime())
                .subscribe(
                        canRecord -> {
                            if (canRecord) {
                                recordingsService.addRecording(showItem.getTeleId(), originalAudio)
                                        .subscribe(
                                                () -> {
                                                    showItem.setRecordingPlanned(true);
                                                    showItem.setLoading(false);
                                                },
                                                e -> {
                                                    Logger.e(e);
                                                    showItem.setLoading(false);
                                                });
                            } else {
                                // When time is short and no view is attached, only the loading
                                // flag is cleared.
                                showItem.setLoading(false);
                                if (delegate != null) {
                                    delegate.onInsufficientRecordingTime();
                                }
                            }
                        },
                        e -> {
                            Logger.e(e);
                            showItem.setLoading(false);
                        }
                );

        showItem.setLoading(true);
    }

    /**
     * Looks up the recording in the last snapshot by tele id and removes the first match. If
     * nothing matches, no removal is requested and loading is simply cleared.
     */
    public void stopRecording(ShowItemViewModel showItem) {
        boolean found = false;
        showItem.setLoading(true);

        for (RecordedShow show : recordedShows) {
            if (show.getRecording().getTeleId() == showItem.getTeleId()) {
                recordingsService.removeRecording(show.getRecording().getId(), true)
                        .subscribe(
                                () -> {
                                    showItem.setRecordingPlanned(false);
                                    showItem.setLoading(false);
                                },
                                e -> {
                                    Logger.e(e);
                                    showItem.setLoading(false);
                                });
                found = true;
                break;
            }
        }

        if (!found) {
            showItem.setLoading(false);
        }
    }

    /**
     * With time machine access playback starts at the show's start time; otherwise the channel
     * plays live.
     */
    public void play(ShowItemViewModel item) {
        StreamSource channelSource = channelsService.obtainChannelSource(item.getChannel());
        player.setSource(channelSource);
        if (timeMachineAccess) {
            player.playAt(item.getStartTime());
        } else {
            player.playLive();
        }
    }

    public void setDay(DaySelectionItem day) {
        // Picking the day already shown does nothing, so the cache lookup and recordings refresh
        // are skipped.
        if (day.getDate().equals(currentDay.getDate())) {
            return;
        }

        currentDay = day;

        // Selection flags are reset on every day, so exactly the items whose date equals the new
        // day end up selected.
        for (DaySelectionItem item : days) {
            item.setSelected(item.getDate().equals(currentDay.getDate()));
        }

        loadShows(currentDay.getDate().toEpochSecond());
    }

    private long getMinSeekTimestamp(String channelId) {
        Long minSeek = channelMinSeekTime.get(channelId);
        // Unknown channels give 0, so any positive start time passes the time machine check in
        // refreshRecordingsData.
        return minSeek == null ? 0 : minSeek;
    }

    private boolean isTimeMachineActivated(String channelId) {
        Boolean activated = timeMachineActivatedChannels.get(channelId);
        // Channels with no stored flag count as not activated.
        return activated == null ? false : activated;
    }

    /**
     * Returns the live list; the controller copies it before handing it to the popup.
     */
    public List<DaySelectionItem> getDays() {
        return days;
    }

    @Bindable
    public List<ShowItemViewModel> getShows() {
        return shows;
    }

    public int getAccountType() {
        return accountType;
    }

    @Override
    public void onRecordingsInvalidated() {
        // Each invalidation restarts the debounce, so a burst of them leads to one
        // refreshRecordingsData.
        recordingsInvalidatedRunnable.run();
    }

    /**
     * Implemented by the controller; callbacks are skipped while no delegate is set.
     */
    interface Delegate {
        void onInsufficientRecordingTime();
    }
}
