/*
 * Backs the channel list screen: it merges the ordered channel stream with logos, current EPG
 * shows and audience figures into per-channel view models. It then builds a bindable list that
 * interleaves banner ad options with the channels matching the search query. Sorting and language
 * filters are pushed to OrderedChannelsService, whose order-change callback triggers a reload, and
 * a Handler message also reloads every ten seconds. Player stream changes move the selection to
 * the playing channel. onCreate builds the sort and filter items and starts the refresh cycle;
 * onDestroy removes the listeners and pending refresh messages.
 */
package com.cylatra.mobile.ui.channels;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.models.TvChannel;
import com.cylatra.mobile.models.VodChannel;
import com.cylatra.mobile.models.ads.BannerAdOptions;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.services.AdsService;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.EpgService;
import com.cylatra.mobile.services.OrderedChannelsService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.VodPlaylistService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.util.MultiKeyMap;
import com.cylatra.mobile.util.Timestamp;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class ChannelListViewModel extends StatefulViewModel implements StreamVideoPlayer.StateChangedListener, OrderedChannelsService.OnOrderChangedListener, Handler.Callback {
    /**
     * Delay between periodic reloads, in milliseconds (10 000 ms, ten seconds).
     */
    private static final int REFRESH_INTERVAL = 10 * 1000;
    private static final int MSG_REFRESH = 1;

    private final UserService userService;
    private final ChannelsService channelsService;
    private final OrderedChannelsService orderedChannelsService;
    private final VodPlaylistService vodPlaylistService;
    private final EpgService epgService;
    private final AdsService adsService;
    private final StreamVideoPlayer player;

    private BannerAdOptions adOptions;
    private int adFrequency;

    /**
     * Current channel view models, stored under both the channel id and its group id;
     * reloadChannels swaps its whole content at once and reuses entries by id.
     */
    private final MultiKeyMap<String, ChannelInfoViewModel> channelMap = new MultiKeyMap<>();
    /**
     * Displayed items: ChannelInfoViewModel entries, with BannerAdOptions copies interleaved when
     * ads are enabled, rebuilt by refreshDisplayedChannels.
     */
    private final List<Object> channelsWithAds = new ArrayList<>();
    private final List<SortModeViewModel> sortModes = new ArrayList<>();
    private final List<FilterItemViewModel> filters = new ArrayList<>();

    private Handler refreshHandler = new Handler(this);

    /**
     * Lower-cased by setSearchQuery; null or empty means no filtering.
     */
    private String searchQuery = null;

    /**
     * The running reload chain, kept so a new reload or onDestroy can dispose it.
     */
    private Disposable channelLoadingDisposable;

    private int accountType;

    @Inject
    public ChannelListViewModel(UserService userService, ChannelsService channelsService, OrderedChannelsService orderedChannelsService, VodPlaylistService vodPlaylistService, EpgService epgService, StreamVideoPlayer player, AdsService adsService) {
        this.userService = userService;
        this.channelsService = channelsService;
        this.orderedChannelsService = orderedChannelsService;
        this.vodPlaylistService = vodPlaylistService;
        this.epgService = epgService;
        this.player = player;
        this.adsService = adsService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        setupSortModes();
        setupFilters();
        orderedChannelsService.addOnOrderChangedListener(this);
        // The first refresh message; handleMessage re-posts it after each reload, so this one call
        // keeps the ten-second cycle going.
        refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(MSG_REFRESH), REFRESH_INTERVAL);
        final Disposable disposable = userService.getAccountSubject()
                .subscribe((account) -> {
                    accountType = account.getType();
                    // For a new account, periodic refresh is cancelled and every channel is
                    // deselected. onStreamChanged also skips selection for this type.
                    if (accountType == Account.TYPE_NEW) {
                        //stop refreshing and clear the current selection
                        refreshHandler.removeCallbacksAndMessages(null);
                        for (ChannelInfoViewModel vm : channelMap.values()) {
                            vm.setSelected(false);
                        }
                    }
                    // Rebuilt on every account emission, so selections are re-read from the
                    // service's active sort key and filters; this replaces the item objects in
                    // both lists.
                    setupSortModes();
                    setupFilters();
                }, (error) -> Logger.e(error));
        getDisposables().add(disposable);
    }

    @Override
    public void onDestroy() {
        // Disposing the in-flight reload keeps its callbacks from touching the view model after
        // destruction; removing pending messages likewise stops the refresh cycle.
        if (channelLoadingDisposable != null) {
            channelLoadingDisposable.dispose();
        }
        player.removeStateChangedListener(this);
        orderedChannelsService.removeOnOrderChangedListener(this);
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The caller's frequency is stored first. The ad options replace it only when theirs is
     * larger: requesting 5 with options at 8 gives 8, and requesting 8 with options at 5 keeps 8.
     * doAfterTerminate reloads the channels whether the request succeeds or fails.
     */
    public void setAdFrequencyAndReload(int adFrequency) {
        this.adFrequency = adFrequency;
        final Disposable adOptionsDisposable = adsService.getBannerAdOptions(AdsService.BANNER_AD_LOCATION_CHANNEL_LIST)
                .doAfterTerminate(() -> reloadChannels(false))
                .subscribe((adOptions) -> {
                    this.adOptions = adOptions;
                    if (adOptions.getAdFrequency() > adFrequency) { // a higher frequency from the ad options wins
                        this.adFrequency = adOptions.getAdFrequency();
                    }
                }, (error) -> Logger.e(error));
        getDisposables().add(adOptionsDisposable);
    }

    /**
     * Rebuilds the channel map from the ordered channel stream, then loads logos, current shows
     * and audience figures into it in parallel. With updateDisplay false, the list is redrawn as
     * soon as the channels are known and the extra data then updates the view models in place.
     * With true, redrawing waits until all data has arrived. The whole reload is skipped while one
     * is already marked as loading.
     */
    private void reloadChannels(boolean updateDisplay) {
        if (isLoading()) {
            return;
        }

        // Drop any previous chain before starting a new one.
        if (channelLoadingDisposable != null && !channelLoadingDisposable.isDisposed()) {
            channelLoadingDisposable.dispose();
            channelLoadingDisposable = null;
        }

        setLoading(true);

        // Filled while channels stream in and swapped into channelMap only on completion, so the
        // map never holds a half-built list and channels no longer returned drop out.
        final MultiKeyMap<String, ChannelInfoViewModel> tempChannelMap = new MultiKeyMap<>();

        // These three lookups read channelMap, not tempChannelMap; they are only subscribed
        // through andThen after the swap, so they hit the new entries. Logos match by primary key
        // only.
        final Completable loadChannelLogos = channelsService.getChannelLogos()
                .doOnNext((tuple) -> {
                    final ChannelInfoViewModel vm = channelMap.getByPrimaryKey(tuple.first);
                    if (vm != null) {
                        vm.setLogo(tuple.second);
                    }
                })
                .ignoreElements();

        // Shows at the current server time, matched to a view model by channel group id; VOD view
        // models are skipped.
        final Completable loadEpg = epgService.getShowsAtTime(Timestamp.serverTime())
                .doOnNext((showSequence) -> {
                    final ChannelInfoViewModel vm = channelMap.get(showSequence.getChannelGroupId());
                    if (vm instanceof TvChannelInfoViewModel) {
                        ((TvChannelInfoViewModel) vm).setShows(showSequence);
                    }
                })
                .ignoreElements();

        final Completable loadAudienceData = channelsService.getAudienceData()
                .doOnNext((audience) -> {
                    final ChannelInfoViewModel vm = channelMap.get(audience.first);
                    if (vm != null) {
                        vm.setPopularity(audience.second.floatValue());
                    }
                })
                .ignoreElements();

        final Completable loadChannelsThenLoadDataAndRefreshDisplay = orderedChannelsService.getChannelsOrdered()
                .doOnNext((channel) -> {
                    // Reusing the existing view model keeps its logo, shows, popularity and
                    // selection across reloads; only unseen ids get a new one.
                    ChannelInfoViewModel vm = channelMap.get(channel.getId());
                    if (vm == null) {
                        if (channel instanceof TvChannel) {
                            vm = new TvChannelInfoViewModel((TvChannel) channel);
                        } else if (channel instanceof VodChannel) {
                            vm = new VodChannelInfoViewModel((VodChannel) channel, vodPlaylistService.getPlaylist((VodChannel) channel));
                        }
                    }
                    // Channels that are neither TV nor VOD get no view model and are left out.
                    if (vm != null) {
                        tempChannelMap.put(channel.getId(), channel.getGroupId(), vm);
                    }
                })
                .ignoreElements()
                .doOnComplete(() -> {
                    channelMap.replaceWith(tempChannelMap);
                    // Removing before adding keeps repeated reloads from registering this listener
                    // again.
                    player.removeStateChangedListener(this);
                    player.addStateChangedListener(this);
                    if (!updateDisplay) {
                        refreshDisplayedChannels();
                        setLoading(false);
                    }
                })
                .andThen(Completable.mergeArray(loadChannelLogos, loadEpg, loadAudienceData));

        // An error anywhere in the chain only logs and clears the loading flag; if it occurs after
        // the swap, channelMap already holds the new channels.
        channelLoadingDisposable = loadChannelsThenLoadDataAndRefreshDisplay.subscribe(() -> {
            if (updateDisplay) {
                refreshDisplayedChannels();
                setLoading(false);
            }
        }, (error) -> {
            Logger.e(error);
            setLoading(false);
        });
    }

    /**
     * Rebuilds the four sort items and selects the one whose key equals the service's active key;
     * if no key matches, none is selected.
     */
    private void setupSortModes() {
        final Context context = getApplicationContext();

        sortModes.clear();
        sortModes.add(new SortModeViewModel(context, "user_index", R.string.channel_list_order_user, R.drawable.ic_sort_my));
        sortModes.add(new SortModeViewModel(context, "cylatra_index", R.string.channel_list_order_normal, R.drawable.ic_sort_cylatra));
        sortModes.add(new SortModeViewModel(context, "likes", R.string.channel_list_order_most_liked, R.drawable.ic_sort_most_liked));
        sortModes.add(new SortModeViewModel(context, "audience", R.string.channel_list_order_most_watched, R.drawable.ic_sort_most_watched));

        final String activeKey = orderedChannelsService.getActiveSortKey();
        for (SortModeViewModel sortMode : sortModes) {
            if (sortMode.getKey().equals(activeKey)) {
                sortMode.setSelected(true);
                break;
            }
        }
    }

    /**
     * Rebuilds the five language filters, selecting each one whose key is among the service's
     * active filters; the "*" key carries the "other" label.
     */
    private void setupFilters() {
        final Context context = getApplicationContext();

        filters.clear();
        filters.add(new FilterItemViewModel(context, "de", R.string.channel_list_filter_german));
        filters.add(new FilterItemViewModel(context, "fr", R.string.channel_list_filter_french));
        filters.add(new FilterItemViewModel(context, "en", R.string.channel_list_filter_english));
        filters.add(new FilterItemViewModel(context, "it", R.string.channel_list_filter_italian));
        filters.add(new FilterItemViewModel(context, "*", R.string.channel_list_filter_other));

        final List<String> activeFilters = orderedChannelsService.getActiveFilters();
        for (FilterItemViewModel filter : filters) {
            filter.setSelected(activeFilters.contains(filter.getKey()));
        }
    }

    /**
     * Selects every filter and sends all five keys to the service, undoing any narrowing.
     */
    public void resetFilters() {
        List<String> activeFilters = new ArrayList<>();
        for (FilterItemViewModel filter : getFilters()) {
            filter.setSelected(true);
            activeFilters.add(filter.getKey());
        }
        orderedChannelsService.setFilters(activeFilters);
    }

    public List<SortModeViewModel> getSortModes() {
        return sortModes;
    }

    /**
     * Marks only the matching sort item selected; an unknown key deselects all items but is still
     * passed to the service.
     */
    public void setSortKey(String sortKey) {
        for (SortModeViewModel sortMode : sortModes) {
            sortMode.setSelected(sortMode.getKey().equals(sortKey));
        }

        orderedChannelsService.setSortKey(sortKey);
    }

    public List<FilterItemViewModel> getFilters() {
        return filters;
    }

    /**
     * Flips the item, then sends the selected keys. If the flip left nothing selected, the item is
     * flipped back and the service is not told: with only "de" selected, toggling "de" yields an
     * empty list, so "de" stays on. The last active filter therefore cannot be turned off.
     */
    public void toggleFilter(FilterItemViewModel filterItem) {
        filterItem.setSelected(!filterItem.isSelected());

        final List<String> activeFilters = new ArrayList<>();
        for (FilterItemViewModel filter : filters) {
            if (filter.isSelected()) {
                activeFilters.add(filter.getKey());
            }
        }

        if (activeFilters.size() == 0) {
            filterItem.setSelected(true);
        } else {
            orderedChannelsService.setFilters(activeFilters);
        }
    }

    /**
     * Filters the map's values by the search query, with each model also receiving the query as
     * its highlight. It then inserts an ad copy before the channel at index 0 and at each index
     * divisible by adFrequency + 1. With adFrequency 3, ads precede indexes 0, 4 and 8, giving
     * four channels between ads; with 0, every channel gets an ad. blockingGet returns at once
     * because fromIterable over the collection runs synchronously.
     */
    private void refreshDisplayedChannels() {
        List<ChannelInfoViewModel> filteredChannels = Observable.fromIterable(channelMap.values())
                .filter((model) -> {
                    model.setHighlight(searchQuery);
                    if (!TextUtils.isEmpty(searchQuery)) {
                        return model.search(searchQuery);
                    }
                    return true;
                }).toList().blockingGet();
        channelsWithAds.clear();
        for (int i = 0; i < filteredChannels.size(); i++) {
            if (adOptions != null && adOptions.isAdEnabled() && (i == 0 || i % (adFrequency + 1) == 0)) {
                // Each ad slot gets its own copy built from the stored options.
                BannerAdOptions adOptions = new BannerAdOptions(this.adOptions.isAdEnabled(), this.adOptions.getAdDurationMillis(), this.adOptions.getAdFrequency(), this.adOptions.getAdUnitId(), this.adOptions.getAdSize(), this.adOptions.getAdRequest());
                channelsWithAds.add(adOptions);
            }
            ChannelInfoViewModel channel = filteredChannels.get(i);
            channelsWithAds.add(channel);
        }
        notifyPropertyChanged(BR.channelsWithAds);
    }

    @Bindable
    public Collection<Object> getChannelsWithAds() {
        return channelsWithAds;
    }

    /**
     * The query must not be null; lower-casing here matches the lower-cased text that each model's
     * search compares against.
     */
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery.toLowerCase();
        refreshDisplayedChannels();
    }

    /**
     * Asks ChannelsService for the channel's source and starts live playback; selection is updated
     * separately, in onStreamChanged.
     */
    public void play(ChannelInfoViewModel channel) {
        player.setSource(channelsService.obtainChannelSource(channel.getChannel()));
        player.playLive();
    }
    public int getAccountType() {
        return accountType;
    }

    @Override
    public void onChannelOrderChanged() {
        // With a search active, the redraw waits for the EPG data, since TV search also matches
        // the now and next show titles; otherwise the list is redrawn as soon as the channels are
        // known.
        reloadChannels(!TextUtils.isEmpty(searchQuery));
    }

    @Override
    public void onPlayerStateChanged(boolean paused, int oldState, int newState) {

    }

    @Override
    public void onProgressChanged(Stream stream, int position) {

    }

    @Override
    public void onStreamChanged(Stream stream) {
        // Selects the view model whose id equals the stream's source id and deselects the rest,
        // skipped for new accounts. Displayed VOD items then re-read their current and next video
        // from the playlist.
        if (accountType != Account.TYPE_NEW) {
            String sourceId = stream.getSourceId();
            for (ChannelInfoViewModel vm : channelMap.values()) {
                vm.setSelected(vm.getId().equals(sourceId));
            }
        }
        for (Object item : channelsWithAds) {
            if (item instanceof VodChannelInfoViewModel) {
                ((VodChannelInfoViewModel) item).refresh();
            }
        }
        notifyPropertyChanged(BR.channelsWithAds);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // MSG_REFRESH reloads and re-posts itself, so removing pending messages is enough to stop
        // the cycle; other message codes are reported as unhandled.
        switch (msg.what) {
            case MSG_REFRESH:
                reloadChannels(false);
                refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(MSG_REFRESH), REFRESH_INTERVAL);
                return true;
        }

        return false;
    }
}
