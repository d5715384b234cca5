// Stand-in for the comScore streaming analytics SDK: records each call as text in `calls`, sends nothing.
package com.comscore.streaming;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Calls from every instance collect in one static log; the real SDK sends these session events to
 * comScore instead.
 */
public class StreamingAnalytics {

    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private void record(String call) {
        calls.add(call);
    }

    public void createPlaybackSession() {
        record("createPlaybackSession");
    }

    public void setMediaPlayerName(String name) {
        record("setMediaPlayerName " + name);
    }

    public void setMediaPlayerVersion(String version) {
        record("setMediaPlayerVersion " + version);
    }

    public void setMetadata(ContentMetadata metadata) {
        record("setMetadata " + metadata);
    }

    public void setDvrWindowLength(long lengthMs) {
        record("setDvrWindowLength " + lengthMs);
    }

    public void startFromDvrWindowOffset(long offsetMs) {
        record("startFromDvrWindowOffset " + offsetMs);
    }

    public void startFromPosition(long positionMs) {
        record("startFromPosition " + positionMs);
    }

    public void notifyPlay() {
        record("notifyPlay");
    }

    public void notifyPause() {
        record("notifyPause");
    }

    public void notifyEnd() {
        record("notifyEnd");
    }

    public void notifySeekStart() {
        record("notifySeekStart");
    }

    public void notifyBufferStart() {
        record("notifyBufferStart");
    }

    public void notifyBufferStop() {
        record("notifyBufferStop");
    }
}
