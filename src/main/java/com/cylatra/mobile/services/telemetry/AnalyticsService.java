/*
 * Sends Google Analytics event, screen and custom-metric hits, many of them driven by the video
 * player, which it registers with in the constructor. The tracker is built once from the analytics
 * config and held in a BehaviorSubject. Each send waits for the first tracker value and starts the
 * load if no tracker is held yet. Playback progress sends a watch event at most once a minute, and
 * non-fatal errors are counted and sent as a metric when the stream changes or the player goes
 * idle.
 */
package com.cylatra.mobile.services.telemetry;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cylatra.mobile.playback.Stream;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.VodChannelSource;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.services.ConfigService;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

@Singleton
public class AnalyticsService implements StreamVideoPlayer.StateChangedListener, StreamVideoPlayer.ErrorListener, AnalyticsDataCollector {

    private final Completable loadTrackerObservable;
    private final BehaviorSubject<Tracker> trackerSubject;
    private final GoogleAnalytics analytics;
    private static final long LOGGING_INTERVAL = TimeUnit.MINUTES.toMillis(1);

    /**
     * Stays -1 until the first watch event, and that event reports a duration of 0.
     */
    private long lastTimestamp = -1;
    private int streamBreakCount;
    private Stream lastStream;

    @Inject
    public AnalyticsService(final Context context, final ConfigService configService, StreamVideoPlayer player) {
        trackerSubject = BehaviorSubject.create();
        analytics = GoogleAnalytics.getInstance(context);
        player.addStateChangedListener(this);
        player.addErrorListener(this);
        // Nothing runs until getTrackerSubject subscribes; on success the tracker is pushed into
        // the subject on the main thread, and on error it is logged.
        loadTrackerObservable = configService.getAnalyticsConfig()
                .map(analyticsConfig -> analytics.newTracker(analyticsConfig.getGoogleAnalyticsId()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(trackerSubject::onNext)
                .doOnError(Logger::e)
                .toObservable()
                .ignoreElements();
    }

    @Override
    public void setEvent(final String eventCategory, final String eventAction, final String eventLabel) {
        getTrackerSubject()
                .subscribe(tracker -> tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(eventCategory)
                        .setAction(eventAction)
                        .setLabel(eventLabel)
                        .build()), Logger::e);
    }

    @Override
    public void setScreen(final String name) {
        getTrackerSubject()
                .subscribe(tracker -> {
                    tracker.setScreenName(name);
                    tracker.send(new HitBuilders.ScreenViewBuilder().build());
                }, Logger::e);
    }

    @Override
    public void sendLocalEvents() {
        analytics.dispatchLocalHits();
    }

    /**
     * Hits requested before the tracker exists wait in take(1) and are sent once it arrives. Load
     * errors are ignored here because doOnError already logs them.
     */
    private Observable<Tracker> getTrackerSubject() {
        if (!trackerSubject.hasValue()) {
            loadTrackerObservable.subscribe(() -> { }, error -> { });
        }
        return trackerSubject.take(1);
    }

    @Override
    public void onStreamChanged(final Stream stream) {
        sendStreamBreaks();
        // The closing watch event goes out only for non-VOD streams, but the break count is sent
        // either way.
        if (lastStream != null && !(lastStream instanceof VodChannelSource.VodStream)) {
            sendStreamAnalytics(lastStream);
        }
    }

    @Override
    public void onPlayerStateChanged(final boolean paused, final int oldState, final int newState) {
        if (newState == StreamVideoPlayer.STATE_IDLE && lastStream != null) {
            sendStreamBreaks();
            sendStreamAnalytics(lastStream);
        }
    }

    @Override
    public void onProgressChanged(Stream stream, int position) {
        // With lastTimestamp at -1 the first progress call always passes; after that, a call
        // passes only once a minute has elapsed.
        if (lastTimestamp + LOGGING_INTERVAL < System.currentTimeMillis()) {
            lastStream = stream;
            sendStreamAnalytics(stream);
            lastTimestamp = System.currentTimeMillis();
        }
    }

    @Override
    public void onError(final Exception error, final Stream stream, final boolean isHardError) {
        if (isHardError) {
            setEvent("Streaming", "Fatal Error", stream.getSourceId());
        } else {
            // Non-fatal errors only add to the count that sendStreamBreaks sends.
            streamBreakCount++;
        }
    }

    private void sendStreamAnalytics(final Stream stream) {
        if (stream == null) {
            return;
        }
        // Seconds since the last watch event, so 61500 ms elapsed gives 61; sent as custom metric
        // 1.
        final int duration = lastTimestamp < 0 ? 0 : (int) ((System.currentTimeMillis() - lastTimestamp) / 1000);
        setMetric(1, duration);
        setEvent("Interaction", "Interaction Watch Channel", stream.getSourceId());
    }

    private void sendStreamBreaks() {
        // Sent as custom metric 3 and then reset, so each send covers only the breaks since the
        // previous one.
        setMetric(3, streamBreakCount);
        streamBreakCount = 0;
    }

    private void setMetric(final int metricIndex, final int value) {
        // Attaches the metric to an otherwise empty screen-view hit.
        getTrackerSubject()
                .subscribe(tracker -> tracker.send(new HitBuilders
                        .ScreenViewBuilder()
                        .setCustomMetric(metricIndex, value)
                        .build()), Logger::e);
    }

    public AnalyticsDataCollector getCollector() {
        return this;
    }

}
