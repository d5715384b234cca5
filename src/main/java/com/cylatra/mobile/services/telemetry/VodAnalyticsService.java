/*
 * Reports video-on-demand viewing to Google Analytics through one Tracker per VOD channel, rebuilt
 * whenever the account subject emits. The player calls onStreamChanged on each stream switch, and
 * that method sends page-view, exit and watch-time hits for the channel being left or entered,
 * then starts or restarts a one-minute Handler loop. Each loop message sends a watch-time event
 * for the current VOD stream and schedules the next one. lastWatchTimeTimestamp and
 * previousVodStream are the state these paths share, and both are cleared whenever playback leaves
 * VOD.
 */
package com.cylatra.mobile.services.telemetry;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylatra.mobile.models.user.User;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.VodChannelSource.VodStream;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.util.Timestamp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

@Singleton
public class VodAnalyticsService implements StreamVideoPlayer.StateChangedListener, Handler.Callback {

    /**
     * Delay between periodic watch-time events, 60,000 ms; sendWatchTime divides it by 1000 to
     * report 60 for a first interval.
     */
    private static final long LOGGING_INTERVAL = TimeUnit.MINUTES.toMillis(1);

    private static final int MESSAGE_LOG = 1;

    private final StreamVideoPlayer player;
    private final ChannelsService channelsService;
    private final Context context;

    private final Handler handler;
    /**
     * Keyed by VOD channel id, which is matched against a stream's source id; streams from a
     * channel with no entry send nothing.
     */
    private final Map<String, Tracker> trackers = new HashMap<>();

    /**
     * Last send time per Timestamp.localTime(); 0 means nothing has been sent since the last
     * reset, so the next event reports the fixed 60.
     */
    private long lastWatchTimeTimestamp = 0;

    /**
     * Last VOD stream seen by onStreamChanged; it is used to detect switches and to attribute the
     * final watch time and exit hits, and is null while no VOD stream plays.
     */
    private VodStream previousVodStream;

    @Inject
    public VodAnalyticsService(
            Context context,
            UserService userService,
            ChannelsService channelsService,
            StreamVideoPlayer player) {

        this.context = context;
        this.channelsService = channelsService;
        this.player = player;
        // Queued MESSAGE_LOG messages come back to handleMessage on this handler's looper.
        this.handler = new Handler(this);

        this.player.addStateChangedListener(this);

        userService.getAccountSubject().subscribe(account -> loadTrackers(account.getProfileWrapper().getProfile().getUser()));
    }

    private void loadTrackers(User user) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        // Gives each emitted channel a tracker for its own tracking id with the Analytics "&uid"
        // user-id parameter set; a later emission for the same channel id replaces the earlier
        // tracker, and errors are only logged.
        channelsService.getVodChannels().subscribe(vodChannel -> {
            Tracker tracker = analytics.newTracker(vodChannel.getInfo().getAnalyticsTrackingId());
            tracker.set("&uid", user.getId());
            trackers.put(vodChannel.getId(), tracker);
        }, Logger::e);
    }

    public void startTimeIntervalLogging() {
        // Returns early while a log message is queued, so repeated calls never stack timers.
        if (handler.hasMessages(MESSAGE_LOG)) return;
        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_LOG), LOGGING_INTERVAL);
    }

    public void stopTimeIntervalLogging() {
        // Resetting makes the next watch-time event report the fixed first interval instead of the
        // gap across the stop.
        lastWatchTimeTimestamp = 0;
        handler.removeCallbacksAndMessages(null);
    }

    private void restartTimeIntervalLogging() {
        // Pending messages are dropped first so the next event comes a full interval after the
        // switch.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_LOG), LOGGING_INTERVAL);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != MESSAGE_LOG) return false;

        // The handled message has already left the queue, so startTimeIntervalLogging below
        // re-queues every time and the loop keeps running even while a non-VOD stream plays.
        Stream stream = player.getStream();
        if (stream instanceof VodStream) {
            sendWatchTime((VodStream) stream);
        }

        startTimeIntervalLogging();

        return true;
    }

    @Override
    public void onStreamChanged(Stream stream) {
        if (stream instanceof VodStream) {
            VodStream vodStream = (VodStream) stream;
            // Hits are sent only when the channel has a tracker carrying a tracking id ("&tid");
            // otherwise the stream is still remembered below.
            Tracker tracker = trackers.get(vodStream.getSourceId());
            if (tracker != null) {
                String trackerId = tracker.get("&tid");
                if (trackerId != null) {
                    if (previousVodStream == null) {
                        sendPageView(vodStream);
                        startTimeIntervalLogging();
                    } else {
                        // Example: switching between two videos of one channel sends only the old
                        // video's final watch time and restarts the timer; switching channel also
                        // sends a page view, plus an exit hit when the two tracking ids differ
                        // case-insensitively.
                        if (!vodStream.equals(previousVodStream)) {
                            sendWatchTime(previousVodStream);
                            restartTimeIntervalLogging();
                            Tracker previousTracker = trackers.get(previousVodStream.getSourceId());
                            if (previousTracker != null && !trackerId.equalsIgnoreCase(previousTracker.get("&tid"))) {
                                sendExit(previousVodStream);
                            }
                            if (!vodStream.getSourceId().equalsIgnoreCase(previousVodStream.getSourceId())) {
                                sendPageView(vodStream);
                            }
                        }
                    }
                }
            }
            previousVodStream = vodStream;
        } else {
            // Leaving VOD stops the timer, closes the previous VOD session with watch time and
            // exit, and resets state so the next VOD stream counts as a fresh start.
            handler.removeCallbacksAndMessages(null);

            if (previousVodStream != null) {
                sendWatchTime(previousVodStream);
                sendExit(previousVodStream);
            }

            lastWatchTimeTimestamp = 0;
            previousVodStream = null;
        }
    }

    private void sendPageView(VodStream vodStream) {
        Tracker tracker = trackers.get(vodStream.getSourceId());
        if (tracker != null) {
            Map<String, String> event = new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, "p723")
                    .setCustomDimension(2, "Android Mobile")
                    .setCustomDimension(3, vodStream.getVideo().getInfo().getCategoryId())
                    .setCustomDimension(4, vodStream.getVideo().getId())
                    .build();
            // Analytics hit-type and page-path parameters, recording the hit as a page view on
            // /watch/ followed by the channel id.
            event.put("&t", "pageview");
            event.put("&dp", "/watch/" + vodStream.getSourceId());

            tracker.setScreenName("/watch/" + vodStream.getSourceId());
            tracker.send(event);

            Logger.d("Sent page view", vodStream.getSourceId(), vodStream.getVideo().getInfo().getCategoryId(), vodStream.getVideo().getId());
        }
    }

    private void sendExit(VodStream vodStream) {
        Tracker tracker = trackers.get(vodStream.getSourceId());
        if (tracker != null) {
            Map<String, String> event = new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, "p723")
                    .setCustomDimension(2, "Android Mobile")
                    .setCustomDimension(3, vodStream.getVideo().getInfo().getCategoryId())
                    .setCustomDimension(4, vodStream.getVideo().getId())
                    .build();
            event.put("&t", "pageview");
            // Same page-view hit but on /exit, marking that the viewer left this channel's
            // property.
            event.put("&dp", "/exit");

            tracker.setScreenName("/exit");
            tracker.send(event);

            Logger.d("Sent exit for", vodStream.getSourceId());
        }
    }

    private void sendWatchTime(VodStream vodStream) {
        Tracker tracker = trackers.get(vodStream.getSourceId());
        if (tracker != null) {
            // The first event after a reset reports 60; later ones report the difference between
            // two Timestamp.localTime() readings.
            long interval = 0;
            if (lastWatchTimeTimestamp == 0) {
                interval = LOGGING_INTERVAL / 1000;
            } else {
                interval = Timestamp.localTime() - lastWatchTimeTimestamp;
            }

            Map<String, String> event = new HitBuilders.EventBuilder()
                    .setCategory("Channel")
                    .setAction("Channel Watch")
                    .setLabel(vodStream.getSourceId())
                    .setCustomDimension(1, "p723")
                    .setCustomDimension(2, "Android Mobile")
                    .setCustomDimension(3, vodStream.getVideo().getInfo().getCategoryId())
                    .setCustomDimension(4, vodStream.getVideo().getId())
                    .setCustomMetric(1, interval)
                    .build();
            tracker.send(event);

            lastWatchTimeTimestamp = Timestamp.localTime();

            Logger.d("Sent watch time", vodStream.getSourceId(), vodStream.getVideo().getInfo().getCategoryId(), vodStream.getVideo().getId(), interval);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean paused, int oldState, int newState) {
    }

    @Override
    public void onProgressChanged(Stream stream, int position) {
    }
}
