/*
 * Tracks viewing activity and campaign points over a real-time connection when the configured
 * feature is enabled. The constructor registers this object as a player and connection listener.
 * On authentication it sends queued events, requests the server's state and starts timing
 * playback. While the player plays outside ad pauses, a Handler message fires each minute and
 * emits a watch-time event, and stream switches emit channel-switch events. Incoming state and
 * points-update events are merged per date into campaignPoints, and their sum is published through
 * pointsSubject.
 */
package com.cylatra.mobile.services;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.cylatra.mobile.models.RealTimeEvent;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class WatchCareService implements RealTimeService.Listener, StreamVideoPlayer.StateChangedListener,
    Handler.Callback
{

  private static final String EVENT_REQUEST_STATE       = "RT:WATCH_CARE:REQUEST_STATE";
  private static final String EVENT_WATCH_TIME          = "RT:STATS:WATCH_TIME";
  private static final String EVENT_APP_START           = "RT:STATS:APP_START";
  private static final String EVENT_CHANNEL_SWITCH      = "RT:STATS:CHANNEL_SWITCH";
  private static final String EVENT_STATE               = "RT:WATCH_CARE:STATE";
  private static final String EVENT_POINTS_UPDATE       = "RT:WATCH_CARE:POINTS_UPDATE";

  private static final String ARG_WATCH_TIME_ELAPSED_SECONDS = "elapsedSeconds";

  private static final int MSG_WATCH_TIME = 1;
  /**
   * One minute in milliseconds, which each watch-time event reports as 60 elapsed seconds.
   */
  private static final long INTERVAL_WATCH_TIME = TimeUnit.MINUTES.toMillis(1);

  private final RealTimeService realTimeService;
  private final StreamVideoPlayer player;
  private final Gson gson;
  private final Handler handler = new Handler(this);
  /**
   * Holds events emitted while the connection is not authenticated. onAuthenticated sends them in
   * insertion order and then empties it.
   */
  private final List<RealTimeEvent> eventQueue = new ArrayList<>();
  /**
   * Keyed by each entry's date value, and holds the highest-total entry seen for that date.
   */
  private final Map<Long, WatchCareData.DailyPoints> campaignPoints = new HashMap<>();
  /**
   * As a BehaviorSubject it hands the latest total to each new subscriber.
   */
  private final BehaviorSubject<Long> pointsSubject = BehaviorSubject.create();

  private boolean featureEnabled;
  private String streamSourceId;
  /**
   * Null means the pause state is unknown, so the next check acts on whatever state the player
   * reports.
   */
  private Boolean playerPaused = null;
  private boolean adDisplayed;

  private class WatchCareData {

    @SerializedName("points") private List<DailyPoints> points;

    /**
     * Gson fills these fields from the JSON keys date and points. getTotalPoints reads the map's
     * "total" entry.
     */
    private class DailyPoints {
      private long date;
      private HashMap<String,Long> points;

      long getDate() { return date; }

      long getTotalPoints() { return points.get("total"); }
    }

    private List<DailyPoints> getPoints() { return points; }

  }

  @Inject
  public WatchCareService(ConfigService configService, UserService service, RealTimeService realTimeService,
                          AdsService adsService, StreamVideoPlayer player, Gson gson)
  {
    this.realTimeService = realTimeService;
    this.player = player;
    this.gson = gson;
    // Listeners are registered only inside this config callback, so with the feature disabled no
    // player or connection callbacks are wired up here.
    configService.getWatchCareConfig().subscribe(
      config -> {
        featureEnabled = config.isFeatureEnabled();
        if (featureEnabled) {
          player.addStateChangedListener(this);
          realTimeService.addListener(this);
          // Covers a connection that is already authenticated when the config arrives.
          if (realTimeService.isAuthenticated()) {
            onAuthenticated();
          }
          // Send EVENT_APP_START for paying users when no welcome ad is shown.
          service.getAccountSubject().subscribe(account -> {
            if (account.getProfileWrapper().getProfile().getUser().isPayingUser()
                && !adsService.isWelcomeAdEnabled()) {
              sendAppStartEvent();
            }
          }, throwable -> Logger.e(throwable));
        } else {
          Logger.d("Feature is disabled");
        }
      },
      throwable -> Logger.e(throwable)
    );
  }

  public BehaviorSubject<Long> getEarnedCampaignPoints() {
    return pointsSubject;
  }

  public void setAdDisplayed(boolean shown) {
    this.adDisplayed = shown;
  }

  public void sendAppStartEvent() {
    if(featureEnabled) emit(new RealTimeEvent(EVENT_APP_START));
  }

  // RealTimeService.Listener

  @Override
  public void onAuthenticated()
  {
    // Points are cleared because the state request below asks the server for them again. Queued
    // events go out before that request.
    campaignPoints.clear();
    registerEventHandlers();
    for (RealTimeEvent event : eventQueue) {
      emit(event);
    }
    eventQueue.clear();
    emit(new RealTimeEvent(EVENT_REQUEST_STATE));
    // Removing before adding leaves one registration when the listener is still attached from the
    // constructor.
    player.removeStateChangedListener(this);
    player.addStateChangedListener(this);
    // onDisconnected set playerPaused to null, so this check restarts the watch-time timer if the
    // player is playing.
    checkPlayerState();
  }

  @Override
  public void onDisconnected()
  {
    unscheduleWatchTimeEvent();
    playerPaused = null;
    unregisterEventHandlers();
    player.removeStateChangedListener(this);
  }

  // StreamVideoPlayer.StateChangedListener

  @Override
  public void onStreamChanged(Stream stream) {
    if(featureEnabled) {
      // Send a channel switch event only if the stream changed and no ad is displayed.
      if (!stream.getSourceId().equals(streamSourceId) && !adDisplayed) {
        streamSourceId = stream.getSourceId();
        emit(new RealTimeEvent(EVENT_CHANNEL_SWITCH));
      }
    }
  }

  @Override
  public void onProgressChanged(Stream stream, int position) {}

  @Override
  public void onPlayerStateChanged(boolean paused, int oldState, int newState)
  {
    checkPlayerState();
  }

  // Handler.Callback

  @Override
  public boolean handleMessage(Message msg)
  {
    switch (msg.what) {
      case MSG_WATCH_TIME:
        try {
          // Reports a fixed 60 seconds (60000 ms / 1000) per tick, then reschedules, so ticks
          // continue every minute until they are unscheduled.
          emit(new RealTimeEvent(EVENT_WATCH_TIME,
            new JSONObject().put(ARG_WATCH_TIME_ELAPSED_SECONDS, INTERVAL_WATCH_TIME/1000)));
        } catch (JSONException e) {
          Logger.e(e);
        }
        scheduleWatchTimeEvent();
        return true;
    }
    return false;
  }

  // Private methods

  private void registerEventHandlers()
  {
    // EVENT_STATE is parsed as a list of daily entries and EVENT_POINTS_UPDATE as a single entry,
    // and both go through addPoints.
    realTimeService.addEventHandler(EVENT_STATE, args -> {
      Logger.d("Received", EVENT_STATE);
      parseArgs(false, args);
    });
    realTimeService.addEventHandler(EVENT_POINTS_UPDATE, args -> {
      Logger.d("Received", EVENT_POINTS_UPDATE);
      parseArgs(true, args);
    });
  }

  private void unregisterEventHandlers() {
    realTimeService.removeEventHandler(EVENT_STATE);
    realTimeService.removeEventHandler(EVENT_POINTS_UPDATE);
  }

  private void parseArgs(boolean updatePoints, Object... args) {
    // Expecting a single argument of type JSONObject
    if (args != null && args.length > 0 &&  args[0] instanceof JSONObject) {
      JSONObject points = (JSONObject) args[0];
      Logger.d(points.toString());
      if(updatePoints) parsePointsUpdate(points); else parsePoints(points);
      computeTotalEarnedCampaignPoints();
    }
  }

  private void parsePoints(JSONObject points) {
    try {
      WatchCareData data = gson.fromJson(points.toString(), WatchCareData.class);
      if(data != null) {
        List<WatchCareData.DailyPoints> dailyPoints = data.getPoints();
        if(dailyPoints != null) {
          addPoints(dailyPoints);
        }
      }
    } catch (JsonSyntaxException e) {
      Logger.e(e);
    }
  }

  private void parsePointsUpdate(JSONObject points){
    try {
      WatchCareData.DailyPoints dailyPoints = gson.fromJson(points.toString(), WatchCareData.DailyPoints.class);
      if (dailyPoints != null) {
        addPoints(Collections.singletonList(dailyPoints));
      }
    } catch (JsonSyntaxException e) {
      Logger.e(e);
    }
  }

  private void addPoints(List<WatchCareData.DailyPoints> points) {
    for(WatchCareData.DailyPoints dailyPoints : points) {
      // We only update the points if our total is less, because we can only have more or eq the daily points.
      WatchCareData.DailyPoints totalDailyPoints = campaignPoints.get(dailyPoints.getDate());
      // An equal total also replaces the stored entry. Example: date D holds 40, an update of 35
      // is dropped, and 50 replaces it.
      if (totalDailyPoints == null || totalDailyPoints.getTotalPoints() <= dailyPoints.getTotalPoints()) {
        campaignPoints.put(dailyPoints.getDate(), dailyPoints);
      }
    }
  }

  private void computeTotalEarnedCampaignPoints() {
    // Sums across all dates, e.g. 50 and 30 on two dates publishes 80.
    long totalPoints = 0;
    for(WatchCareData.DailyPoints dailyPoints : campaignPoints.values()) {
      totalPoints += dailyPoints.getTotalPoints();
    }
    pointsSubject.onNext(totalPoints);
  }

  private void scheduleWatchTimeEvent()
  {
    // Removing pending messages first keeps at most one tick queued, and it restarts the full
    // minute.
    unscheduleWatchTimeEvent();
    handler.sendMessageDelayed(handler.obtainMessage(WatchCareService.MSG_WATCH_TIME), WatchCareService.INTERVAL_WATCH_TIME);
  }

  private void unscheduleWatchTimeEvent()
  {
    handler.removeMessages(WatchCareService.MSG_WATCH_TIME);
  }

  private void checkPlayerState()
  {
    boolean paused = player.isPaused();
    //noinspection ConstantConditions
    boolean pauseStateChanged = playerPaused==null || playerPaused!=paused;

    // A pause caused by ad playback neither stops nor starts the timer, but the state is still
    // recorded below. Resuming after the ad therefore counts as a change and restarts timing.
    if (pauseStateChanged && (player.getPauseReason() != StreamVideoPlayer.PAUSE_REASON_AD_PLAYING)) {
      if (paused) unscheduleWatchTimeEvent();
      else scheduleWatchTimeEvent();
    }

    playerPaused = paused;
  }

  private void emit(RealTimeEvent event) {
    if(realTimeService.isAuthenticated()) {
      realTimeService.emit(event);
    } else {
      eventQueue.add(event);
    }
  }

}
