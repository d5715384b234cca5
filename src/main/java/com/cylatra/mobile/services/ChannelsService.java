/*
 * Supplies TV and VOD channel lists, channel logos, audience and most-liked figures, and stream
 * sources for playback. Each account emitted by the user service's account subject clears the VOD
 * playlist store and replaces the TV and VOD observables with new replayed streams that begin
 * loading at once. getTvChannels and getVodChannels wait for an account while no list has been set
 * up, whereas the by-id lookups read the fields directly and so need an account to have arrived
 * first. Logos and audience data are fetched once and cached; most-liked data is fetched on every
 * call.
 */
package com.cylatra.mobile.services;

import android.util.Pair;

import com.cylatra.mobile.api.ChannelsApi;
import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.models.Channel;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.TvChannel;
import com.cylatra.mobile.models.VodChannel;
import com.cylatra.mobile.models.user.ChannelListInfo;
import com.cylatra.mobile.playback.StreamSource;
import com.cylatra.mobile.playback.sources.TvChannelSource;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.playback.sources.VodChannelSource;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChannelsService {

    private final UserService userService;
    private final ConfigService configService;
    private final ChannelsApi channelsApi;
    private final StreamUrlProvider streamUrlProvider;
    private final VodPlaylistService vodPlaylistService;
    private final RetryHandler retryHandler;

    /**
     * Built once in the constructor and cached, so all logo lookups share one fetch.
     */
    private final Flowable<Pair<String, String>> channelLogoObservable;

    /**
     * Null until the first account arrives; each new account replaces both with fresh streams.
     */
    private Observable<TvChannel> tvChannelsObservable;
    private Observable<VodChannel> vodChannelsObservable;
    /**
     * Built on the first getAudienceData call and then reused.
     */
    private Observable<Pair<String, Double>> audienceDataObservable;

    /**
     * Latest account from the account subject; passed into the TV and VOD stream sources.
     */
    private Account account;


    @Inject
    public ChannelsService(UserService userService, ConfigService configService,
                           ChannelsApi channelsApi, StreamUrlProvider streamUrlProvider,
                           VodPlaylistService vodPlaylistService, RetryHandler retryHandler) {

        this.userService = userService;
        this.configService = configService;
        this.channelsApi = channelsApi;
        this.streamUrlProvider = streamUrlProvider;
        this.vodPlaylistService = vodPlaylistService;
        this.retryHandler = retryHandler;

        channelLogoObservable = setupLogoObservable();

        // On each emitted account the VOD playlist store is cleared and both channel lists are
        // reloaded from the account profile.
        userService.getAccountSubject().subscribe(a -> {
            account = a;

            vodPlaylistService.clearStore();
            loadTvChannels(account.getProfileWrapper().getProfile().getChannelLists());
            loadVodChannels(account.getProfileWrapper().getProfile().getVodChannels());
        });
    }


    /**
     * Only the first source whose format is exactly "json" is loaded, so for sources [x, json A,
     * json B] only A is fetched; with no such source the list is empty.
     */
    private void loadTvChannels(List<ChannelListInfo> sources) {
        for (ChannelListInfo source : sources) {
            if ("json".equals(source.getFormat())) {
                tvChannelsObservable = channelsApi.getTvChannelList(source.getUrl())
                        .flatMapObservable(l -> Observable.fromIterable(l.getChannels()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .replay().autoConnect(0);
                return;
            }
        }
        tvChannelsObservable = Observable.empty();
    }

    private void loadVodChannels(List<ChannelListInfo> sources) {
        // Requests run concurrently, so channels arrive in response order rather than source
        // order.
        vodChannelsObservable = Observable.fromIterable(sources)
                .flatMapSingle(source -> channelsApi.getVodChannel(source.getUrl()))
                .filter(s -> s.getVideos().size() > 0)
                .retryWhen(retryHandler.observableHandler("main"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .replay().autoConnect(0);
    }

    private Flowable<Pair<String, String>> setupLogoObservable() {
        // Fetches (id, logo) pairs from the sprite sheet spec URL and sheet URL in the URL config;
        // cache shares a single fetch among all subscribers.
        return configService.getUrlConfig().observeOn(Schedulers.io())
                .flatMapPublisher(config -> channelsApi.getChannelLogos(
                        config.getSpriteSheetSpecUrl(),
                        config.getSpriteSheetUrl()))
                .observeOn(AndroidSchedulers.mainThread())
                .cache();
    }


    // -- Retrieving data

    public Observable<TvChannel> getTvChannels() {
        // Before any account has arrived, waits for the account and then reads the field at that
        // moment.
        return tvChannelsObservable == null
                ? userService.getAccount().flatMapObservable((a) -> tvChannelsObservable)
                : tvChannelsObservable;
    }

    public Maybe<TvChannel> getTvChannelById(String channelId) {
        // Reads the field directly, so it needs an account to have loaded; completes empty when no
        // channel has the id.
        return tvChannelsObservable.filter(c -> c.getId().equals(channelId)).firstElement();
    }

    public Observable<VodChannel> getVodChannels() {
        return vodChannelsObservable == null
                ? userService.getAccount().flatMapObservable((a) -> vodChannelsObservable)
                : vodChannelsObservable;
    }

    public Maybe<VodChannel> getVodChannelById(String channelId) {
        return vodChannelsObservable.filter(c -> c.getId().equals(channelId)).firstElement();
    }

    public Observable<Channel> getAllChannels() {
        // concat emits all VOD channels before subscribing to the TV list.
        return Observable.concat(getVodChannels(), getTvChannels());
    }

    public Maybe<Channel> getChannelById(String channelId) {
        // If a VOD and a TV channel share an id, the VOD one is returned.
        return getAllChannels().filter(c -> c.getId().equals(channelId)).firstElement();
    }


    // -- Audience data

    public Observable<Pair<String, Double>> getAudienceData() {
        if (audienceDataObservable == null) {
            audienceDataObservable = configService.getUrlConfig().observeOn(Schedulers.io())
                    .flatMapPublisher(config -> channelsApi.getAudienceData(config.getMostWatchedUrl()))
                    .reduce(new Pair<Double, List<Pair<String, Double>>>(0d, new ArrayList<>()), (r, e) -> {

                        double maxValue = Math.max(r.first, e.second);
                        r.second.add(e);
                        return new Pair<>(maxValue, r.second);
                    })
                    .flatMapObservable(r -> Observable.fromIterable(r.second)
                        .map(e -> new Pair<>(e.first, e.second / r.first)))

                    .onErrorReturn(e -> new Pair<>("", 0d))
                    .observeOn(AndroidSchedulers.mainThread())
                    .cache();
        }

        return audienceDataObservable;
    }

    public Observable<HashMap<String, Integer>> getMostLikedData(boolean delta) {
        // Unlike the audience data, this fetches anew on every call; delta picks which URL is
        // used.
        return configService.getUrlConfig().observeOn(Schedulers.io())
                .flatMapPublisher(config -> channelsApi.getMostLikedData(
                        delta ? config.getMostLikedDeltaUrl() : config.getMostLikedUrl()))
                .collect(HashMap<String, Integer>::new, (r, e) -> r.put(e.first, e.second))
                .onErrorReturn(e -> new HashMap<>())
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }


    // -- Channel logos

    public Flowable<Pair<String, String>> getChannelLogos() {
        return channelLogoObservable;
    }

    public Maybe<String> getChannelLogo(String id) {
        // Emits the logo of the first pair with a matching id, or completes empty.
        return channelLogoObservable.filter(d -> d.first.equals(id))
                .firstElement()
                .map(d -> d.second);
    }


    // -- Channel sources

    public StreamSource obtainChannelSource(Channel channel) {
        // Picks the source type from the channel's class; VOD channels get the playlist stored in
        // the playlist service, and any other class throws.
        if (channel instanceof TvChannel) {
            return new TvChannelSource((TvChannel) channel, streamUrlProvider, account);
        } else if (channel instanceof VodChannel) {
            return new VodChannelSource((VodChannel) channel,
                    vodPlaylistService.getPlaylist((VodChannel) channel), streamUrlProvider, account);
        } else {
            throw new IllegalStateException("Unknown channel type " + channel.getClass());
        }
    }

    /**
     * Uses a playlist supplied by the caller instead of the stored one.
     */
    public StreamSource obtainChannelSource(VodChannel channel, VodPlaylist playlist) {
        return new VodChannelSource(channel, playlist, streamUrlProvider, account);
    }

    public StreamSource obtainChannelSource(RecordedShow show, String channelTitle) {
        // Built only from the recording's fields and the local flag; the account and URL provider
        // play no part.
        return new VideoClipSource(show.getRecording().getId(),
                channelTitle,
                show.getRecording().getChannelId(),
                show.getRecording().getChannelGroupId(),
                show.getRecording().getTitle(),
                show.getRecording().getImageUrl(),
                show.isLocal());
    }

}
