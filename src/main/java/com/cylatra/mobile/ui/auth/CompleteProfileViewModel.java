/*
 * Looks up the current account, takes the user id from its profile, and submits the birth date and
 * zip code as a profile update. The loading state is raised at the start, and the result or error
 * is passed to whichever Delegate is set at that moment. setDelegate can be called with null to
 * detach the screen; results are then dropped.
 */
package com.cylatra.mobile.ui.auth;

import com.cylatra.mobile.models.auth.UpdateProfileFields;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import java.util.Calendar;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class CompleteProfileViewModel extends StatefulViewModel {

    private final UserService userService;

    interface Delegate {
        void onProfileUpdateCompleted(boolean success);
        void onProfileUpdateError(Throwable e);
    }

    private Delegate delegate;

    @Inject
    public CompleteProfileViewModel(UserService userService) {
        this.userService = userService;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Loading is cleared on a failed response or an error; on success it stays set while the
     * delegate finishes the screen.
     */
    public void updateProfile(Calendar dateOfBirth, String zip) {
        setLoading(true);
        userService.getAccount()
                .flatMap(account -> {
                    // The user id is taken from the fetched account, so the update depends on the
                    // account call succeeding first.
                    String userId = account.getProfileWrapper().getProfile().getUser().getId();
                    UpdateProfileFields fields = new UpdateProfileFields(userId, dateOfBirth, zip);
                    return userService.updateProfile(fields);
                })
                .subscribe(response -> {
                    if (!response.isSuccess()) {
                        setLoading(false);
                    }
                    if (delegate != null) {
                        delegate.onProfileUpdateCompleted(response.isSuccess());
                    }
                }, e -> {
                    Logger.e(e);
                    setLoading(false);
                    if (delegate != null) {
                        delegate.onProfileUpdateError(e);
                    }
                });
    }
}
