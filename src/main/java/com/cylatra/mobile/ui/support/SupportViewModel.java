/*
 * Fetches the account on request and publishes its user id for the support screen. loadUserData
 * sets loading, stores the id on success, and in both outcomes notifies userId and clears loading,
 * so the controller always gets its signal to compose the email.
 */
package com.cylatra.mobile.ui.support;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class SupportViewModel extends StatefulViewModel {
    private final UserService userService;
    private final LoggingService loggingService;

    private String userId;

    @Inject
    public SupportViewModel(UserService userService, LoggingService loggingService) {
        this.userService = userService;
        this.loggingService = loggingService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        this.loggingService.logScreenViewEvent("Support");
    }

    public void loadUserData() {
        setLoading(true);
        userService.getAccount().subscribe(
                account -> {
                    this.userId = account.getProfileWrapper().getProfile().getUser().getId();
                    notifyPropertyChanged(BR.userId);
                    setLoading(false);
                },
                e -> {
                    // On failure userId keeps whatever it held before, null on the first attempt,
                    // and in that case the email subject leaves the id out.
                    Logger.e(e);
                    notifyPropertyChanged(BR.userId);
                    setLoading(false);
                });
    }

    @Bindable
    public String getUserId() {
        return userId;
    }
}
