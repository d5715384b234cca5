/*
 * Shows the monthly and yearly options of one subscription group and sends a tap either to the
 * purchase screen or, when the view model does not report a registered user, to the sign-in
 * activity. The group is carried in the argument bundle as a parcelable, and both constructors end
 * up reading it back from that bundle. The layout's data binding reads the group and both prices
 * through the getters, and calls the click handlers.
 */
package com.cylatra.mobile.ui.iab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerBillingPeriodBinding;
import com.cylatra.mobile.models.iab.Subscription;
import com.cylatra.mobile.models.iab.SubscriptionGroup;
import com.cylatra.mobile.ui.auth.AuthActivity;
import com.cylatra.mobile.ui.base.BaseController;
import com.cylatra.mobile.util.BundleBuilder;

public class BillingPeriodController extends BaseController<ControllerBillingPeriodBinding, BillingPeriodViewModel>
{
    private static final String ARG_SUBSCRIPTION_GROUP = "subscriptionGroup";

    private final SubscriptionGroup subscriptionGroup;

    public BillingPeriodController(final SubscriptionGroup subscriptionGroup)
    {
        // The group goes into the args bundle instead of straight into the field, so the Bundle
        // constructor is the single place the field is set.
        this(new BundleBuilder(new Bundle())
                .putParcelable(ARG_SUBSCRIPTION_GROUP, subscriptionGroup)
                .build());
    }

    public BillingPeriodController(final Bundle args)
    {
        super(args);
        // Precondition: args must hold a parcelable under ARG_SUBSCRIPTION_GROUP, because the
        // getters and click handlers use subscriptionGroup without a null check.
        subscriptionGroup = args.getParcelable(ARG_SUBSCRIPTION_GROUP);
    }

    //
    // Lifecycle
    //

    @Override
    protected void onViewCreated(final View view)
    {
        super.onViewCreated(view);
        // The toolbar's navigation arrow pops this controller off the stack.
        binding.toolbar.setNavigationOnClickListener(v -> safePopCurrentController());
    }

    //
    // Click listeners + actions
    //

    public void onMonthlyClicked(final View v)
    {
        // The flag is filled asynchronously from the account stream and stays false until that
        // stream emits, so an early tap opens AuthActivity.
        if (viewModel.isRegisteredUser())
        {
            // 1 = monthly subscription
            Subscription subscription = subscriptionGroup.getSubscription(1);
            // If the group has no entry for this billing period, the tap does nothing.
            if (subscription != null)
            {
                Intent intent = new Intent(getActivity(), PurchaseActivity.class);
                // PurchaseActivity reads this extra on its first creation and starts billing with
                // that product id.
                intent.putExtra(PurchaseActivity.ARG_PRODUCT_ID, subscription.getProductId());
                startActivity(intent);
            }
        }
        else
        {
            Intent intent = new Intent(getActivity(), AuthActivity.class);
            startActivity(intent);
        }
    }

    public void onYearlyClicked(final View v)
    {
        if (viewModel.isRegisteredUser())
        {
            // 2 = yearly subscription
            Subscription subscription = subscriptionGroup.getSubscription(2);
            if (subscription != null)
            {
                Intent intent = new Intent(getActivity(), PurchaseActivity.class);
                intent.putExtra(PurchaseActivity.ARG_PRODUCT_ID, subscription.getProductId());
                startActivity(intent);
            }
        }
        else
        {
            Intent intent = new Intent(getActivity(), AuthActivity.class);
            startActivity(intent);
        }
    }

    //
    // Getters for xml
    //

    public SubscriptionGroup getSubscriptionGroup()
    {
        return subscriptionGroup;
    }

    public String getMonthlyPrice()
    {
        // Precondition: the group holds a monthly entry, since getPrice is called on the lookup
        // result directly.
        return subscriptionGroup.getSubscription(1).getPrice();
    }

    public String getYearlyPrice()
    {
        // Precondition: the group holds a yearly entry, read the same way as the monthly price.
        return subscriptionGroup.getSubscription(2).getPrice();
    }

    //
    // BaseController implementation
    //

    @Override
    protected int onSelectLayout()
    {
        return R.layout.controller_billing_period;
    }
}
