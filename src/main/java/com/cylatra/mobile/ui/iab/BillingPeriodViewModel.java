/*
 * Holds whether the current account is registered, for the billing-period screen. The flag is set
 * when the user service's account stream emits, and the bindings are then notified. A stream error
 * is only logged and leaves the flag false.
 */
package com.cylatra.mobile.ui.iab;

import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class BillingPeriodViewModel extends StatefulViewModel
{
    private boolean registeredUser;

    @Inject
    public BillingPeriodViewModel(final UserService userService)
    {
        userService.getAccount().subscribe(account ->
        {
            // 3 = registered account type
            registeredUser = account.getType() == 3;
            // binding id of the registeredUser property
            notifyPropertyChanged(107);
        }, Logger::e);
    }

    public boolean isRegisteredUser()
    {
        return registeredUser;
    }
}
