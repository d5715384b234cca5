/*
 * Checks the pop-out button: without overlay permission it sends the user to the system setting,
 * and with it the player moves into a window shown by the Hover service. popOut grants the
 * permission, taps the pop-out icon, finds the Hover start intent and builds that service by hand,
 * since Robolectric records services started by the app without running them. window finds the
 * floating view among the service's windows, and tapIn clicks an icon inside it. The tests drive
 * play and pause, open (which relaunches InitActivity, with a recording id for a recording) and
 * close.
 */
package com.cylatra.mobile.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.R;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.ui.init.InitActivity;
import com.cylatra.mobile.ui.recordings.PlayRecordingActivity;

import net.zenvevik.hover.Hover;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The player popped out into a floating window over other apps. */
public class FloatingPlayerTest extends PlayerTest {

    /** Pops the player out as the system lets it: the Hover service started, its window shown. */
    private static Hover popOut(AppDriver app) {
        // Without this, the pop-out tap would only open the permission setting, as the first test
        // shows.
        ShadowSettings.setCanDrawOverlays(true);
        tap(app, R.drawable.ic_ctl_popout);
        Intent start;
        do {
            // Services started before Hover are passed over in the order they were started.
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(Hover.class.getName()));
        // Runs onCreate and then onStartCommand with the recorded intent, flags 0 and start id 1,
        // which shows the window.
        return Robolectric.buildService(Hover.class, start).create().startCommand(0, 1).get();
    }

    private static View window(Hover hover) {
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(hover.getSystemService(WindowManager.class))).getViews()) {
            // The container id together with a class from Hover's package picks out the floating
            // window among every view this window manager holds.
            if (view.findViewById(R.id.container) != null && view.getClass().getName().startsWith(Hover.class.getPackage().getName())) return view;
        }
        // Null once close has removed the window, which the first test asserts.
        return null;
    }

    private static void tapIn(View window, int drawable) {
        icon(window, drawable).performClick();
    }

    @Test
    public void popOutAsksForTheOverlayPermissionThenFloatsTheChannel() {
        AppDriver app = start(backend.seedGuest("de"));
        icon(app.activity().getWindow().getDecorView(), R.drawable.ic_ctl_popout).performClick();
        // Overlay permission starts out not granted here, so the tap asks for it through the
        // system setting, started for a result.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app.activity()).peekNextStartedActivityForResult().intent.getAction());
        app.settle(100);

        Hover hover = popOut(app);
        View window = window(hover);
        Notification notification = shadowOf(hover).getLastForegroundNotification();
        // The service runs in the foreground with a notification on the floating_player channel.
        assertEquals("floating_player", notification.getChannelId());
        tapIn(window, R.drawable.ic_ctl_play_pause);
        assertTrue(player().isPaused());
        tapIn(window, R.drawable.ic_ctl_play_pause);
        assertFalse(player().isPaused());

        tapIn(window, R.drawable.ic_ctl_open);
        Intent restore = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), restore.getComponent().getClassName());
        // A live channel restores through InitActivity without a recording id.
        assertFalse(restore.hasExtra(InitActivity.EXTRA_RECORDING_ID));

        tapIn(window, R.drawable.ic_ctl_close);
        // Close stops the player, removes the window and has the service stop itself.
        assertEquals(StreamVideoPlayer.STATE_IDLE, player().getState());
        assertEquals(null, window(hover));
        assertTrue(shadowOf(hover).isStoppedBySelf());
    }

    @Test
    public void restoringARecordingGoesBackToItsPlayback() {
        AppDriver app = start(backend.seedUser("rec@example.com", "pw", com.cylatra.backend.State.FREE));
        playRecording(app);
        // The first recording on the backend, the one playRecording started.
        long id = backend.recordings().get(0).id;
        tapIn(window(popOut(app)), R.drawable.ic_ctl_open);
        Intent restore = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The -1 default would show up as a mismatch if the extra were missing.
        assertEquals(id, restore.getLongExtra(InitActivity.EXTRA_RECORDING_ID, -1));

        // Launching with that intent leads on to the recording's playback, whose clip id is
        // compared once it plays.
        AppDriver back = AppDriver.launch(restore);
        back.settleUntil(() -> back.activity() instanceof PlayRecordingActivity && player().getStream() instanceof VideoClipSource.VideoClipStream);
        assertEquals(id, ((VideoClipSource.VideoClipStream) player().getStream()).getId());
    }
}
