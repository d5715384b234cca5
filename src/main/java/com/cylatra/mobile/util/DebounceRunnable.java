package com.cylatra.mobile.util;

import android.os.Handler;
import android.os.Message;

/**
 * Each run() restarts the delay, so execute() fires once, interval ms after the last run() call.
 */
public abstract class DebounceRunnable implements Runnable, Handler.Callback {

    private final int MSG_CALL = 1;
    private final Handler handler;
    private final long interval;

    public DebounceRunnable(long interval) {
        // The Handler binds to the constructing thread's Looper, so execute() runs on that thread,
        // which must have a Looper.
        this.handler = new Handler(this);
        this.interval = interval;
    }

    @Override
    public final void run() {
        // Make sure we don't have pending messages in the queue.
        handler.removeMessages(MSG_CALL);

        // Queue the runnable to be run in the delay specified.
        Message msg = handler.obtainMessage(MSG_CALL);
        handler.sendMessageDelayed(msg, interval);
    }

    public void cancel() {
        handler.removeMessages(MSG_CALL);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_CALL) {
            execute();
            return true;
        }
        return false;
    }

    protected abstract void execute();

}
