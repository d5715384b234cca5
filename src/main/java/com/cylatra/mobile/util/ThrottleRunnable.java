/*
 * Calls execute() from run() at most once per interval, dropping early calls instead of delaying
 * them.
 */
package com.cylatra.mobile.util;

public abstract class ThrottleRunnable implements Runnable {
    private final long intervalMillis;
    private long lastTimeMillis;

    public ThrottleRunnable(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void run() {
        long currentTime = System.currentTimeMillis();
        // Needs a gap strictly above the interval: last run at t with interval 1000, t+1000 is
        // dropped.
        if (lastTimeMillis + intervalMillis < currentTime) {
            lastTimeMillis = currentTime;
            execute();
        }
    }

    protected abstract void execute();

}
