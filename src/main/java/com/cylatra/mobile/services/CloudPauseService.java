/*
 * Records, for paying users, which TV show is playing under a per-session id, and reads back the
 * newest record from another session. Player progress callbacks drive the writes: once
 * getCloudPauseShow has finished its read, progress on a TV stream sends a record whenever the
 * reporting interval has passed since the last completed send. Account changes set or clear the
 * user id and settings, and with them cleared nothing is sent. The session id, 12 random
 * characters made once per instance, tags writes and lets the read skip records from this session.
 */
package com.cylatra.mobile.services;

import com.cylatra.mobile.api.CloudPauseApi;
import com.cylatra.mobile.models.CloudPauseShowWrapper;
import com.cylatra.mobile.models.user.CloudPauseSettings;
import com.cylatra.mobile.models.user.Profile;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.TvChannelSource;
import com.cylatra.mobile.util.Timestamp;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

@Singleton
public class CloudPauseService implements StreamVideoPlayer.StateChangedListener {

    private final ConfigService configService;
    private final CloudPauseApi cloudPauseApi;
    private final EpgService epgService;
    private final ChannelsService channelsService;

    private String userId;
    private CloudPauseSettings cloudPauseSettings;
    /**
     * Created once per instance; tags every write and lets getCloudPauseShow skip records from
     * this same session.
     */
    private String currentSessionId;

    /**
     * Time of the last completed send, -1 before any.
     */
    private long lastDataSentTimestamp = -1;
    /**
     * Stays false until getCloudPauseShow has finished its sorted read, so no progress is written
     * before that.
     */
    private boolean sendUpdates = false;


    @Inject
    public CloudPauseService(UserService userService, ConfigService configService,
                             StreamVideoPlayer player, CloudPauseApi cloudPauseApi,
                             EpgService epgService, ChannelsService channelsService) {

        this.configService = configService;
        this.cloudPauseApi = cloudPauseApi;
        this.epgService = epgService;
        this.channelsService = channelsService;

        currentSessionId = createSessionId();

        // Only paying users get a user id and settings; for others both become null, which stops
        // all sends.
        userService.getAccountSubject().subscribe(a -> {
            Profile profile = a.getProfileWrapper().getProfile();

            if (profile.getUser().isPayingUser()) {
                userId = profile.getUser().getId();
                cloudPauseSettings = profile.getCloudPauseSettings();
            } else {
                userId = null;
                cloudPauseSettings = null;
            }
        });

        player.addStateChangedListener(this);
    }

    private void sendCloudPauseData(String channelId, long timestamp) {
        // Resolves the channel among TV channels, then the shows at the given time in its group,
        // then writes the current show's tele id with this session's id.
        configService.getUrlConfig().observeOn(Schedulers.io())
                .flatMapCompletable(config ->
                        channelsService.getTvChannelById(channelId)
                                .flatMapCompletable(channel ->
                                        epgService
                                                .getShowsAtTime(channel.getGroupId(), timestamp)
                                                .subscribeOn(Schedulers.io())
                                                .flatMapCompletable(show ->
                                                        cloudPauseApi.updateCloudPause(
                                                                config.getCloudPauseWriteUrl(),
                                                                userId, channelId, show.getNow().getTeleId(),
                                                                currentSessionId, timestamp
                                                        ).subscribeOn(Schedulers.io())
                                                ))
                ).subscribe(() -> {
                    // This also runs when the channel id matches no TV channel, because the empty
                    // Maybe completes, so the timestamp moves on then too.
                    lastDataSentTimestamp = Timestamp.localTime();
                }, (e) -> {
                    // Errors are only logged and leave the timestamp unchanged, so the next
                    // progress event may try again.
                    Logger.e(e);
                });
    }

    public Maybe<CloudPauseShowWrapper> getCloudPauseShow() {
        // Reads all records for the user, sorts them newest first by last update time, takes the
        // newest, drops it if it came from this session, and maps it to the show with its tele id;
        // for update times 100, 300, 200 the 300 record is chosen.
        return configService.getUrlConfig().observeOn(Schedulers.io())
                .flatMapPublisher(config -> cloudPauseApi.getCloudPauseData(
                        config.getCloudPauseReadUrl(), userId))
                .toSortedList((e1, e2) ->
                        (int) (e2.getLastUpdateTimestamp() - e1.getLastUpdateTimestamp()))
                    .doFinally(() -> sendUpdates = true)
                .flatMapObservable(Observable::fromIterable)
                    .firstElement()
                        .filter(data -> !currentSessionId.equals(data.getSessionKey()))
                            .flatMap(data ->
                                epgService.getShowByTeleId(data.getShowTeleId())
                                    .map(show -> new CloudPauseShowWrapper(show, data)));
    }


    @Override
    public void onProgressChanged(Stream stream, int playbackPosition) {
        // Sends only for TV streams of a paying user with active settings, after the first read
        // has finished.
        if (sendUpdates && userId != null && stream instanceof TvChannelSource.TvStream
                && cloudPauseSettings != null && cloudPauseSettings.isActive()) {

            long secondsSinceLastSend = Timestamp.localTime() - lastDataSentTimestamp;
            // The elapsed time must exceed the interval: with an interval of 30, an elapsed 31
            // sends and an elapsed 30 does not.
            if (cloudPauseSettings.getReportingIntervalInSeconds() < secondsSinceLastSend) {
                // The record is stamped with server time, while the interval check uses local
                // time.
                sendCloudPauseData(stream.getSourceId(), Timestamp.serverTime());
            }
        }
    }

    @Override
    public void onPlayerStateChanged(boolean paused, int oldState, int newState) { }

    @Override
    public void onStreamChanged(Stream stream) { }


    /**
     * Builds 12 characters, each drawn uniformly from 26 upper-case letters and 10 digits.
     */
    private String createSessionId() {
        final String ALLOWED_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        StringBuilder sb = new StringBuilder();
        Random random = new Random();

        for (int i = 0; i < 12; i++) {
            sb.append(ALLOWED_CHARS.charAt(random.nextInt(ALLOWED_CHARS.length())));
        }

        return sb.toString();
    }

}
