/*
 * Backs a replay screen for one channel: it builds a strip of fifteen day labels, loads the
 * channel's shows across those days, marks which shows can be recorded or are already planned, and
 * lets the screen play, record or cancel. onCreate must run first, because it registers the
 * recordings listener, creates the debounce runnable and fills the day map. setChannel then chains
 * the access checks, the channel lookup, show loading, logo loading and finally
 * refreshRecordingsData, which ends the loading state. Later recording changes re-run that refresh
 * through a debounce, so bursts of changes cause one reload.
 */
package com.cylatra.mobile.ui.timemachine;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.models.RecordedShow;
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
import com.cylatra.mobile.ui.common.ShowItemViewModel;
import com.cylatra.mobile.util.DebounceRunnable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class TimeMachineViewModel extends StatefulViewModel implements RecordingsService.Listener {

    interface Delegate {
        void onInsufficientRecordingTime();
    }

    /**
     * Today lands at day index DAYS_IN_PAST, because six dated labels plus "yesterday" come before
     * it.
     */
    private static final int DAYS_IN_PAST = 7;
    private static final int DAYS_IN_FUTURE = 7;
    /**
     * Window given to DebounceRunnable; further invalidations inside it are folded into a single
     * refresh.
     */
    private static final long DEBOUNCE_TIME_INVALIDATE_RECORDINGS = 500;

    private final Context context;
    private final UserService userService;
    private final ChannelsService channelsService;
    private final EpgService epgService;
    private final StreamVideoPlayer player;
    private final UserAccessService userAccessService;
    private final RecordingsService recordingsService;
    private final LoggingService loggingService;

    private Delegate delegate;

    private TvChannel currentChannel;
    private String currentChannelId;
    /**
     * Maps each day label to the 5:00 Zurich start of that day; insertion order is relied on by
     * every index helper below.
     */
    private final Map<String, Instant> days = new LinkedHashMap<>();
    private final List<ShowItemViewModel> shows = new ArrayList<>();
    private final List<RecordedShow> recordedShows = new ArrayList<>();
    private String channelLogo;
    /**
     * First future show in sorted order, set only while it is still null.
     */
    private ShowItemViewModel nextShow;
    private DebounceRunnable recordingsInvalidatedRunnable;
    /**
     * Filled from getMaxSeekTimestamp in setChannel and compared with show start times to decide
     * whether a past show is still recordable.
     */
    private long minSeekTimestamp;
    private boolean seekEnabled;
    private boolean timeMachineActivated = false;

    private int accountType;

    @Inject
    public TimeMachineViewModel(
            Context context,
            UserService userService,
            ChannelsService channelsService,
            EpgService epgService,
            StreamVideoPlayer player,
            UserAccessService userAccessService,
            RecordingsService recordingsService,
            LoggingService loggingService) {
        this.context = context;
        this.userService = userService;
        this.channelsService = channelsService;
        this.epgService = epgService;
        this.player = player;
        this.userAccessService = userAccessService;
        this.recordingsService = recordingsService;
        this.loggingService = loggingService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        loggingService.logScreenViewEvent("Replay");

        // Stored asynchronously, so getAccountType returns 0 until the account arrives.
        userService.getAccount()
                .subscribe(account -> accountType = account.getType(), Logger::e);

        recordingsService.addListener(this);

        recordingsInvalidatedRunnable = new DebounceRunnable(DEBOUNCE_TIME_INVALIDATE_RECORDINGS) {
            @Override
            protected void execute() {
                refreshRecordingsData();
            }
        };

        setupDays();
    }

    @Override
    public void onDestroy() {
        recordingsService.removeListener(this);
        recordingsInvalidatedRunnable.cancel();

        super.onDestroy();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private void setupDays() {

        days.clear();

        // Starts seven days back; LocalDate.now() uses the device zone while the 5:00 start is
        // pinned to Zurich time.
        ZonedDateTime day = LocalDate.now().minusDays(DAYS_IN_PAST)
                .atTime(5, 0) // Each day starts at 5:00
                .atZone(ZoneId.of("Europe/Zurich"));

        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("EEE d.MM", Locale.getDefault());

        // Six iterations cover seven days back to two days back, so the next put uses the day
        // before today: 6 + yesterday + today + tomorrow + 6 = 15 labels, with today at index 7.
        for (int i = 0; i < DAYS_IN_PAST - 1; i++) {
            days.put(day.format(dateFormatter), day.toInstant());
            day = day.plusDays(1);
        }
        days.put(context.getString(R.string.yesterday), day.toInstant());

        day = day.plusDays(1);
        days.put(context.getString(R.string.today), day.toInstant());

        day = day.plusDays(1);
        days.put(context.getString(R.string.tomorrow), day.toInstant());

        for (int i = 0; i < DAYS_IN_FUTURE - 1; i++) {
            day = day.plusDays(1);
            days.put(day.format(dateFormatter), day.toInstant());
        }

        notifyPropertyChanged(BR.days);
    }

    public void setChannel(String channelId) {
        // Re-selecting the loaded channel does nothing; the error and empty handlers reset
        // currentChannelId so the same id can be retried.
        if (channelId.equals(currentChannelId)) {
            return;
        }
        setLoading(true);
        currentChannelId = channelId;
        // Each doOnSuccess stores one access value before the next call, and the flatMap arguments
        // themselves are ignored. If the channel is not found the Maybe completes empty and the
        // third handler runs. Loading stays on after success until loadShows or
        // refreshRecordingsData clears it.
        userAccessService.getMaxSeekTimestamp(channelId)
                .doOnSuccess(value -> minSeekTimestamp = value)
                .flatMap(seekTimestamp -> userAccessService.hasTimeMachineAccess())
                .doOnSuccess(value -> seekEnabled = value)
                .flatMap(hasAccess -> userAccessService.isTimeMachineActivated(channelId))
                .doOnSuccess(value -> timeMachineActivated = value)
                .flatMapMaybe(active -> channelsService.getTvChannelById(channelId))
                .subscribe(channel -> {
                    currentChannel = channel;
                    loadShows(channel);
                    loadLogo(channel);
                }, e -> {
                    Logger.e(e);
                    currentChannelId = null;
                    setLoading(false);
                }, () -> {
                    currentChannelId = null;
                    setLoading(false);
                });
    }

    private void loadLogo(TvChannel channel) {
        channelsService.getChannelLogo(channel.getId())
                .subscribe(logo -> {
                    channelLogo = logo;
                    notifyPropertyChanged(BR.channelLogo);
                }, Logger::e);
    }

    /**
     * Uses minSeekTimestamp and seekEnabled, so it must run after setChannel has stored them.
     * toSortedList orders the shows by ShowItemViewModel's own ordering before doOnNext, which
     * makes nextShow the earliest future show.
     */
    private void loadShows(TvChannel channel) {
        epgService.loadShowsForChannel(channel.getGroupId(), days.values())
                .map(show -> new ShowItemViewModel(context, show, channel, minSeekTimestamp, seekEnabled))
                .toSortedList()
                .flatMapObservable(Observable::fromIterable)
                .doOnNext(show -> {
                    if (nextShow == null && show.isFuture()) {
                        nextShow = show;
                    }
                })
                .toList()
                .subscribe(list -> {
                    shows.clear();
                    shows.addAll(list);

                    // Recording flags are applied only after the show list is replaced, since the
                    // refresh walks shows.
                    refreshRecordingsData();
                }, e -> {
                    Logger.e("Epg", e);
                    setLoading(false);
                });
    }

    @Bindable
    public List<ShowItemViewModel> getShows() {
        return shows;
    }

    @Bindable
    public Collection<String> getDays() {
        return days.keySet();
    }

    public int getDayIndexForNow() {
        return DAYS_IN_PAST;
    }

    @Bindable
    public String getChannelLogo() {
        return channelLogo;
    }

    public ShowItemViewModel getNextShow() {
        return nextShow;
    }

    public boolean isSeekEnabled() {
        return seekEnabled;
    }

    public int getAccountType() {
        return accountType;
    }

    /**
     * Returns the first show marked as running now, or -1 when none is.
     */
    public int getShowIndexForNow() {
        for (int i = 0; i < shows.size(); i++) {
            if (shows.get(i).isNow()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Playback always uses currentChannel and starts at the show's start time rather than at the
     * present moment.
     */
    public void play(ShowItemViewModel show) {
        StreamSource source = channelsService.obtainChannelSource(currentChannel);
        player.setSource(source);
        player.playAt(show.getStartTime());
    }

    /**
     * Returns the index of the last day start at or before the show start. Example: a start
     * between the first and second day starts passes the first check (i becomes 0), then fails the
     * second, so it returns 0; a start before the first day gives -1; a start after the last gives
     * 14.
     */
    public int getDayIndexForShow(ShowItemViewModel show) {
        int i = -1;
        for (Instant instant : days.values()) {
            if (show.getStartTime() < instant.getEpochSecond()) {
                return i;
            }
            i++;
        }
        return i;
    }

    /**
     * Today defers to the running show; other days return the first show starting strictly after
     * that day's 5:00 start, or -1. An index outside 0–14 throws from ArrayList.get.
     */
    public int getShowIndexForDay(int dayIndex) {
        if (dayIndex == getDayIndexForNow()) {
            return getShowIndexForNow();
        }

        long dayStartTime = new ArrayList<>(days.values()).get(dayIndex).getEpochSecond();
        for (int i = 0; i < shows.size(); i++) {
            if (shows.get(i).getStartTime() > dayStartTime) {
                return i;
            }
        }
        return -1;
    }

    public void startRecording(ShowItemViewModel show, boolean originalAudio) {
        show.setLoading(true);

        // The needed time is the show length, end minus start, in the units the show model uses.
        recordingsService.hasRecordingTime(show.getEndTime() - show.getStartTime())
                .subscribe(hasRecordingTime -> {

                    if (hasRecordingTime) {

                        // The show is marked planned only after the service confirms the add; on
                        // insufficient time the delegate, if any, is told instead.
                        recordingsService.addRecording(show.getTeleId(), originalAudio)
                                .subscribe(() -> {
                                    show.setRecordingPlanned(true);
                                    show.setLoading(false);
                                }, e -> {
                                    Logger.e(e);
                                    show.setLoading(false);
                                });
                    } else {
                        show.setLoading(false);
                        if (delegate != null) {
                            delegate.onInsufficientRecordingTime();
                        }
                    }

                }, e -> {
                    Logger.e(e);
                    show.setLoading(false);
                });
    }

    public void stopRecording(ShowItemViewModel show) {
        show.setLoading(true);

        // Matches on teleId and cancels only the first matching recording; with no match the
        // spinner is cleared at once.
        boolean foundRecordingToStop = false;
        for (RecordedShow recordedShow : recordedShows) {
            if (recordedShow.getRecording().getTeleId() == show.getTeleId()) {
                foundRecordingToStop = true;
                recordingsService.removeRecording(recordedShow.getRecording().getId(), true)
                        .subscribe(() -> {
                            show.setRecordingPlanned(false);
                            show.setLoading(false);
                        }, e -> {
                            Logger.e(e);
                            show.setLoading(false);
                        });
                break;
            }
        }
        if (!foundRecordingToStop) {
            show.setLoading(false);
        }
    }

    /**
     * Recordings are fetched on the io scheduler and applied on the main thread, where the show
     * list is bound.
     */
    private void refreshRecordingsData() {
        recordingsService.getRecordings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(recordings -> {
                    recordedShows.clear();
                    recordedShows.addAll(recordings);
                    for (ShowItemViewModel show : shows) {
                        boolean foundShow = false;
                        for (RecordedShow recordedShow : recordedShows) {
                            // Nested scan over shows and recordings; the first recording with the
                            // same teleId decides the flags.
                            if (show.getTeleId() == recordedShow.getRecording().getTeleId()) {
                                // TimeMachine recorded show found
                                show.setRecordable(!recordedShow.getRecording().getStatus().equalsIgnoreCase("COMPLETED"));
                                show.setRecordingPlanned(recordedShow.getRecording().getStatus().equalsIgnoreCase("PLANNED")
                                    || recordedShow.getRecording().getStatus().equalsIgnoreCase("COMPLETED"));
                                foundShow = true;
                                break;
                            }
                        }
                        if (!foundShow) {
                            // With no recording, a show can be recorded if it is still in the
                            // future, or if replay is activated and it started after
                            // minSeekTimestamp.
                            boolean showIsInTimeMachine = timeMachineActivated && show.getStartTime() > minSeekTimestamp;
                            show.setRecordable(show.isFuture() || showIsInTimeMachine);
                            show.setRecordingPlanned(false);
                        }
                    }
                    notifyPropertyChanged(BR.shows);
                    setLoading(false);
                }, e -> {
                    Logger.e(e);
                    setLoading(false);
                });
    }

    @Override
    public void onRecordingsInvalidated() {
        // Called by RecordingsService; routed through the debounce rather than refreshing
        // directly.
        recordingsInvalidatedRunnable.run();
    }
}
