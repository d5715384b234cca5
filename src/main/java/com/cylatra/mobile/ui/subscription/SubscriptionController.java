/*
 * Subscription screen that records its screen name, asks the view model to load the account and
 * then reacts to the view model's property notifications. When the groups arrive the subscription
 * list is made visible, and when the registered flag arrives the menu section info is set. The
 * register button opens the authentication activity with an extra flag for the registration
 * screen.
 */
package com.cylatra.mobile.ui.subscription;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerSubscriptionBinding;
import com.cylatra.mobile.models.iab.SubscriptionGroup;
import com.cylatra.mobile.services.AnalyticsDataCollector;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.auth.AuthActivity;
import com.cylatra.mobile.ui.iab.BillingPeriodController;
import com.cylatra.mobile.ui.menu.SectionInfo;

import java.util.Collections;

import javax.inject.Inject;

public class SubscriptionController extends NavigationController<ControllerSubscriptionBinding, SubscriptionViewModel> {
    @Inject
    private AnalyticsDataCollector analyticsDataCollector;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        this.analyticsDataCollector.setScreen("Subscription");

        // loadUser sends the registered flag before the groups, so section info is set before the
        // list appears; a failed account request sends neither, while a failed groups request
        // still sends the registered flag.
        viewModel.loadUser();
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        // 45: groups, 107: registeredUser
        if (propertyId == 45) {
            showYalloText();
        }
        if (propertyId == 107) {
            navDelegate.setSectionInfo(buildSectionInfo(getActivity(), viewModel.isRegisteredUser()));
        }
    }

    public void onRegisterClicked(View v) {
        Intent intent = new Intent(getActivity(), AuthActivity.class);
        intent.putExtra("EXTRA_OPEN_REGISTRATION_SCREEN", true);
        startActivity(intent);
    }

    private void showYalloText() {
        binding.subscriptions.setVisibility(View.VISIBLE);
    }

    private void onSubscriptionGroupClicked(SubscriptionGroup group) {
        pushController(new BillingPeriodController(group));
    }

    private SectionInfo buildSectionInfo(Context context, boolean registered) {
        return new SectionInfo(
                R.drawable.ic_screen_subscription,
                R.string.menu_subscription,
                R.id.btn_subscription,
                Collections.emptyList());
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_subscription;
    }
}
