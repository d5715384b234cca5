/*
 * Runs email and Facebook logins through UserService and reports each outcome to a Delegate. The
 * working flag is raised before a request and cleared before the delegate is called. Email logins
 * also send telemetry and analytics for rejected credentials and for errors; Facebook logins only
 * log errors locally. A null delegate means results are dropped.
 */
package com.cylatra.mobile.ui.auth;

import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.util.HttpCodeException;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class LoginViewModel extends StatefulViewModel {

    private final UserService userService;
    private final LoggingService loggingService;
    private final AnalyticsDataCollector analyticsDataCollector;

    interface Delegate {
        void onLoginComplete(boolean success);
        void onLoginError(Throwable e);
    }

    private Delegate delegate;

    @Inject
    public LoginViewModel(UserService userService, LoggingService loggingService, AnalyticsDataCollector analyticsDataCollector) {
        this.userService = userService;
        this.loggingService = loggingService;
        this.analyticsDataCollector = analyticsDataCollector;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * A rejected login completes normally with an unauthenticated profile; only failed requests
     * reach the error branch.
     */
    public void login(String email, String password) {
        setWorking(true);
        userService.login(email, password)
                .subscribe(profile -> {
                    setWorking(false);
                    if(!profile.isAuthenticated()) {
                        loggingService.logError("LoginError", "invalidLoginCredentials", null);
                        // Rejected credentials are reported to both telemetry and analytics before
                        // the delegate is told.
                        analyticsDataCollector.setEvent("Startup", "Startup Error Login", "Login Error: Invalid Credentials");
                    }
                    if (delegate != null) {
                        delegate.onLoginComplete(profile.isAuthenticated());
                    }
                }, e -> {
                    // Builds "class:detail", for example
                    // "com.cylatra.mobile.util.HttpCodeException:401". Other errors use their
                    // message, which may be null.
                    StringBuilder logMsg = new StringBuilder();
                    logMsg.append(e.getClass().getName()).append(":");
                    if (e instanceof HttpCodeException) {
                        logMsg.append(((HttpCodeException) e).getStatusCode());
                    } else {
                        logMsg.append(e.getMessage());
                    }
                    // Telemetry gets the class and status code or message, while analytics gets
                    // only the raw message, which can be "null".
                    loggingService.logError("LoginError", "loginError", logMsg.toString() );
                    analyticsDataCollector.setEvent("Startup", "Startup Error Login", "Login Error: " + e.getMessage());
                    Logger.e(e);
                    setWorking(false);
                    if (delegate != null) {
                        delegate.onLoginError(e);
                    }
                });
    }

    /**
     * Unlike login, failures here are not sent to telemetry or analytics.
     */
    public void loginWithFacebook(String fbToken) {
        setWorking(true);
        userService.loginWithFacebook(fbToken)
                .subscribe(profile -> {
                    setWorking(false);
                    if (delegate != null) {
                        delegate.onLoginComplete(profile.isAuthenticated());
                    }
                }, e -> {
                    Logger.e(e);
                    setWorking(false);
                    if (delegate != null) {
                        delegate.onLoginError(e);
                    }
                });
    }
}
