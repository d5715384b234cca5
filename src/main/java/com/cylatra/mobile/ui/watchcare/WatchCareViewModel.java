/*
 * Loads three values in a fixed chain: the dashboard URL from the config, then the user id from
 * the account, then the session. Each step observes on the main thread and starts the next one
 * only when it succeeds, and the last step passes all three to the delegate. A failure at any step
 * logs the error, clears loading and calls onDataFailed. With no delegate set, results and
 * failures are not reported.
 */
package com.cylatra.mobile.ui.watchcare;

import com.cylatra.mobile.services.ConfigService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class WatchCareViewModel extends StatefulViewModel {

    private final ConfigService configService;
    private final UserService userService;

    private Delegate delegate;

    private String url;
    private String userId;
    private String session;

    @Inject
    public WatchCareViewModel(ConfigService configService, UserService userService) {
        this.configService = configService;
        this.userService = userService;
    }

    public void setDelegate(WatchCareViewModel.Delegate delegate) {
        this.delegate = delegate;
    }

    public void loadData() {
        setLoading(true);
        loadUrl();
    }

    private void loadUrl() {
        configService.getWatchCareConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(watchCareConfig -> {
                    // The URL is stored in a field so the last step of the chain can pass it on
                    // together with the later values.
                    url = watchCareConfig.getDashboardUrl();
                    loadUserId();
                }, this::onLoadError);
    }

    private void loadUserId() {
        userService.getAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    userId = account.getProfileWrapper().getProfile().getUser().getId();
                    loadSession();
                }, this::onLoadError);
    }

    private void loadSession() {
        userService.getSession()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    session = s;
                    // With no delegate attached, for example after the view was destroyed, the
                    // loaded values are only kept in fields.
                    if (delegate != null) {
                        delegate.onDataLoaded(url, userId, session);
                    }
                }, this::onLoadError);
    }

    /**
     * Shared error handler for all three steps, so a failure stops the chain at that step.
     */
    private void onLoadError(Throwable throwable) {
        Logger.e(throwable);
        setLoading(false);
        if (delegate != null) {
            delegate.onDataFailed();
        }
    }

    interface Delegate {

        void onDataLoaded(String url, String userId, String session);

        void onDataFailed();
    }
}
