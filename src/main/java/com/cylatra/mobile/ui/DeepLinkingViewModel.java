/*
 * Lets DeepLinkingActivity ask the user service whether a user is already loaded, to choose where
 * a deep link goes.
 */
package com.cylatra.mobile.ui;

import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.base.BaseViewModel;

import javax.inject.Inject;

public class DeepLinkingViewModel extends BaseViewModel {

    private final UserService userService;

    @Inject
    public DeepLinkingViewModel(
            UserService userService
    ) {
        this.userService = userService;
    }

    public boolean isUserLoaded() {
        return userService.isUserLoaded();
    }
}
