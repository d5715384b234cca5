/*
 * Runs a subscription purchase on behalf of the caller. On first creation it passes the product id
 * from its intent to the view model, which starts billing. The view model reports back through the
 * Delegate methods this activity implements. Success restarts the app flow at InitActivity, and
 * any error finishes the activity, with a toast for server errors.
 */
package com.cylatra.mobile.ui.iab;

import android.content.Intent;
import android.os.Bundle;

import com.cylatra.mobile.ui.init.InitActivity;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.fuse.ViewModelActivity;

/**
 * Activity used to initialize subscription purchase
 */
public class PurchaseActivity extends ViewModelActivity<PurchaseViewModel> implements PurchaseViewModel.Delegate
{
    public static final String ARG_PRODUCT_ID = "PRODUCT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewModel.setDelegate(this);

        // savedInstanceState is null only on first creation, so recreating the activity, for
        // example on rotation, does not start a second purchase.
        if (savedInstanceState == null)
        {
            String productId = getIntent().getStringExtra(ARG_PRODUCT_ID);
            viewModel.purchaseSubscription(this, productId);
        }
    }

    @Override
    protected void onDestroy()
    {
        // The delegate is cleared before destruction so that billing callbacks arriving later are
        // not delivered to a finished activity.
        viewModel.setDelegate(null);
        super.onDestroy();
    }

    //
    // Delegate
    //

    @Override
    public void onPurchaseSuccessful()
    {
        navigateToInit();
    }

    @Override
    public void onPurchaseError(boolean serverError)
    {
        if (serverError) {
            //TODO: string
            Notifier.toast(this,"Server error");
        }
        finish();
    }

    //
    // Implementation
    //

    private void navigateToInit()
    {
        Intent intent = new Intent(this, InitActivity.class);
        // CLEAR_TOP removes the activities above an existing InitActivity in the task instead of
        // stacking a new one over them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
