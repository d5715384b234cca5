package com.cylatra.mobile.ui.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;

import com.cylatra.backend.Programme;
import com.cylatra.backend.State;
import com.cylatra.mobile.AppDriver;
import com.cylatra.mobile.BackendTest;
import com.cylatra.mobile.R;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.recordings.PlayRecordingActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Starts the app for a user up to a playing channel; finds the player's icon buttons. */
public abstract class PlayerTest extends BackendTest {

    /**
     * The user as the device's last one, started from the launcher, or behind the expiry check when paying.
     * Welcome and init ads are off, so the channel plays at once.
     */
    public static AppDriver start(State.User user) {
        backend.state().campaigns.clear();
        backend.setConfig("Ads.Video.EnableWelcome1." + (user.paying() ? "Premium" : "Free"), "false");
        backend.setConfig("Ads.Video.EnableWelcome2." + (user.paying() ? "Premium" : "Free"), "false");
        returningUser(user);
        AppDriver app = user.paying() ? AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))
                : AppDriver.launch();
        app.settleUntil(() -> app.activity() instanceof MainActivity && player().getState() == StreamVideoPlayer.STATE_READY);
        // The seek bar has the shows around the one on now.
        return app.settleUntil(() -> ((TextView) ((ViewGroup) app.activity().findViewById(R.id.titles)).getChildAt(1)).length() > 0);
    }

    /** Drops the media router an earlier test left behind (its system router is gone with that test). */
    @Before
    public void dropMediaRouter() throws ReflectiveOperationException {
        Field global = MediaRouter.class.getDeclaredField("sGlobal");
        global.setAccessible(true);
        global.set(null, null);
    }

    public static StreamVideoPlayer player() {
        return instance(StreamVideoPlayer.class);
    }

    public static String uri() {
        return player().getStream().getUri();
    }

    /** The shown icon button with the drawable given. */
    public static View icon(View root, int drawable) {
        if (!root.isShown()) return null;
        if (root instanceof ImageButton && shadowOf(((ImageButton) root).getDrawable()).getCreatedFromResId() == drawable) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = icon(((ViewGroup) root).getChildAt(i), drawable);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void tap(AppDriver app, int drawable) {
        View view = icon(app.activity().getWindow().getDecorView(), drawable);
        if (view == null) {
            // The controls hide after a while; a tap on the video shows them again.
            app.activity().findViewById(R.id.display).performClick();
            app.settle(300);
            view = icon(app.activity().getWindow().getDecorView(), drawable);
        }
        if (view == null) throw new AssertionError("no icon " + drawable);
        view.performClick();
        app.settle(100);
    }

    /** A recording of a show of four hours ago, opened as the list of recordings opens it. */
    public static Programme.Show playRecording(AppDriver app) {
        Programme.Show show = backend.programme().showAt("berg", backend.now() - 4 * 3600);
        await(instance(RecordingsService.class).addRecording(show.teleId, false));
        long id = backend.recordings().get(0).id;
        app.activity().startActivity(new Intent(app.activity(), PlayRecordingActivity.class).putExtra("EXTRA_RECORDING_ID", id));
        app.settleUntil(() -> player().getStream() instanceof VideoClipSource.VideoClipStream);
        app.settleUntil(() -> player().getState() == StreamVideoPlayer.STATE_READY);
        return show;
    }
}
