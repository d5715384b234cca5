/*
 * Backs the live guide screen. loadGuide runs once: it picks the start day, loads the ordered TV
 * channels and their logos, loads that day's shows, and then refreshRecordingsData marks recorded
 * shows, notifies channels and ends loading. loadPreviousPage and loadNextPage each add one day
 * before firstDay or after lastDay. Only one load runs at a time, because each is refused while
 * loading or working is set. Recording invalidations rerun the marking step over every loaded
 * show.
 */
package com.cylatra.mobile.ui.guide;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.models.TvChannel;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.EpgService;
import com.cylatra.mobile.services.OrderedChannelsService;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.util.Timestamp;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

/**
 * The guide's TV channels in the user's channel order with their shows, loaded one EPG day (UTC)
 * at a time: first the day of the requested show or of now, then earlier and later days as the
 * guide pages. isLoading covers the first day, isWorking a page.
 */
public class LiveGuideViewModel extends StatefulViewModel implements RecordingsService.Listener {

    /**
     * Day length in seconds; the day arithmetic below treats every timestamp as seconds.
     */
    private static final long DAY_SECONDS = 24 * 60 * 60;

    private final ChannelsService channelsService;
    private final OrderedChannelsService orderedChannelsService;
    private final EpgService epgService;
    private final RecordingsService recordingsService;
    /**
     * Filled once, in the order from getChannelsOrdered; each page adds shows to these same view
     * models.
     */
    private final List<TvChannelViewModel> channels = new ArrayList<>();
    /**
     * Tele ids of all current recordings; each refresh rebuilds the set.
     */
    private final Set<Long> recordedTeleIds = new HashSet<>();
    private boolean started;
    /**
     * firstDay and lastDay are the starts of the earliest and latest loaded days; each one moves
     * only after its page has loaded successfully.
     */
    private long firstDay;
    private long lastDay;
    // Cleared when a page brings no shows: the EPG ends there.
    private boolean previousAvailable = true;
    private boolean nextAvailable = true;

    @Inject
    public LiveGuideViewModel(ChannelsService channelsService,
                              OrderedChannelsService orderedChannelsService,
                              EpgService epgService,
                              RecordingsService recordingsService) {
        this.channelsService = channelsService;
        this.orderedChannelsService = orderedChannelsService;
        this.epgService = epgService;
        this.recordingsService = recordingsService;
    }

    @Override
    public void onDestroy() {
        recordingsService.removeListener(this);
        super.onDestroy();
    }

    /**
     * Runs once; later calls (a recreated view) keep the loaded guide.
     */
    public void loadGuide(long showTeleId) {
        if (started) {
            return;
        }
        started = true;
        setLoading(true);
        // Registered here rather than in onCreate, so invalidations cannot arrive before channels
        // exist; onDestroy removes it.
        recordingsService.addListener(this);

        // If the show lookup fails or finds nothing, onErrorComplete and toSingle fall back to the
        // current server time.
        Single<Long> startTime = showTeleId > 0
                ? epgService.getShowByTeleId(showTeleId).map(Show::getStartTime).onErrorComplete().toSingle(Timestamp.serverTime())
                : Single.just(Timestamp.serverTime());
        getDisposables().add(startTime
                .flatMapObservable(time -> {
                    // Rounds down to the start of the UTC day. Example: a time of 90000 gives
                    // 90000 - 3600 = 86400.
                    firstDay = lastDay = time - time % DAY_SECONDS;
                    return orderedChannelsService.getChannelsOrdered();
                })
                .ofType(TvChannel.class)
                .map(TvChannelViewModel::new)
                .toList()
                .flatMapCompletable(list -> {
                    channels.addAll(list);
                    for (TvChannelViewModel channel : list) {
                        // Logos load separately; if one fails, the error is logged and that
                        // channel is left without a logo.
                        getDisposables().add(channelsService.getChannelLogo(channel.getChannel().getId())
                                .subscribe(channel::setLogo, Logger::e));
                    }
                    // Loading stays on until the first day has loaded and refreshRecordingsData
                    // has called onChannelsChanged.
                    return loadDay(firstDay);
                })
                .subscribe(this::refreshRecordingsData, e -> {
                    Logger.e(e);
                    setLoading(false);
                }));
    }

    /**
     * Returns whether a page started; the guide shows its loader until isWorking is cleared.
     */
    public boolean loadPreviousPage() {
        if (isLoading() || isWorking() || !previousAvailable) {
            return false;
        }
        setWorking(true);
        // firstDay moves only on success, so a failed page can be retried for the same day.
        getDisposables().add(loadDay(firstDay - DAY_SECONDS).subscribe(() -> {
            firstDay -= DAY_SECONDS;
            onPageLoaded();
        }, this::onPageError));
        return true;
    }

    public boolean loadNextPage() {
        if (isLoading() || isWorking() || !nextAvailable) {
            return false;
        }
        setWorking(true);
        getDisposables().add(loadDay(lastDay + DAY_SECONDS).subscribe(() -> {
            lastDay += DAY_SECONDS;
            onPageLoaded();
        }, this::onPageError));
        return true;
    }

    private void onPageLoaded() {
        // channels is notified through the recordings refresh.
        refreshRecordingsData();
        setWorking(false);
    }

    private void onPageError(Throwable e) {
        Logger.e(e);
        setWorking(false);
    }

    /**
     * Adds one day's shows to every channel; a day without any show ends paging in its direction.
     */
    private Completable loadDay(long day) {
        // A one-element array, because the lambdas below cannot assign to a local variable.
        int[] count = {0};
        return Flowable.fromIterable(new ArrayList<>(channels))
                .concatMapSingle(channel -> epgService.getShowsForChannel(channel.getChannel().getGroupId(), day)
                        .toList()
                        .doOnSuccess(shows -> {
                            count[0] += shows.size();
                            channel.addShows(shows);
                        }))
                .ignoreElements()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // This runs before the subscriber moves firstDay or lastDay. Example: with
                    // firstDay 86400, a page for day 0 that returns no shows clears
                    // previousAvailable. For the first day, day equals both bounds, so neither
                    // flag changes.
                    if (count[0] == 0) {
                        if (day < firstDay) {
                            previousAvailable = false;
                        } else if (day > lastDay) {
                            nextAvailable = false;
                        }
                    }
                });
    }

    private void refreshRecordingsData() {
        getDisposables().add(recordingsService.getRecordings()
                .subscribeOn(Schedulers.io())
                .map(recordedShow -> recordedShow.getRecording().getTeleId())
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(teleIds -> {
                    recordedTeleIds.clear();
                    recordedTeleIds.addAll(teleIds);
                    onChannelsChanged();
                }, e -> {
                    Logger.e(e);
                    onChannelsChanged();
                }));
    }

    private void onChannelsChanged() {
        for (TvChannelViewModel channel : channels) {
            for (LiveGuideShow show : channel.getShows()) {
                // Every show is set to true or false, so a recording removed elsewhere also clears
                // its mark.
                show.setRecording(recordedTeleIds.contains(show.getShow().getTeleId()));
            }
        }
        notifyPropertyChanged(BR.channels);
        // This runs after every refresh; only the first call changes the loading state.
        setLoading(false);
    }

    @Bindable
    public Collection<TvChannelViewModel> getChannels() {
        return channels;
    }

    @Override
    public void onRecordingsInvalidated() {
        refreshRecordingsData();
    }
}
