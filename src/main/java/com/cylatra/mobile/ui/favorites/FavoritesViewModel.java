/*
 * Lists the user's favorite shows with their recording state and lets the user delete, record,
 * stop recording or play them. onCreate registers for favorite and recording invalidations and
 * calls loadFavorites. loadFavorites first gathers per-channel time machine data into shared maps,
 * then builds the sorted show list and hands over to refreshRecordingsData, which sets each item's
 * recordable and planned flags and ends loading. A favorites invalidation reloads everything,
 * while a recording invalidation only reruns refreshRecordingsData through a debounce.
 * startRecording, stopRecording and deleteFavorite update single items in place.
 */
package com.cylatra.mobile.ui.favorites;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.TvChannel;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.FavoritesService;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.UserAccessService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.util.DebounceRunnable;
import com.cylatra.mobile.util.MultiKeyMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

/**
 * Favorite shows on the user's TV channels, by start time, with their recording state. A delete
 * shows at once; the list reloads when favorites are invalidated.
 */
public class FavoritesViewModel extends StatefulViewModel implements FavoritesService.Listener, RecordingsService.Listener {
    /**
     * Window given to DebounceRunnable, so that a burst of recording invalidations leads to one
     * recordings refresh.
     */
    private static final long DEBOUNCE_TIME_INVALIDATE_RECORDINGS = 500L;

    /**
     * Called from startRecording when hasRecordingTime answers false; nothing is called if no
     * delegate is set.
     */
    interface Delegate {
        void onInsufficientRecordingTime();
    }

    private final Context context;
    private final ChannelsService channelsService;
    private final FavoritesService favoritesService;
    private final RecordingsService recordingsService;
    private final UserAccessService userAccessService;
    private final StreamVideoPlayer player;
    /**
     * Bound list, kept as the same instance: each load clears and refills it, and
     * refreshRecordingsData changes its items in place.
     */
    private final List<FavoriteShowItemViewModel> shows = new ArrayList<>();
    /**
     * Recordings from the last refresh, searched by findRecordedShow; empty until the first
     * refresh completes, so stopRecording does nothing before then.
     */
    private final List<RecordedShow> recordedShows = new ArrayList<>();
    /**
     * Both maps are keyed by channel id and filled during loadFavorites; a missing entry reads as
     * false here and as 0 in channelMinSeekTime.
     */
    private final Map<String, Boolean> timeMachineActivatedChannels = new HashMap<>();
    private final Map<String, Long> channelMinSeekTime = new HashMap<>();
    private Delegate delegate;
    private Disposable showsDisposable;
    private DebounceRunnable recordingsInvalidatedRunnable;
    /**
     * Set in the first step of loadFavorites and false until that step runs; it is read by item
     * creation, the recordable rule and play.
     */
    private boolean timeMachineAccess;
    private boolean refreshNeeded;

    @Inject
    public FavoritesViewModel(Context context,
                              ChannelsService channelsService,
                              FavoritesService favoritesService,
                              RecordingsService recordingsService,
                              UserAccessService userAccessService,
                              StreamVideoPlayer player) {
        this.context = context;
        this.channelsService = channelsService;
        this.favoritesService = favoritesService;
        this.recordingsService = recordingsService;
        this.userAccessService = userAccessService;
        this.player = player;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        favoritesService.addListener(this);
        recordingsService.addListener(this);
        // onRecordingsInvalidated calls run() on this instance, so it must exist before any
        // invalidation can arrive.
        recordingsInvalidatedRunnable = new DebounceRunnable(DEBOUNCE_TIME_INVALIDATE_RECORDINGS) {
            @Override
            protected void execute() {
                refreshRecordingsData();
            }
        };
        loadFavorites();
    }

    @Override
    public void onDestroy() {
        favoritesService.removeListener(this);
        recordingsService.removeListener(this);
        // Drops a pending debounced refresh so that it cannot run after destroy.
        recordingsInvalidatedRunnable.cancel();
        if (showsDisposable != null) {
            showsDisposable.dispose();
        }
        super.onDestroy();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private void loadFavorites() {
        setLoading(true);
        // Disposing a load that is still running keeps two loads from writing shows and the maps
        // at the same time.
        if (showsDisposable != null) {
            showsDisposable.dispose();
        }

        // Favorites name their channel by id or group id; shows of channels the user lacks are
        // dropped.
        MultiKeyMap<String, TvChannel> channelMap = new MultiKeyMap<>();
        // The favorites are fetched only after every channel has been processed, because
        // ignoreElements completes only then; by that point channelMap holds every channel for the
        // filter and map steps.
        showsDisposable = userAccessService.hasTimeMachineAccess()
                .flatMapObservable(hasAccess -> {
                    // Stored before any channel is fetched, so every item created at the map step
                    // sees the final value.
                    timeMachineAccess = hasAccess;
                    return channelsService.getTvChannels();
                })
                .doOnNext(channel -> channelMap.put(channel.getId(), channel.getGroupId(), channel))
                .flatMapSingle(channel -> userAccessService.getMaxSeekTimestamp(channel.getId())
                        .doOnSuccess(timestamp -> channelMinSeekTime.put(channel.getId(), timestamp))
                        .flatMap(timestamp -> userAccessService.isTimeMachineActivated(channel.getId()))
                        .doOnSuccess(activated -> timeMachineActivatedChannels.put(channel.getId(), activated)))
                .ignoreElements()
                .andThen(favoritesService.getFavorites())
                .filter(show -> channelMap.get(show.getChannelId()) != null)
                .map(show -> {
                    TvChannel channel = channelMap.get(show.getChannelId());
                    // The item receives the timestamp kept for its channel (0 if none) and the
                    // access flag. toSortedList orders the items by their own compareTo.
                    return new FavoriteShowItemViewModel(context, show, channel, getMinSeekTimestamp(channel.getId()), timeMachineAccess);
                })
                .toSortedList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> {
                            shows.clear();
                            shows.addAll(list);
                            // Loading is not cleared here: refreshRecordingsData clears it once
                            // the recording flags are set.
                            notifyPropertyChanged(BR.shows);
                            refreshRecordingsData();
                        },
                        e -> {
                            // On failure the previous list stays shown.
                            Logger.e(e);
                            setLoading(false);
                        });
    }

    /**
     * Same rules as the other show lists: a planned or completed recording marks the show planned,
     * otherwise it is recordable if it lies ahead or can be replayed from the time machine.
     */
    private void refreshRecordingsData() {
        recordingsService.getRecordings()
                .subscribeOn(Schedulers.io())
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> {
                            recordedShows.clear();
                            recordedShows.addAll(list);
                            for (FavoriteShowItemViewModel showItem : shows) {
                                RecordedShow recorded = findRecordedShow(showItem.getTeleId());
                                if (recorded != null) {
                                    String status = recorded.getRecording().getStatus();
                                    // Example: status "COMPLETED" gives recordable false and
                                    // planned true; "PLANNED" gives recordable true and planned
                                    // true; any other status gives recordable true and planned
                                    // false. The comparison ignores case.
                                    showItem.setRecordable(!status.equalsIgnoreCase("COMPLETED"));
                                    showItem.setRecordingPlanned(status.equalsIgnoreCase("PLANNED") || status.equalsIgnoreCase("COMPLETED"));
                                } else {
                                    String channelId = showItem.getChannel().getId();
                                    // All three conditions are required. Example: with a stored
                                    // timestamp of 1000, a show starting at 1000 is not recordable
                                    // through the time machine, and one starting at 1001 is. For a
                                    // channel with no entries, activated reads false, so tmSupport
                                    // is false.
                                    boolean tmSupport = timeMachineAccess && isTimeMachineActivated(channelId) && showItem.getStartTime() > getMinSeekTimestamp(channelId);
                                    showItem.setRecordable(showItem.isFuture() || tmSupport);
                                    showItem.setRecordingPlanned(false);
                                }
                            }
                            // A single notification is sent after every item has been updated.
                            notifyPropertyChanged(BR.shows);
                            setLoading(false);
                        },
                        e -> {
                            Logger.e(e);
                            setLoading(false);
                        });
    }

    /**
     * Linear scan that returns the first recording with the same teleId, or null.
     */
    private RecordedShow findRecordedShow(long teleId) {
        for (RecordedShow recordedShow : recordedShows) {
            if (recordedShow.getRecording().getTeleId() == teleId) {
                return recordedShow;
            }
        }
        return null;
    }

    /**
     * Removed from the list before the server confirms; refreshNeeded makes the controller reload
     * once edit mode ends.
     */
    public void deleteFavorite(FavoriteShowItemViewModel showItem) {
        // Fire-and-forget: on failure the error is only logged, and the item stays removed from
        // the local list.
        favoritesService.removeFavorite(showItem.getTeleId(), false)
                .subscribe(() -> {
                }, Logger::e);
        shows.remove(showItem);
        notifyPropertyChanged(BR.shows);
        // The controller reads this flag through isRefreshNeeded; onFavoritesInvalidated clears
        // it.
        refreshNeeded = true;
    }

    public void startRecording(FavoriteShowItemViewModel showItem, boolean originalAudio) {
        // The item loader is set before the time check, and every outcome path below clears it.
        showItem.setLoading(true);
        // The time needed is the show length, end minus start, in the units those times use.
        recordingsService.hasRecordingTime(showItem.getEndTime() - showItem.getStartTime())
                .subscribe(
                        canRecord -> {
                            if (canRecord) {
                                // The recording is added only after the time check succeeds; on
                                // success only the planned flag changes, and recordable waits for
                                // the next refresh.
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
                                // Without enough time the item is left as it was, apart from its
                                // loader.
                                showItem.setLoading(false);
                                if (delegate != null) {
                                    delegate.onInsufficientRecordingTime();
                                }
                            }
                        },
                        e -> {
                            Logger.e(e);
                            showItem.setLoading(false);
                        });
    }

    public void stopRecording(FavoriteShowItemViewModel showItem) {
        RecordedShow recorded = findRecordedShow(showItem.getTeleId());
        // If no recording matches the show, the method returns without changing the item or its
        // loader.
        if (recorded == null) {
            return;
        }
        showItem.setLoading(true);
        recordingsService.removeRecording(recorded.getRecording().getId(), true)
                .subscribe(
                        () -> {
                            // Only the planned flag is reset here; recordable is recalculated on
                            // the next recordings refresh.
                            showItem.setRecordingPlanned(false);
                            showItem.setLoading(false);
                        },
                        e -> {
                            Logger.e(e);
                            showItem.setLoading(false);
                        });
    }

    /**
     * Plays from the show's start with time machine access, otherwise live.
     */
    public void play(FavoriteShowItemViewModel showItem) {
        // The source has to be set before either play call.
        player.setSource(channelsService.obtainChannelSource(showItem.getChannel()));
        if (timeMachineAccess) {
            player.playAt(showItem.getStartTime());
        } else {
            player.playLive();
        }
    }

    @Bindable
    public List<FavoriteShowItemViewModel> getShows() {
        return shows;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }

    @Override
    public void onFavoritesInvalidated() {
        // After a full reload the list matches the service, so the pending refresh request is
        // cleared.
        loadFavorites();
        setRefreshNeeded(false);
    }

    @Override
    public void onRecordingsInvalidated() {
        // run() goes through the debounce rather than calling refreshRecordingsData directly.
        recordingsInvalidatedRunnable.run();
    }

    private long getMinSeekTimestamp(String channelId) {
        Long minSeek = channelMinSeekTime.get(channelId);
        // 0 when no timestamp is stored for the channel, for example when the channel was not in
        // the last load.
        return minSeek == null ? 0 : minSeek;
    }

    private boolean isTimeMachineActivated(String channelId) {
        Boolean activated = timeMachineActivatedChannels.get(channelId);
        return activated == null ? false : activated;
    }
}
