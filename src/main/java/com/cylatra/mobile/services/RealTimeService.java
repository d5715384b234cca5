/*
 * Maintains an authenticated socket.io connection for registered accounts. init watches the URL
 * configuration and, when a real-time URL is present, the current account; each account emission
 * closes any open socket and, for registered accounts, runs the session lookup, token fetch and
 * socket opening in turn. The socket sends the token on connect and reports the server's
 * authenticated and disconnect events through a flag and the listeners. A failure at any step
 * posts a delayed message to the handler, whose handleMessage reruns init from the start.
 */
package com.cylatra.mobile.services;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cylatra.mobile.api.AuthApi;
import com.cylatra.mobile.models.Account;
import com.cylatra.mobile.models.RealTimeEvent;
import com.cylatra.mobile.services.telemetry.LoggingService;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.functions.Action1;
import net.zenvevik.core.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class RealTimeService implements Handler.Callback {

    /**
     * Each registered listener is called once per authenticated or disconnect event from the
     * socket.
     */
    interface Listener {
        void onAuthenticated();
        void onDisconnected();
    }

    private static final String EVENT_ERROR = "RT:ERROR";
    private static final String EVENT_UNAUTHORIZED = "unauthorized";
    private static final String EVENT_AUTHENTICATE = "authenticate";
    private static final String EVENT_AUTHENTICATED = "authenticated";
    private static final String EVENT_PING = "RT:DEBUG:PING";
    private static final String EVENT_PONG = "RT:DEBUG:PONG";

    private static final String ARG_AUTHENTICATE_TOKEN = "token";

    private static final int MAX_RETRY_COUNT = 10;

    private static final long DELAY_RETRY = TimeUnit.SECONDS.toMillis(30);

    private static final int MSG_RETRY = 1;

    private final ConfigService configService;
    private final AuthApi authApi;
    private final UserService userService;
    private final LoggingService loggingService;
    private final Set<Listener> listeners = new HashSet<>();
    /**
     * Handler(Callback) binds to the looper of the thread that constructs this service, so retries
     * run init on that thread.
     */
    private final Handler handler = new Handler(this);
    private final AnalyticsDataCollector analyticsDataCollector;

    /**
     * Counts retry messages handled since the last authenticated event; only that event sets it
     * back to 0.
     */
    private int retryCount;

    private Disposable configDisposable;
    private Disposable accountDisposable;

    private Socket socket;
    private boolean authenticated;

    @Inject
    public RealTimeService(ConfigService configService, UserService userService,
                           LoggingService loggingService, AnalyticsDataCollector analyticsDataCollector,
                           AuthApi authApi) {
        this.configService = configService;
        this.userService = userService;
        this.loggingService = loggingService;
        this.analyticsDataCollector = analyticsDataCollector;
        this.authApi = authApi;
        init();
    }

    boolean isAuthenticated() {
        return authenticated;
    }

    void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Does nothing before the first socket is opened; the event name and argument come straight
     * from the RealTimeEvent.
     */
    void emit(final RealTimeEvent event) {
        if (socket != null) {
            socket.emit(event.getName(), event.getArg());
            Logger.d("Sent", event);
        }
    }

    /**
     * Handlers attach only to the socket that exists at call time; openSocket creates a new socket
     * on each reconnect, so handlers added earlier are not carried over.
     */
    void addEventHandler(String event, final Action1<Object[]> handler) {
        if (socket != null) {
            socket.on(event, handler::run);
        }
    }

    void removeEventHandler(String event) {
        if (socket != null) {
            socket.off(event);
        }
    }

    private void init() {
        authenticated = false;

        // Disposing the previous subscriptions keeps repeated retries from stacking config and
        // account subscribers.
        if (configDisposable != null) {
            configDisposable.dispose();
        }
        configDisposable = configService.getUrlConfig().subscribe(config -> {
            final String realTimeUrl = config.getRealTimeAuthenticatedUrl();
            final String tokensUrl = config.getTokensUrl();
            // With an empty real-time URL nothing is subscribed, so no connection is attempted for
            // this config.
            if(!TextUtils.isEmpty(realTimeUrl)) {
                if (accountDisposable != null) {
                    accountDisposable.dispose();
                }
                accountDisposable = userService.getAccountSubject().subscribe(account -> {
                    closeSocket();
                    // only registered accounts open a real-time connection
                    if (account.getType() == Account.TYPE_REGISTERED) {
                        obtainSession(realTimeUrl, tokensUrl, account.getProfileWrapper().getProfile().getUser().getId());
                    }
                }, e -> Logger.e(e));
            }
        }, e -> Logger.e(e));
    }

    private void obtainSession(String realTimeUrl, String tokensUrl, String userId) {
        // observeOn moves the token request and socket setup onto the io scheduler.
        userService.getSession().observeOn(Schedulers.io()).subscribe(session -> {
            obtainToken(realTimeUrl, tokensUrl, userId, session);
        }, e -> {
            Logger.e(e);
            scheduleRetry();
        });
    }

    private void obtainToken(String realTimeUrl, String tokensUrl, String userId, String session) {
        authApi.getToken(tokensUrl, userId, session).subscribe(token -> {
            openSocket(realTimeUrl, token);

        }, e -> {
            Logger.e(e);
            // Timeouts and other failures are reported under separate names, but both lead to the
            // same retry.
            if (e instanceof SocketTimeoutException) {
                loggingService.logError("LoginError", "userTokens_timeout", e.getMessage());
                analyticsDataCollector.setEvent("Startup", "Startup Error Login", "User Tokens (Timeout)");
            } else {
                loggingService.logError("LoginError", "userTokens_failure", e.getMessage());
                analyticsDataCollector.setEvent("Startup", "Startup Error Login", "User Tokens (Failure)");
            }
            scheduleRetry();
        });
    }

    private void openSocket(String realTimeUrl, final String token) {
        try {
            // The query parameters give the platform, the OS name and the device's Android
            // release.
            String url = realTimeUrl + "?platform=mobile&os=android&osVersion="+Build.VERSION.RELEASE+"&clientVersion=6.20.19";

            // IO.socket throws on a malformed URL, and the catch below turns that into a retry.
            // All handlers are registered before open, so no early event is missed.
            socket = IO.socket(url);

            socket.on("connecting", args -> {
                Logger.d("Connecting to", url);
            });
            socket.on("connect", args -> {
                Logger.d("Authenticating with token");
                try {
                    // Sends the token as a JSON object under the key token; the authenticated and
                    // unauthorized handlers below take the outcome. A JSONException here is only
                    // logged and schedules no retry.
                    socket.emit(EVENT_AUTHENTICATE, new JSONObject().put(ARG_AUTHENTICATE_TOKEN, token));
                } catch (JSONException e) {
                    Logger.e(e);
                }
            });
            socket.on(EVENT_AUTHENTICATED, args -> {
                Logger.d(EVENT_AUTHENTICATED);
                authenticated = true;
                // Resetting here means the full budget of 10 retries is available again after each
                // successful authentication.
                retryCount = 0;
                for (Listener listener : listeners) {
                    listener.onAuthenticated();
                }
            });
            // Unauthorized and RT:ERROR both drop the connection and go through the same 30-second
            // retry as other failures.
            socket.on(EVENT_UNAUTHORIZED, args -> {
                Logger.e(EVENT_UNAUTHORIZED);
                closeSocket();
                scheduleRetry();
            });
            socket.on(EVENT_ERROR, args -> {
                Logger.e(EVENT_ERROR);
                closeSocket();
                scheduleRetry();
            });
            // This and the following events are only logged; they neither change the authenticated
            // flag nor schedule a retry.
            socket.on("error", args -> {
                Logger.e("error");

            });
            socket.on("message", args -> {
                Logger.d("message");
            });
            socket.on("connect_error", args -> {
                Logger.e("connect_error");
            });
            socket.on("connect_timeout", args -> {
                Logger.e("connect_timeout");
            });
            socket.on("reconnect", args -> {
                Logger.d("reconnect");
            });
            socket.on("reconnect_error", args -> {
                Logger.e("reconnect_error");
            });
            socket.on("reconnect_failed", args -> {
                Logger.e("reconnect_failed");
            });
            socket.on("reconnect_attempt", args -> {
                Logger.d("reconnect_attempt");
            });
            socket.on("reconnecting", args -> {
                Logger.d("reconnecting");
            });
            // Clears the flag and informs listeners but schedules no retry by itself.
            socket.on("disconnect", args -> {
                Logger.d("disconnect");
                authenticated = false;
                for (Listener listener : listeners) {
                    listener.onDisconnected();
                }
            });

            socket.open();

        } catch (Exception e) {
            Logger.e(e);
            scheduleRetry();
        }
    }

    private void closeSocket() {
        if (socket != null) {
            socket.close();
        }
    }

    private void scheduleRetry() {
        // Each failure posts its own message, so two failures close together queue two retries and
        // advance the count twice.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_RETRY), DELAY_RETRY);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_RETRY:
                // The count is shared by all failure paths. Once it passes 10, the message is
                // still consumed but nothing restarts. With 30 seconds each, that allows at most
                // 10 restarts in a row; a server confirmation resets the count.
                retryCount++;
                if (retryCount <= MAX_RETRY_COUNT) {
                    init();
                }
                return true;

            default:
                // Returning false lets the Handler's own handleMessage take message codes this
                // class does not use.
                return false;
        }
    }
}
