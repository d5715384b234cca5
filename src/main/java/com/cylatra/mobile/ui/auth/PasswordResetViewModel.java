/*
 * Sends password-reset requests through UserService and limits how often they can be sent.
 * resetPassword sets the working flag around the call, records the time of each successful request
 * and reports the outcome to an optional Delegate. canResetPassword lets callers refuse a new
 * request until the interval has passed.
 */
package com.cylatra.mobile.ui.auth;

import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PasswordResetViewModel extends StatefulViewModel {

    private static final long MIN_TIME_INTERVAL = TimeUnit.MINUTES.toMillis(2);

    private final UserService userService;

    private Delegate delegate;
    private long lastResetAttemptTimestamp;

    @Inject
    public PasswordResetViewModel(UserService userService) {
        this.userService = userService;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Converts the interval for display: 2 minutes is 120000 ms, which becomes 120.
     */
    public int getMinTimeIntervalSeconds() {
        return (int) TimeUnit.MILLISECONDS.toSeconds(MIN_TIME_INTERVAL);
    }

    /**
     * The timestamp starts at zero, so the first request is always allowed. The comparison is
     * strict, so exactly 120000 ms after a success still returns false.
     */
    public boolean canResetPassword() {
        return System.currentTimeMillis() - lastResetAttemptTimestamp > MIN_TIME_INTERVAL;
    }

    public void resetPassword(String email) {
        setWorking(true);
        userService.resetPassword(email)
                .subscribe(success -> {
                    setWorking(false);
                    if (success) {
                        // Only a success starts the wait, so a failed or errored request can be
                        // retried at once.
                        lastResetAttemptTimestamp = System.currentTimeMillis();
                    }
                    // The delegate is null before setDelegate and after the view clears it, so
                    // late results are dropped.
                    if (delegate != null) {
                        delegate.onResetPasswordComplete(success);
                    }
                }, e -> {
                    setWorking(false);
                    if (delegate != null) {
                        delegate.onResetPasswordError(e);
                    }
                });
    }

    interface Delegate {

        void onResetPasswordComplete(boolean success);

        void onResetPasswordError(Throwable e);
    }
}
