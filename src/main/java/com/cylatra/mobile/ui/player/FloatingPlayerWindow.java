/*
 * Runs the floating video player in a movable, resizable, focusable hover window with its own
 * notification. onCreate injects and binds the view model, attaches the display and resumes
 * playback, and onDestroy detaches and destroys it. While playing, the controls fade out after
 * 3000 ms through a Handler message, and they reappear on focus, at the end of a resize or when
 * playback pauses. A double tap or the restore button relaunches the launcher activity, carrying
 * the recording id when the stream is a video clip.
 */
package com.cylatra.mobile.ui.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.cylatra.mobile.App;
import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.FloatingPlayerBinding;
import com.cylatra.mobile.playback.StreamVideoPlayer;
import com.cylatra.mobile.playback.sources.VideoClipSource;
import com.cylatra.mobile.ui.init.InitActivity;

import javax.inject.Inject;

import net.zenvevik.hover.HoverWindow;

public class FloatingPlayerWindow extends HoverWindow implements Handler.Callback {

    public static final int WINDOW_ID = 1;

    /**
     * Delay before MSG_HIDE_UI hides the controls.
     */
    private static final int UI_TIMEOUT_MILLIS = 3000;
    private final static int MSG_HIDE_UI = 1;

    private FloatingPlayerBinding binding;

    @Inject private FloatingPlayerViewModel viewModel;

    private GestureDetector gestureDetector;
    /**
     * Uses this window as the callback, so delayed messages arrive in handleMessage on the looper
     * of the thread that creates the window.
     */
    private final Handler handler = new Handler(this);

    private final Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Only playing changes matter; they switch the controls timer and the keep-screen-on
            // flag.
            if (propertyId == BR.playing) {
                updateScreenFlags();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the layout is inflated with the app theme.
        setTheme(R.style.AppTheme);

        // Must run before the binding below, which needs the injected view model.
        App.from(this)
                .getInjector()
                .injectFields(this);

        addFlags(HoverWindow.FLAG_MOVABLE | HoverWindow.FLAG_RESIZABLE | HoverWindow.FLAG_FOCUSABLE);

        setContentView(R.layout.floating_player);

        // Binds the view already inflated by setContentView instead of inflating a second copy.
        binding = DataBindingUtil.bind(findViewById(R.id.container));
        binding.setHost(this);
        binding.setViewModel(viewModel);

        // Registered before resume so a playing change caused by resume reaches updateScreenFlags.
        viewModel.addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        viewModel.attach(binding.display);
        viewModel.resume();

        // Sets the initial flags from the current state, since the callback only fires on later
        // changes.
        updateScreenFlags();
        resetUiTimeout();
        updateNotification();

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                restoreApp();
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops any pending hide message so the handler does not touch the binding after teardown.
        handler.removeCallbacksAndMessages(null);

        viewModel.detach(binding.display);
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses only while this window's display still holds the player; if playback has moved to
        // another display, it is left running.
        if (viewModel.isAttached(binding.display)) {
            viewModel.pause(StreamVideoPlayer.PAUSE_REASON_APPLICATION_SUSPENDED);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches go to the gesture detector, whose only action is restoring the app on double
        // tap.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean hasFocus) {
        super.onFocusChanged(hasFocus);
        if (hasFocus) {
            showControls(true);
        } else {
            hideControls(true);
        }
    }

    @Override
    protected boolean onWindowResizeBegin() {
        // Hides at once, cancelling any running fade, so the controls are out of the way for the
        // whole resize.
        hideControls(false);
        return true;
    }

    @Override
    protected void onWindowResizeEnd() {
        showControls(true);
    }

    private void updateNotification() {
        // Notification channels exist from API 26 on; creating one with an existing id again is
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel("floating_player", "Floating player", NotificationManager.IMPORTANCE_DEFAULT);
            final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
        }

        Intent notificationIntent = new Intent(this, InitActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeat calls reuse and update the same
        // pending intent.
        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(this,"floating_player")
                .setContentTitle(getString(R.string.application_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(intent)
                .build();

        setNotification(notification);
    }

    /**
     * While playing, the controls auto-hide. When paused, they are shown and the timer that showing
     * them starts is stopped.
     */
    private void updateScreenFlags() {
        if (viewModel.isPlaying()) {
            resetUiTimeout();
            // The screen is kept on only while playing and released when paused.
            addFlags(HoverWindow.FLAG_KEEP_SCREEN_ON);
        } else {
            showControls(true);
            stopUiTimeout();
            clearFlags(HoverWindow.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void resetUiTimeout() {
        // Removing first keeps at most one pending hide message, so each call restarts the full
        // 3000 ms countdown.
        this.handler.removeMessages(MSG_HIDE_UI);
        this.handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE_UI), UI_TIMEOUT_MILLIS);
    }

    private void stopUiTimeout() {
        handler.removeMessages(MSG_HIDE_UI);
    }

    private void hideControls(boolean animate) {
        // The animated path sets GONE only after the fade ends; the immediate path cancels any
        // running animation first so a pending end or start action cannot undo it.
        if (animate) {
            binding.controlsContainer.animate()
                    .alpha(0)
                    .withEndAction(() -> binding.controlsContainer.setVisibility(View.GONE))
                    .start();
        } else {
            binding.controlsContainer.animate().cancel();
            binding.controlsContainer.setAlpha(0);
            binding.controlsContainer.setVisibility(View.GONE);
        }
    }

    private void showControls(boolean animate) {
        // Showing always restarts the auto-hide timer; the paused path in updateScreenFlags stops
        // it again afterwards.
        resetUiTimeout();
        if (animate) {
            binding.controlsContainer.animate()
                    .setStartDelay(50)
                    .alpha(1)
                    .withStartAction(() -> binding.controlsContainer.setVisibility(View.VISIBLE))
                    .start();
        } else {
            binding.controlsContainer.animate().cancel();
            binding.controlsContainer.setAlpha(1);
            binding.controlsContainer.setVisibility(View.VISIBLE);
        }
    }

    public void onToggleClicked(View view) {
        if (viewModel.isPlaying()) {
            // Cancels the pending hide so the controls stay on screen after pausing.
            stopUiTimeout();
            viewModel.pause(StreamVideoPlayer.PAUSE_REASON_USER_ACTION);
        } else {
            viewModel.resume();
        }
    }

    public void onCloseClicked(View view) {
        // Playback is stopped before the window closes, so it does not continue without a display.
        viewModel.stop();
        close();
    }

    public void onRestoreClicked(View view) {
        restoreApp();
    }

    private void restoreApp() {
        Intent resultIntent = new Intent(this, InitActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Only video clip streams add the id under "EXTRA_RECORDING_ID"; for any other stream the
        // app opens without it.
        if (viewModel.getStream() instanceof VideoClipSource.VideoClipStream) {
            resultIntent.putExtra("EXTRA_RECORDING_ID", ((VideoClipSource.VideoClipStream) viewModel.getStream()).getId());
        }
        startActivity(resultIntent);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false for other message codes lets the Handler fall back to its own
        // handleMessage.
        if (message.what == MSG_HIDE_UI) {
            hideControls(true);
            return true;
        }
        return false;
    }
}
