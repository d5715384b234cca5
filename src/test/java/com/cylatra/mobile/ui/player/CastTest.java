/*
 * Checks that a cast session takes over playback and hands it back when it ends, for a live
 * channel and for a recording. connect taps the cast button, connects a device through the shared
 * CastContext, and waits until the device's remote client has received exactly one load whose
 * content id equals the local stream's uri. Each test then checks the loaded media's type, title
 * or position, ends the session, and asserts the local player takes over again.
 */
package com.cylatra.mobile.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.R;
import com.cylatra.mobile.Ui;
import com.cylatra.mobile.playback.ExoVideoPlayer;
import com.cylatra.mobile.playback.VideoPlayerProxy;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.util.Timestamp;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import io.intercom.android.sdk.Intercom;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A cast session takes playback over to the cast device and hands it back when it ends. */
public class CastTest extends PlayerTest {

    private static CastContext cast() {
        // The app's shared cast context, so the session started here is the one the player sees.
        return CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
    }

    /** The cast button in the control bar, then a device connects: it is asked to load the stream. */
    private static RemoteMediaClient connect(AppDriver app) {
        // Clearing first makes the checks below see only the events of this connect.
        Intercom.events.clear();
        Ui.tap(app.activity(), R.id.btn_cast);
        assertTrue(Intercom.events.contains("chromecast-button-clicked"));
        cast().connect();
        RemoteMediaClient device = cast().getSessionManager().getCurrentCastSession().getRemoteMediaClient();
        // The device's load arrives after settling, so the wait is for exactly one load.
        app.settleUntil(() -> device.loads.size() == 1);
        assertEquals(uri(), device.loads.get(0).getContentId());
        return device;
    }

    @Test
    public void aCastSessionPlaysTheChannelOnTheDeviceAndBackHere() {
        AppDriver app = start(backend.seedPayingUser("paying@example.com", "pw"));
        RemoteMediaClient device = connect(app);
        VideoPlayerProxy proxy = (VideoPlayerProxy) player();
        assertTrue(proxy.isCastActive());
        MediaInfo media = device.loads.get(0);
        // Read after connecting, so the uri handed to the device asks for high quality.
        assertTrue("paying users cast in high quality", uri().contains("quality=high"));
        Programme.Show show = backend.programme().showAt("kino", Timestamp.serverTime());
        assertEquals(show.title, media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertTrue(Intercom.events.contains("chromecast-connection-sucessful"));

        // Ending the session turns cast off at once, but the local player reaches the ready state
        // only after settling.
        cast().getSessionManager().endCurrentSession(true);
        assertFalse(proxy.isCastActive());
        app.settleUntil(() -> player().getState() == StreamVideoPlayer.STATE_READY);
    }

    @Test
    public void aRecordingIsCastAsAClipFromWhereItPlaysAndComesBackFromThere() {
        AppDriver app = start(backend.seedUser("rec@example.com", "pw", State.FREE));
        Programme.Show show = playRecording(app);
        ExoVideoPlayer local = (ExoVideoPlayer) ((VideoPlayerProxy) player()).getActivePlayer();
        // Plays at least 2 s locally first, so the position handed to the device is past the
        // start.
        app.settleUntil(() -> local.getCurrentPosition() >= 2000);
        RemoteMediaClient device = connect(app);
        MediaInfo media = device.loads.get(0);
        // Buffered stream type marks a clip with a position rather than a live stream.
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, media.getStreamType());
        assertEquals(show.title, media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        long position = device.loadOptions.get(0).getPlayPosition();
        assertTrue(position >= 2000);

        cast().getSessionManager().endCurrentSession(true);
        // After the session ends, local playback starts from the same position the device was
        // given.
        assertEquals(position, player().getStream().getStartPosition());
    }
}
