/*
 * Loads recommendation lists and turns each recommendation into a RecommendationItemViewModel,
 * then hands the rows to the screen through RecommendationsCallback. onCreate stores the user's
 * account, which the later build and click logic read for account type and paying status. Each
 * item gets its formatted times, record-button size, genre color and genre synchronously, while
 * its recording status, channel logo and lock state arrive through separate asynchronous lookups.
 * Play and record clicks come back through a RecommendationsClickListener. The play path resolves
 * the show and a matching channel into the shared show and channel fields, then starts the player
 * from them; the record paths toggle the item's planned flag through RecordingsService.
 */
package com.cylatra.mobile.ui.recommendations2;

import android.content.Context;

import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.models.Channel;
import com.cylatra.mobile.models.Recommendation;
import com.cylatra.mobile.models.RecommendationsList;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.playback.StreamSource;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.EpgService;
import com.cylatra.mobile.services.RecommendationsService;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.UserAccessService;
import com.cylatra.mobile.services.UserPreferencesService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.util.GenresUtil;
import com.cylatra.mobile.util.Timestamp;
import com.cylatra.mobile.util.TimestampFormatUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class Recommendations2ViewModel extends StatefulViewModel {
    /**
     * The show and channel fields below are shared: playShow and startRecording overwrite show,
     * and play and isLive read the latest value.
     */
    private RecommendationsService recommendationsService;
    private final EpgService epgService;
    public RecommendationsCallback callback;
    /**
     * This same list object is passed to each new RecommendationRowsAdapter; it is cleared and
     * refilled on every load.
     */
    public List<RecommendationsListViewModel> recommendations = new ArrayList<>();
    Account account;

    private final ChannelsService channelsService;
    private final StreamVideoPlayer player;
    private final UserService userService;
    private final RecordingsService recordingsService;
    private final UserAccessService userAccessService;
    private final UserPreferencesService userPreferencesService;
    private final LoggingService loggingService;

    private Show show;
    private Channel channel;

    @Inject
    Recommendations2ViewModel(RecommendationsService recommendationsService, ChannelsService channelsService,
                              StreamVideoPlayer player, EpgService epgService, UserService userService,
                              RecordingsService recordingsService, UserAccessService userAccessService,
                              UserPreferencesService userPreferencesService,
                              LoggingService loggingService) {
        this.recommendationsService = recommendationsService;
        this.epgService = epgService;
        this.channelsService = channelsService;
        this.player = player;
        this.userService = userService;
        this.recordingsService = recordingsService;
        this.userAccessService = userAccessService;
        this.userPreferencesService = userPreferencesService;
        this.loggingService = loggingService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        loggingService.logScreenViewEvent("Recommendations");
        // Kept in a field because the item build and the record click both read account type and
        // paying status from it.
        getDisposables().add(
                userService.getAccount()
                        .subscribe(
                                account -> Recommendations2ViewModel.this.account = account,
                                Logger::e));
        // Opening this screen turns the recommendations banner preference off.
        userPreferencesService.setShouldDisplayRecommendationsBanner(false);
    }

    public void setCallback(RecommendationsCallback callback) {
        this.callback = callback;
    }

    /**
     * Reads the current time once in seconds, so every item in one load is measured against the
     * same moment for the record-button size.
     */
    public void loadRecommendations() {
        setLoading(true);
        long now = new Date().getTime() / 1000;
        // toList gathers every emitted list into one result, so the rows are built and handed over
        // only once, on the main thread.
        getDisposables().add(recommendationsService.getRecommendations()
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recommendationsLists -> {
                    // Clears the earlier results first, so a reload replaces the rows instead of
                    // appending to them.
                    recommendations.clear();
                    for (RecommendationsList recommendationsList : recommendationsLists) {
                        List<RecommendationItemViewModel> recommendationItemViewModels = new ArrayList<>();
                        for (Recommendation recommendation : recommendationsList.getRecommendations()) {
                            RecommendationItemViewModel recommendationItemViewModel = new RecommendationItemViewModel(recommendation);

                            // The recommendation id is a numeric string used as the tele id. A
                            // result with status PLANNED marks the item planned, COMPLETED marks
                            // it recorded, and the status is matched without regard to case.
                            getDisposables().add(recordingsService.getRecordedShowByTeleId(Long.parseLong(recommendation.getId()))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(recordedShow -> {
                                                if (recordedShow != null && recordedShow.getRecording().getStatus().equalsIgnoreCase("PLANNED")) {
                                                    recommendationItemViewModel.setPlanned(true);
                                                }

                                                if (recordedShow != null && recordedShow.getRecording().getStatus().equalsIgnoreCase("COMPLETED")) {
                                                    recommendationItemViewModel.setRecorded(true);
                                                }
                                            },
                                            e -> Logger.e("LOADINGERROR getRecordedShowByTeleId" + e.getMessage())));

                            // The logo URL arrives after the item is built; the setter notifies,
                            // so the bound card updates later.
                            getDisposables().add(channelsService.getChannelLogo(recommendation.getChannelId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(recommendationItemViewModel::setChannelLogoUrl, Logger::e));

                            // Record button is green for other account types, or for non-paying users while the show is on air
                            if (account.getType() != 3
                                    || !account.getProfileWrapper().getProfile().getUser().isPayingUser() && recommendationItemViewModel.isNow()) {
                                recommendationItemViewModel.setRecordGreen(true);
                            }
                            // The item is locked when the show starts before the channel's maximum
                            // seek timestamp, for example start 5000 against a maximum of 6000.
                            getDisposables().add(userAccessService.getMaxSeekTimestamp(recommendation.getChannelId())
                                    .subscribe(maxSeekTimestamp ->
                                            recommendationItemViewModel.setLocked(recommendation.getStartTime() < maxSeekTimestamp),
                                            Logger::e));

                            // The on-air state is passed in so the start string can be formatted
                            // differently for a show that is running now.
                            recommendationItemViewModel.setStartTimeString(TimestampFormatUtils.getStartTimeString(recommendation.getStartTime(),
                                    recommendationItemViewModel.isNow()));
                            recommendationItemViewModel.setEndTimeString(TimestampFormatUtils.getTimeString(recommendation.getEndTime()));
                            // The duration string is built from the difference in seconds; a show
                            // from 1000 to 4600 is formatted from 3600.
                            recommendationItemViewModel.setDurationString(TimestampFormatUtils.getHoursMinutesDurationString(recommendation.getEndTime() -
                                    recommendation.getStartTime()));

                            // Makes the record button big when the show starts at least 99
                            // minutes, or 5940 seconds, after the load. A show starting 6000
                            // seconds away qualifies; one starting 5900 seconds away does not.
                            if (recommendationItemViewModel.getRecommendation().getStartTime() - now >= 99 * 60) {
                                recommendationItemViewModel.setRecordBig(true);
                            }

                            // The color is looked up by parent genre id; without an entry the card
                            // background is transparent.
                            if (GenresUtil.getColors().containsKey(recommendation.getParentGenreId())) {
                                recommendationItemViewModel.setBackgroundColor(GenresUtil.getColors().get(recommendation.getParentGenreId()));
                            } else {
                                recommendationItemViewModel.setBackgroundColor(0x00000000);
                            }

                            String genre = GenresUtil.getGenres().get(recommendation.getParentGenreId());
                            recommendationItemViewModel.setGenre(genre);

                            recommendationItemViewModels.add(recommendationItemViewModel);
                        }
                        recommendations.add(new RecommendationsListViewModel(recommendationsList, recommendationItemViewModels));
                    }

                    // A single listener serves every row; it sends navigation and dialogs through
                    // callback and handles play and record here.
                    RecommendationsClickListener listener = new RecommendationsClickListener() {
                        @Override
                        public void onRecommendationInfoClicked(RecommendationItemViewModel item) {
                            // The string id is converted to a long tele id for the details screen.
                            callback.onRecommendationInfoClicked(Long.valueOf(item.getRecommendation().getId()));
                        }

                        @Override
                        public void onPlayClicked(RecommendationItemViewModel item) {
                            playShow(item);
                        }

                        @Override
                        public void onRecordClicked(RecommendationItemViewModel item) {
                            // Only registered accounts may record. Other types get the
                            // restriction dialog.
                            if (account.getType() != Account.TYPE_REGISTERED) {
                                callback.onDisplayRestrictionDialog();
                            } else {
                                long now = new Date().getTime() / 1000;
                                // Recording is allowed for paying users, and for anyone when the
                                // show is not on air. Example: a non-paying user with start 1000,
                                // end 2000 and now 1500 gets the subscription offer, while now
                                // 2000 allows recording.
                                if (account.getProfileWrapper().getProfile().getUser().isPayingUser() ||
                                        now < item.getRecommendation().getStartTime() ||
                                        now >= item.getRecommendation().getEndTime()) {
                                    // The click toggles: a planned item is cancelled, and any
                                    // other item is planned as a single show, not a series.
                                    if (item.isPlanned()) {
                                        stopRecording(item);
                                    } else {
                                        startRecording(false, item);
                                    }
                                } else {
                                    callback.onDisplayPayingUserProposition();
                                }
                            }
                        }

                        @Override
                        public void onGoToLogin() {
                            callback.onDisplayRestrictionDialog();
                        }

                        @Override
                        public void onGoToSubscription() {
                            callback.onDisplayPayingUserProposition();
                        }
                    };

                    // Loading stops only after the adapter is handed over, so the screen never
                    // shows an idle state with no rows.
                    callback.onLoaded(new RecommendationRowsAdapter(recommendations, account, listener));
                    setLoading(false);
                },
                e -> {
                    // Reports null so the screen can show its empty state.
                    Logger.e("LOADINGERROR finish" + e.getMessage());
                    callback.onLoaded(null);
                    setLoading(false);
                }
        ));
    }

    /**
     * A new account reports success without starting any playback. For other accounts, a show
     * that has not started by server time does nothing and reports no result.
     */
    final void playShow(RecommendationItemViewModel item) {
        if (account.getType() == Account.TYPE_NEW) {
            callback.onPlayResult(true);
        } else {
            // Compares against server time rather than the device clock.
            if (item.getRecommendation().getStartTime() <= Timestamp.serverTime()) {
                setLoading(true);
                // The show is fetched by tele id, then the first TV channel whose group id matches
                // the show's channel group id is taken, ignoring case. If no channel matches,
                // firstOrError fails and the error branch reports false.
                getDisposables().add(
                        epgService.getShowByTeleId(Long.valueOf(item.getRecommendation().getId()))
                                .flatMapSingle(res -> {
                                    // The show is stored before the channel lookup because play
                                    // and isLive read it afterward.
                                    show = res;
                                    return channelsService.getTvChannels()
                                            .filter(c -> c.getGroupId().equalsIgnoreCase(res.getChannelGroupId()))
                                            .firstOrError();
                                }).subscribe(channel -> {
                            Recommendations2ViewModel.this.channel = channel;
                            // A show that is on air plays live; a finished show plays from its
                            // start time.
                            play(!isLive());
                            setLoading(false);
                            callback.onPlayResult(true);
                        }, e -> {
                            setLoading(false);
                            callback.onPlayResult(false);
                            Logger.e(e);
                        })
                );
            }
        }
    }

    /**
     * Expects channel and show to be set already, as playShow does before calling it.
     */
    public void play(boolean playFromBeginning) {
        StreamSource source = channelsService.obtainChannelSource(channel);
        player.setSource(source);

        if (playFromBeginning) {
            player.playAt(show.getStartTime());
        } else {
            player.playLive();
        }
    }

    public void startRecording(boolean recordSeries, RecommendationItemViewModel item) {
        item.startLoading();
        // The nested steps fetch the show, check that enough recording time remains for its length
        // in seconds, then add the recording. Every branch, success or failure, ends by stopping
        // the item's loading state.
        getDisposables().add(
                epgService
                        .getShowByTeleId(Long.valueOf(item.getRecommendation().getId()))
                        .subscribe(show -> {
                                    // This overwrites the shared show field, which isLive and play
                                    // read later.
                                    Recommendations2ViewModel.this.show = show;
                                    recordingsService
                                            .hasRecordingTime(show.getEndTime() - show.getStartTime())
                                            .subscribe(hasTime -> {
                                                        if (hasTime) {
                                                            recordingsService
                                                                    .addRecording(show.getTeleId(), recordSeries)
                                                                    .subscribe(() -> {
                                                                                item.stopLoading();
                                                                                item.setPlanned(true);
                                                                            },
                                                                            e -> {
                                                                                item.stopLoading();
                                                                                Logger.e("Show: " + show.getTitle() + "Error: " + e.getMessage() + " : " + e);
                                                                            });
                                                        } else {
                                                            // Without enough recording time the item simply
                                                            // stops loading and stays unplanned, and no error is
                                                            // logged.
                                                            item.stopLoading();
                                                        }
                                                    },
                                                    e -> {
                                                        item.stopLoading();
                                                        Logger.e(e);
                                                    }
                                            );
                                },
                                e -> {
                                    item.stopLoading();
                                    Logger.e(e);
                                }
                        )
        );
    }

    public void stopRecording(RecommendationItemViewModel item) {
        item.startLoading();
        // Finds the recorded show for this tele id and removes its recording by recording id. Only
        // success clears the planned flag; both failure paths just stop loading and log.
        getDisposables().add(
                recordingsService.getRecordedShowByTeleId(Long.valueOf(item.getRecommendation().getId()))
                        .subscribe(show -> recordingsService
                                        .removeRecording(show.getRecording().getId(), true)
                                        .subscribe(() -> {
                                            item.stopLoading();
                                            item.setPlanned(false);
                                        }, e -> {
                                            item.stopLoading();
                                            Logger.e(e);
                                        }), e -> {
                                            item.stopLoading();
                                            Logger.e(e);
                                        }
                        )
        );
    }

    public boolean isLive() {
        // True only while server time lies in the show's half-open interval; with no show fetched
        // yet it is false, so play starts from the beginning.
        return show != null && show.getStartTime() <= Timestamp.serverTime() && show.getEndTime() > Timestamp.serverTime();
    }

    /**
     * Implemented by the screen controller; the view model reports load results, navigation
     * requests and play outcomes only through it.
     */
    interface RecommendationsCallback {
        void onLoaded(RecommendationRowsAdapter rowsAdapter);
        void onRecommendationInfoClicked(long teleId);
        void onDisplayRestrictionDialog();
        void onDisplayPayingUserProposition();
        void onPlayResult(boolean success);
    }
}
