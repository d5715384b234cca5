/*
 * Connects PurchaseActivity to BillingService. It is registered as a billing listener only between
 * onCreate and onDestroy, and it forwards purchase requests. Billing callbacks are turned into
 * Delegate calls. After a purchase it reloads the user before reporting success, so the screen
 * opened next reads the updated account.
 */
package com.cylatra.mobile.ui.iab;

import android.app.Activity;
import android.content.Context;

import com.cylatra.mobile.services.BillingService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import javax.inject.Inject;

/**
 * View model used to initialize subscription purchase
 */
public class PurchaseViewModel extends StatefulViewModel implements BillingService.Listener
{
    private final BillingService billingService;
    private final UserService userService;
    private Delegate delegate;

    @Inject
    public PurchaseViewModel(BillingService billingService, UserService userService)
    {
        this.billingService = billingService;
        this.userService = userService;
    }

    @Override
    public void onCreate(Context context)
    {
        super.onCreate(context);
        // Listener registration is paired with removeListener in onDestroy, so billing events
        // reach this model only while it is alive.
        billingService.addListener(this);
    }

    @Override
    public void onDestroy()
    {
        billingService.removeListener(this);
        super.onDestroy();
    }

    public void setDelegate(Delegate delegate)
    {
        this.delegate = delegate;
    }

    public void purchaseSubscription(Activity activity, String productId)
    {
        billingService.purchaseSubscription(activity, productId);
    }

    //
    // BillingService.Listener
    //

    @Override
    public void onProductPurchased()
    {
        // Success reaches the delegate only after reloadUser completes, not when billing first
        // reports the purchase.
        userService.reloadUser().subscribe(() ->
        {
            // The field is copied to a local so that the null check and the call use the same
            // reference, even if setDelegate(null) runs between them.
            Delegate delegate = this.delegate;
            if (delegate != null)
            {
                delegate.onPurchaseSuccessful();
            }
        });
    }

    @Override
    public void onError(boolean serverError)
    {
        Delegate delegate = this.delegate;
        if (delegate != null)
        {
            delegate.onPurchaseError(serverError);
        }
    }

    /**
     * Implemented by the activity and set through setDelegate. When it is null, both callbacks are
     * dropped.
     */
    public interface Delegate
    {
        void onPurchaseSuccessful();

        void onPurchaseError(boolean serverError);
    }
}
