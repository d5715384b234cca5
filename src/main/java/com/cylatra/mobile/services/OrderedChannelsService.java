/*
 * Keeps a channel list filtered by language and sorted by a chosen key, scoring each channel from
 * the saved user order, audience data, the current shows' like counts and the listing order. The
 * scores live in one shared SortKeys table: the constructor builds reusable Completables that fill
 * it, and each account emission reloads the channels and the like data. Refreshes then repeat
 * every five minutes through the Handler. getChannelsOrdered lazily builds a cached sorted stream;
 * setSortKey, setFilters and refreshData drop it so the next call re-sorts, and they notify
 * listeners.
 */
package com.cylatra.mobile.services;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylatra.mobile.models.Channel;
import com.cylatra.mobile.models.ShowSequence;
import com.cylatra.mobile.util.Timestamp;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

@Singleton
public class OrderedChannelsService implements Handler.Callback {

    public interface OnOrderChangedListener {
        void onChannelOrderChanged();
    }

    public static final String KEY_SAVED_INDEX = "user_index";
    public static final String KEY_LISTING_INDEX = "cylatra_index";
    public static final String KEY_AUDIENCE = "audience";
    public static final String KEY_LIKES = "likes";

    private static final String KEY_ACTIVE_FILTERS = "ACTIVE_FILTERS";
    private static final String KEY_ACTIVE_SORT = "ACTIVE_SORT";

    public static final String FILTER_DE = "de";
    public static final String FILTER_FR = "fr";
    public static final String FILTER_IT = "it";
    public static final String FILTER_EN = "en";
    public static final String FILTER_OTHER = "*";

    /**
     * Maps each sort key to its tie-break chain; the comparator tries the keys in order until two
     * channels differ.
     */
    private static final Map<String, String[]> SORT_CHAINS = new HashMap<>();
    /**
     * Languages that have a filter of their own; FILTER_OTHER matches any channel language outside
     * this set.
     */
    private static final Set<String> FILTER_OTHER_EXCLUDED = new HashSet<>(Arrays.asList(
            FILTER_DE, FILTER_FR, FILTER_EN, FILTER_IT
    ));

    static {
        SORT_CHAINS.put(KEY_LISTING_INDEX, new String[]{KEY_LISTING_INDEX});
        SORT_CHAINS.put(KEY_AUDIENCE, new String[]{KEY_AUDIENCE, KEY_LIKES, KEY_SAVED_INDEX, KEY_LISTING_INDEX});
        SORT_CHAINS.put(KEY_LIKES, new String[]{KEY_LIKES, KEY_AUDIENCE, KEY_SAVED_INDEX, KEY_LISTING_INDEX});
        SORT_CHAINS.put(KEY_SAVED_INDEX, new String[]{KEY_SAVED_INDEX, KEY_LIKES, KEY_AUDIENCE, KEY_LISTING_INDEX});
    }

    // ************* Auto-refresh start *************

    private static final long REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(5);

    private static final int MSG_REFRESH = 1;

    private final ChannelsService channelsService;
    private final EpgService epgService;
    private final LocalStorage localStorage;
    private final Gson gson;

    private Handler refreshHandler;
    private HashMap<String, Integer> initialMostLikedData;

    /**
     * Runs on the Handler's thread: each refresh posts the next one, so the cycle continues until
     * removeMessages cancels the pending message. Returning true marks the message as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_REFRESH) {
            refreshData();
            refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(MSG_REFRESH), REFRESH_INTERVAL);
            return true;
        }
        return false;
    }

    // ************* Auto-refresh end *************

    private Completable userOrderCompletable;

    private Completable mostWatchedOrderCompletable;

    private Observable<Channel> allChannels;
    private Completable mostLikedDeltaOrderCompletable;
    private Observable<Channel> sortedChannels;

    private final Set<OnOrderChangedListener> orderChangedListeners = new HashSet<>();
    private final List<String> activeFilters;
    private final SortKeys channelSortKeys = new SortKeys();
    private String activeSortKey;

    @Inject
    public OrderedChannelsService(UserService userService, ChannelsService channelsService,
                                  EpgService epgService, LocalStorage localStorage, Gson gson) {
        allChannels = Observable.empty();
        initialMostLikedData = new HashMap<>();
        refreshHandler = new Handler(this);
        this.channelsService = channelsService;
        this.epgService = epgService;
        this.localStorage = localStorage;
        this.gson = gson;

        // The filters are stored as a JSON list; when nothing is stored yet, gson yields null and
        // all five filters start active.
        List<String> filters = gson.fromJson(localStorage.getString(KEY_ACTIVE_FILTERS, null), new TypeToken<List<String>>() {
        }.getType());
        if (filters == null) {
            activeFilters = new ArrayList<>();
            activeFilters.add(FILTER_DE);
            activeFilters.add(FILTER_FR);
            activeFilters.add(FILTER_IT);
            activeFilters.add(FILTER_EN);
            activeFilters.add(FILTER_OTHER);
        } else {
            activeFilters = filters;
        }
        activeSortKey = localStorage.getString(KEY_ACTIVE_SORT, KEY_LISTING_INDEX);
        // Scores the saved order so earlier channels get higher values: "a,b,c" gives a=3, b=2,
        // c=1, which sorts a first because the saved index is compared in descending order.
        userOrderCompletable = userService.getAccount()
                .doOnSuccess(account -> {
                    String[] ids = account.getProfileWrapper().getProfile().getChannelOrder().split(",");
                    for (int i = 0; i < ids.length; ++i) {
                        channelSortKeys.set(ids[i], KEY_SAVED_INDEX, ids.length - i);
                    }
                })
                .toCompletable();
        // Audience errors complete silently, so a failed audience request does not block the
        // chains that run after it.
        mostWatchedOrderCompletable = channelsService.getAudienceData()
                .doOnNext(pair -> channelSortKeys.set(pair.first, KEY_AUDIENCE, pair.second))
                .ignoreElements()
                .onErrorComplete();
        mostLikedDeltaOrderCompletable = setupMostLikedDeltaCompletable();

        // Holds the ID of the previous account. Every later account whose ID differs from it resets
        // scores, sort key and filters, not only the first change.
        final String[] lastUserId = {userService.getLastUsedUserId()};
        // On each account emission any pending refresh is cancelled before loading again;
        // otherwise the old and the new cycle would both keep rescheduling.
        userService.getAccountSubject().subscribe(account -> {
            String userId = account.getProfileWrapper().getProfile().getUser().getId();
            if (!userId.equals(lastUserId[0])) {
                lastUserId[0] = userId;
                channelSortKeys.clear();
                setSortKey(KEY_LISTING_INDEX);
                setFilters(Arrays.asList(FILTER_DE, FILTER_FR, FILTER_IT, FILTER_EN, FILTER_OTHER));
            }
            refreshHandler.removeMessages(MSG_REFRESH);
            loadChannels();
            loadMostLikedData();
        });
    }

    private void loadChannels() {
        Observable<Channel> normalChannelsOrdered = Observable.concat(channelsService.getVodChannels(), channelsService.getTvChannels());
        normalChannelsOrdered
                .zipWith(Observable.range(0, Integer.MAX_VALUE), Pair::create)
                .doOnNext(item -> channelSortKeys.set(item.first.getId(), KEY_LISTING_INDEX, item.second));
        // Scores are filled before the channels stream, so they are in the table when sorting
        // starts. Each channel gets the table's current entry count as its listing index, so later
        // channels get equal or larger values. autoConnect(0) subscribes right away and replay
        // keeps the emitted channels for later subscribers.
        allChannels = userOrderCompletable
                .andThen(mostWatchedOrderCompletable)
                .andThen(normalChannelsOrdered)
                .doOnNext(channel -> channelSortKeys.set(channel.getId(), KEY_LISTING_INDEX, channelSortKeys.size()))
                .replay()
                .autoConnect(0);
    }

    /**
     * Stores the base like counts, applies the delta to the current shows, then does a full
     * refresh and starts the five-minute cycle. Failures are only logged, and in that case no
     * cycle is scheduled.
     */
    private void loadMostLikedData() {
        channelsService.getMostLikedData(false)
                .flatMapCompletable(data -> {
                    initialMostLikedData.clear();
                    initialMostLikedData.putAll(data);
                    return mostLikedDeltaOrderCompletable;
                })
                .subscribe(() -> {
                    refreshData();
                    refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(MSG_REFRESH), REFRESH_INTERVAL);
                }, error -> Logger.i("Loading most liked data failed", error));
    }

    /**
     * Clears every score, including the listing indexes, and then recomputes the user order,
     * audience and likes in sequence before telling listeners. The sorted stream is dropped so the
     * next request re-sorts.
     */
    private void refreshData() {
        Logger.i("Refreshing data...");
        channelSortKeys.clear();
        sortedChannels = null;
        userOrderCompletable
                .andThen(mostWatchedOrderCompletable)
                .andThen(mostLikedDeltaOrderCompletable)
                .subscribe(this::dispatchOrderChanged, error -> Logger.i("Refreshing data failed", error));
    }

    private Completable setupMostLikedDeltaCompletable() {
        return channelsService.getMostLikedData(true)
                .flatMapCompletable(deltaData -> {
                    // Merges the delta into a copy of the base counts. A total of zero or less
                    // drops the entry, and new IDs are added only when positive. Example: base
                    // {x:5}, delta {x:-5, y:3, z:-1} gives {y:3}.
                    HashMap<String, Integer> data = new HashMap<>(initialMostLikedData);
                    for (Map.Entry<String, Integer> item : deltaData.entrySet()) {
                        if (data.containsKey(item.getKey())) {
                            int newValue = data.get(item.getKey()) + item.getValue();
                            if (newValue > 0) {
                                data.put(item.getKey(), newValue);
                            } else {
                                data.remove(item.getKey());
                            }
                        } else if (item.getValue() > 0) {
                            data.put(item.getKey(), item.getValue());
                        }
                    }
                    return epgService.getShowsAtTime(Timestamp.serverTime())
                            .map(ShowSequence::getNow)
                            .doOnNext(show -> {
                                if (data.containsKey(String.valueOf(show.getTeleId()))) {
                                    Logger.i("Found most liked data for current show:", show.getTitle(), "(" + show.getTeleId() + ")", "(" + show.getChannelGroupId() + ")");
                                    int likes = data.get(String.valueOf(show.getTeleId()));
                                    // Likes are keyed by the show's channel group ID; SortKeys.get
                                    // falls back to the group ID, so every channel in that group
                                    // receives the score.
                                    channelSortKeys.set(show.getChannelGroupId(), KEY_LIKES, likes);
                                }
                            })
                            .ignoreElements()
                            .onErrorComplete();
                });
    }

    /**
     * The filter keeps a channel if any active filter matches its language; with no active
     * filters, no channel passes. cache() keeps the sorted result until sortedChannels is reset.
     */
    private Observable<Channel> setupSortedObservable() {
        Logger.i("Sorting by", activeSortKey, activeFilters);
        return allChannels
                .filter(channel -> {
                    boolean result = false;
                    for (String filter : activeFilters) {
                        if (filter.equals(FILTER_OTHER)) {
                            // "Other" matches every language that has no filter of its own.
                            result |= !FILTER_OTHER_EXCLUDED.contains(channel.getLanguage());
                        } else {
                            result |= filter.equals(channel.getLanguage());
                        }
                    }
                    return result;
                })
                .toSortedList(new ChannelComparator(channelSortKeys, SORT_CHAINS.get(activeSortKey)))
                .flatMapObservable(Observable::fromIterable)
                .cache();
    }

    public void addOnOrderChangedListener(OnOrderChangedListener listener) {
        orderChangedListeners.add(listener);
    }

    public void removeOnOrderChangedListener(OnOrderChangedListener listener) {
        orderChangedListeners.remove(listener);
    }

    private void dispatchOrderChanged() {
        for (OnOrderChangedListener l : orderChangedListeners) {
            l.onChannelOrderChanged();
        }
    }

    /**
     * The key is persisted and listeners are notified even when it is the same as before. It must
     * be a key of SORT_CHAINS, because the comparator is built from that chain.
     */
    public void setSortKey(String key) {
        activeSortKey = key;
        localStorage.setString(KEY_ACTIVE_SORT, activeSortKey);
        sortedChannels = null;
        dispatchOrderChanged();
    }

    /**
     * Replaces the list's contents in place, persists them as JSON, and forces a re-sort on the
     * next request.
     */
    public void setFilters(Collection<String> filters) {
        activeFilters.clear();
        activeFilters.addAll(filters);
        localStorage.setString(KEY_ACTIVE_FILTERS, gson.toJson(activeFilters));
        sortedChannels = null;
        dispatchOrderChanged();
    }

    public String getActiveSortKey() {
        return activeSortKey;
    }

    public List<String> getActiveFilters() {
        return new ArrayList<>(activeFilters);
    }

    /**
     * Built lazily, so several setter calls in a row lead to only one sort, made when the list is
     * next requested.
     */
    public Observable<Channel> getChannelsOrdered() {
        if (sortedChannels == null) {
            sortedChannels = setupSortedObservable();
        }
        return sortedChannels;
    }

    /**
     * Returns the channel after the given one. If the ID is last or is not in the list, everything
     * is skipped and it wraps to the first channel.
     */
    public Maybe<Channel> getNextChannel(String channelId) {
        return getChannelsOrdered()
                .skipWhile(c -> !channelId.equals(c.getId()))
                .filter(c -> !channelId.equals(c.getId())) // skip item with same id if first
                .firstElement()
                .switchIfEmpty(getChannelsOrdered().firstElement());
    }

    /**
     * Returns the channel before the given one; for the first channel it wraps to the last. An ID
     * that is not found lets takeWhile pass every channel, so the last channel is returned.
     */
    public Maybe<Channel> getPreviousChannel(String channelId) {
        return getChannelsOrdered()
                .takeWhile(c -> !channelId.equals(c.getId()))
                .lastElement()
                .switchIfEmpty(getChannelsOrdered().lastElement());
    }

    /**
     * Score table of channel or group ID to sort key to value. Only set is synchronized.
     */
    private static class SortKeys {

        private final Map<String, Map<String, Double>> items = new HashMap<>();

        synchronized void set(String id, String key, double score) {
            if (items.containsKey(id)) {
                items.get(id).put(key, score);
            } else {
                Map<String, Double> data = new HashMap<>();
                data.put(key, score);
                items.put(id, data);
            }
        }

        /**
         * The channel's own ID takes precedence over its group ID. A missing score gives -1, which
         * sorts behind non-negative scores on descending keys and ahead of them on the listing
         * index.
         */
        double get(Channel channel, String key) {
            if (items.containsKey(channel.getId()) && items.get(channel.getId()).containsKey(key)) {
                return items.get(channel.getId()).get(key);
            } else if (items.containsKey(channel.getGroupId()) && items.get(channel.getGroupId()).containsKey(key)) {
                return items.get(channel.getGroupId()).get(key);
            }
            return -1;
        }

        int size() {
            return items.size();
        }

        private void clear() {
            items.clear();
        }

    }

    private static class ChannelComparator implements Comparator<Channel> {

        private final SortKeys sortKeys;
        private final String[] keyChain;

        ChannelComparator(SortKeys sortKeys, String[] keyChain) {
            this.sortKeys = sortKeys;
            this.keyChain = keyChain;
        }

        @Override
        public int compare(Channel o1, Channel o2) {
            return compare(0, o1, o2);
        }

        /**
         * The listing index sorts ascending and every other key descending. The signum of the
         * difference gives -1, 0 or 1. Example with likes: A=10 and B=10 tie, then audience A=200
         * and B=300 puts B first.
         */
        private int compare(int keyChainIndex, Channel o1, Channel o2) {
            if (keyChainIndex >= keyChain.length) {
                return 0;
            }
            String keyName = keyChain[keyChainIndex];
            int result;
            if (KEY_LISTING_INDEX.equals(keyName)) {
                result = (int) Math.signum(
                        sortKeys.get(o1, keyName) - sortKeys.get(o2, keyName)
                );
            } else {
                result = (int) Math.signum(
                        sortKeys.get(o2, keyName) - sortKeys.get(o1, keyName)
                );
            }
            if (result != 0) {
                return result;
            }
            return compare(keyChainIndex + 1, o1, o2);
        }
    }
}
