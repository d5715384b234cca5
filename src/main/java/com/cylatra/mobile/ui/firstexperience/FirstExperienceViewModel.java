/*
 * Marks the first experience as displayed in user preferences while the view model is being
 * created, before any user action. It therefore counts as shown even if the popup is never tapped.
 */
package com.cylatra.mobile.ui.firstexperience;

import android.content.Context;

import com.cylatra.mobile.services.UserPreferencesService;
import com.cylatra.mobile.ui.base.BaseViewModel;

import javax.inject.Inject;

/**
 * Once created, the first experience counts as displayed and is not offered again.
 */
public class FirstExperienceViewModel extends BaseViewModel {

    private final UserPreferencesService userPreferencesService;

    @Inject
    public FirstExperienceViewModel(UserPreferencesService userPreferencesService) {
        this.userPreferencesService = userPreferencesService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        userPreferencesService.setFirstExperienceDisplayed();
    }
}
