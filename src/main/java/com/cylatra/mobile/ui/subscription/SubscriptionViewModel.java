/*
 * Loads the current account and the purchasable subscription groups for the subscription screen
 * and exposes them as bindable properties. loadUser reads the profile to fill the paying, active
 * product, expiry date and registered fields, notifying after each one, then switches to the
 * billing service's stream of groups. That stream drops free groups and the user's current
 * product, wraps the rest in SubscriptionGroupViewModel and publishes them as one list, after
 * which loading is cleared.
 */
package com.cylatra.mobile.ui.subscription;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.models.user.Module;
import com.cylatra.mobile.models.user.Profile;
import com.cylatra.mobile.services.BillingService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class SubscriptionViewModel extends StatefulViewModel {
    /**
     * The pattern gives day, short month name, four-digit year and 24-hour time; Locale.US keeps
     * the month names in English whatever the device language.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US);

    private final UserService userService;
    private final BillingService billingService;
    private final LoggingService loggingService;

    private List<SubscriptionGroupViewModel> groups = new ArrayList<>();
    private String activeSubscriptionName;
    private String activeSubscriptionExpiryDate;

    private boolean payingUser;
    private boolean registeredUser;

    @Inject
    public SubscriptionViewModel(UserService userService,
                                 BillingService billingService,
                                 LoggingService loggingService) {
        this.userService = userService;
        this.billingService = billingService;
        this.loggingService = loggingService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        this.loggingService.logScreenViewEvent("Subscription");
    }

    public void loadUser() {
        // Within this method loading is cleared only in the success callback of the final list;
        // errors from either request go to Logger.e.
        setLoading(true);
        userService.getAccount()
                .flatMapObservable(account -> {
                    Profile profile = account.getProfileWrapper().getProfile();
                    this.payingUser = profile.getUser().isPayingUser();
                    notifyPropertyChanged(84);
                    this.activeSubscriptionName = profile.getProductDetails().getProductName();
                    notifyPropertyChanged(3);
                    // Long.valueOf passes a Number to SimpleDateFormat.format(Object), which
                    // treats it as epoch milliseconds. Free users have no SmartTV module, and no expiry.
                    Module smartTv = profile.getModule("SmartTV");
                    this.activeSubscriptionExpiryDate = smartTv == null ? null : DATE_FORMAT.format(Long.valueOf(smartTv.getActiveUntil()));
                    notifyPropertyChanged(2);
                    this.registeredUser = account.getType() == 3;
                    notifyPropertyChanged(107);
                    // The groups that follow are filtered case-insensitively against the active
                    // product name, so with an active product "Premium" a group named "premium" is
                    // dropped; a null active name matches no group, since equalsIgnoreCase(null)
                    // is false.
                    return billingService.getSubscriptionGroups();
                })
                .filter(group -> !group.isFree())
                .filter(group -> !group.getName().equalsIgnoreCase(this.activeSubscriptionName))
                .map(group -> new SubscriptionGroupViewModel(getApplicationContext(), group, true))
                .toList()
                .subscribe(glist -> {
                    // toList waits for the groups stream to complete, so the list is replaced in
                    // one step and the groups property is notified once.
                    this.groups = glist;
                    notifyPropertyChanged(45);
                    setLoading(false);
                }, Logger::e);
    }

    @Bindable
    public List<SubscriptionGroupViewModel> getGroups() {
        return groups;
    }

    @Bindable
    public String getActiveSubscriptionName() {
        return activeSubscriptionName;
    }

    @Bindable
    public String getActiveSubscriptionExpiryDate() {
        return activeSubscriptionExpiryDate;
    }

    @Bindable
    public boolean isPayingUser() {
        return payingUser;
    }

    @Bindable
    public boolean isRegisteredUser() {
        return registeredUser;
    }
}
