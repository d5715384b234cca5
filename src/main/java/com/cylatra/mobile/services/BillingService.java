/*
 * Handles in-app subscription purchases: it starts or switches subscriptions, loads price details
 * for subscription groups, and uploads purchase receipts to a server. The billing processor calls
 * back into onBillingInitialized, which on an io thread first resends any receipt still marked
 * pending, then builds four groups, blocking on each until both price lookups answer, and
 * publishes the list into a BehaviorSubject that getSubscriptionGroups reads. onProductPurchased
 * records the product id as pending before uploading its receipt, and any server answer clears it,
 * so a receipt whose upload errors stays pending for the next initialization. Registered listeners
 * hear of server-confirmed purchases or of errors, with a flag telling which step failed.
 */
package com.cylatra.mobile.services;

import android.app.Activity;
import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.cylatra.mobile.R;
import com.cylatra.mobile.api.BillingApi;
import com.cylatra.mobile.models.config.BillingConfig;
import com.cylatra.mobile.models.iab.Subscription;
import com.cylatra.mobile.models.iab.SubscriptionGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

@Singleton
public class BillingService implements BillingProcessor.IBillingHandler {

    /**
     * Local storage key for the product id whose receipt the server has not yet answered; a stored
     * null means nothing is pending.
     */
    private static final String KEY_PENDING_PRODUCT_ID = "KEY_PENDING_PRODUCT_ID";

    private final Context context;
    private final ConfigService configService;
    private final UserService userService;
    private final LocalStorage localStorage;
    private final BillingApi billingApi;

    /**
     * Created in the constructor with this instance as its handler, so every billing callback
     * below arrives through it.
     */
    private final BillingProcessor billingProcessor;
    /**
     * Holds the latest list of subscription groups; onBillingInitialized publishes it and
     * getSubscriptionGroups reads it.
     */
    private final BehaviorSubject<List<SubscriptionGroup>> subscriptionGroupsSubject =
            BehaviorSubject.create();

    /**
     * A set, so adding the same listener twice registers it once; notification order is
     * unspecified.
     */
    private final Set<Listener> listeners = new HashSet<>();


    @Inject
    public BillingService(Context context, ConfigService configService,
                          UserService userService, LocalStorage localStorage,
                          BillingApi billingApi) {

        this.context = context;
        this.configService = configService;
        this.userService = userService;
        this.localStorage = localStorage;
        this.billingApi = billingApi;

        // The license key comes from string resources; passing this wires the processor's
        // callbacks to the overrides below.
        billingProcessor = new BillingProcessor(context, context.getString(R.string.iab_key), this);
    }


    public boolean isBillingAvailable() {
        return BillingProcessor.isIabServiceAvailable(context);
    }

    public Observable<SubscriptionGroup> getSubscriptionGroups() {
        // A failed subject yields its stored error at once instead of a subscription.
        if (subscriptionGroupsSubject.hasThrowable()) {
            return Observable.error(subscriptionGroupsSubject.getThrowable());
        }

        // take(1) returns the current list if one has been published, otherwise waits for the
        // first one, then emits its groups one by one on the main thread and completes.
        return subscriptionGroupsSubject.take(1)
                .flatMap(Observable::fromIterable)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Starts a fresh subscription when none is owned; otherwise switches the first owned
     * subscription to productId, so owned [a, b] and productId c give an update from a to c.
     */
    public void purchaseSubscription(Activity context, String productId) {

        List<String> list = billingProcessor.listOwnedSubscriptions();
        if (list.isEmpty()) {
            billingProcessor.subscribe(context, productId);
        } else {
          billingProcessor.updateSubscription(context, list.get(0), productId);
        }
    }


    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }


    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        Logger.d("Purchased " + productId);

        // The id is saved before the upload so that, if the upload errors or the process ends,
        // checkPendingProducts resends the receipt after the next initialization.
        localStorage.setString(KEY_PENDING_PRODUCT_ID, productId);
        sendTransactionDetailsToServer(details);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Logger.d("Purchase history restored");
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Logger.e("Billing error: " + errorCode);
        // false marks an error from the billing layer rather than from the receipt upload.
        notifyError(false);
    }

    @Override
    public void onBillingInitialized() {
        Logger.d("BillingProcessor initialized");

        // The result of loading owned purchases is not acted on; both callbacks are empty.
        billingProcessor.loadOwnedPurchasesFromGoogleAsync(new BillingProcessor.IPurchasesResponseListener() {
            @Override
            public void onPurchasesSuccess() {

            }

            @Override
            public void onPurchasesError() {

            }
        });

        // Work moves to an io thread because building the groups blocks on latches while the price
        // lookups run.
        configService.getBillingConfig().observeOn(Schedulers.io())
                .subscribe(config -> {
                    // Resends any receipt still pending from an earlier purchase before the groups
                    // are built.
                    checkPendingProducts();

                    List<SubscriptionGroup> groups = new ArrayList<>();
                    // Group types 0 to 3 are built in order; type 0 gets no subscriptions because
                    // buildSubscriptionGroup fills only types 1 to 3.
                    groups.add(buildSubscriptionGroup(config, 0));
                    groups.add(buildSubscriptionGroup(config, 1));
                    groups.add(buildSubscriptionGroup(config, 2));
                    groups.add(buildSubscriptionGroup(config, 3));

                    // Publishing here releases any caller of getSubscriptionGroups that was
                    // waiting for the first list.
                    subscriptionGroupsSubject.onNext(groups);
                });
    }


    // Blocks until the subscription details of the group have been loaded
    private SubscriptionGroup buildSubscriptionGroup(BillingConfig billingConfig, int groupType)
            throws InterruptedException {

        // Any type other than 1, 2 or 3 is returned empty.
        final SubscriptionGroup subscriptionGroup = new SubscriptionGroup(groupType);
        if (groupType == 1) {
            // Each lookup counts down once, on success or failure, so await returns after both
            // have answered; a failed lookup is only logged and leaves its subscription out, so a
            // group holds zero, one or two subscriptions, added in the order the answers arrive.
            final CountDownLatch latch = new CountDownLatch(2);

            // The config ids for periods 1 and 2 are looked up, and the period number is carried
            // into each Subscription.
            buildSubscriptionAsync(billingConfig.getMeSubscriptionId(1), 1,
                    new OnBuildSubscriptionAsyncListener() {
                @Override
                public void onSubscriptionResponse(Subscription s) {
                    subscriptionGroup.addSubscription(s);
                    latch.countDown();
                }
                @Override
                public void onError(String message) {
                    Logger.e(message);
                    latch.countDown();
                }
            });

            buildSubscriptionAsync(billingConfig.getMeSubscriptionId(2), 2,
                    new OnBuildSubscriptionAsyncListener() {
                @Override
                public void onSubscriptionResponse(Subscription s) {
                    subscriptionGroup.addSubscription(s);
                    latch.countDown();
                }
                @Override
                public void onError(String message) {
                    Logger.e(message);
                    latch.countDown();
                }
            });

            latch.await();
        } else if (groupType == 2) {
            // Same pattern as type 1, with ids from getMePlusSubscriptionId.
            final CountDownLatch latch2 = new CountDownLatch(2);

            buildSubscriptionAsync(billingConfig.getMePlusSubscriptionId(1), 1,
                    new OnBuildSubscriptionAsyncListener() {
                        @Override
                        public void onSubscriptionResponse(Subscription s) {
                            subscriptionGroup.addSubscription(s);
                            latch2.countDown();
                        }
                        @Override
                        public void onError(String message) {
                            Logger.e(message);
                            latch2.countDown();
                        }
                    });

            buildSubscriptionAsync(billingConfig.getMePlusSubscriptionId(2), 2,
                    new OnBuildSubscriptionAsyncListener() {
                        @Override
                        public void onSubscriptionResponse(Subscription s) {
                            subscriptionGroup.addSubscription(s);
                            latch2.countDown();
                        }
                        @Override
                        public void onError(String message) {
                            Logger.e(message);
                            latch2.countDown();
                        }
                    });

            latch2.await();
        } else if (groupType == 3) {
            // Same pattern again, with ids from getFriendsAndFamilySubscriptionId.
            final CountDownLatch latch3 = new CountDownLatch(2);

            buildSubscriptionAsync(billingConfig.getFriendsAndFamilySubscriptionId(1), 1,
                    new OnBuildSubscriptionAsyncListener() {
                        @Override
                        public void onSubscriptionResponse(Subscription s) {
                            subscriptionGroup.addSubscription(s);
                            latch3.countDown();
                        }
                        @Override
                        public void onError(String message) {
                            Logger.e(message);
                            latch3.countDown();
                        }
                    });

            buildSubscriptionAsync(billingConfig.getFriendsAndFamilySubscriptionId(2), 2,
                    new OnBuildSubscriptionAsyncListener() {
                        @Override
                        public void onSubscriptionResponse(Subscription s) {
                            subscriptionGroup.addSubscription(s);
                            latch3.countDown();
                        }
                        @Override
                        public void onError(String message) {
                            Logger.e(message);
                            latch3.countDown();
                        }
                    });

            latch3.await();
        }

        return subscriptionGroup;
    }

    /**
     * Turns each processor answer for one listing lookup into one listener call: a Subscription
     * built from the first detail's price text, or an error message; the latches in
     * buildSubscriptionGroup count on that call.
     */
    private void buildSubscriptionAsync(String productId, int billingPeriod,
                                        OnBuildSubscriptionAsyncListener onBuildSubscriptionAsyncListener) {

        billingProcessor.getSubscriptionListingDetailsAsync(productId, new BillingProcessor.ISkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(List<SkuDetails> skuDetails) {

                // A null or empty detail list counts as an error, reported as "No details for"
                // plus the id.
                if (skuDetails != null && !skuDetails.isEmpty()) {
                    SkuDetails subDetails = skuDetails.get(0);
                    Subscription subscription = new Subscription(productId, subDetails.priceText,
                            billingPeriod);

                    onBuildSubscriptionAsyncListener.onSubscriptionResponse(subscription);
                } else {
                    onBuildSubscriptionAsyncListener.onError("No details for " + productId);
                }
            }
            @Override
            public void onSkuDetailsError(String s) {
                onBuildSubscriptionAsyncListener.onError(s);
            }
        });
    }

    private void checkPendingProducts() {

        // Nothing pending is stored as null, which skips the resend.
        String productId = localStorage.getString(KEY_PENDING_PRODUCT_ID, null);
        if (productId != null) {

            PurchaseInfo details = billingProcessor.getSubscriptionPurchaseInfo(productId);
            // If the processor has no purchase info for the id, the key stays set and the check
            // repeats at the next initialization.
            if (details != null) {
                sendTransactionDetailsToServer(details);
            }
        }
    }

    private void sendTransactionDetailsToServer(PurchaseInfo transactionDetails) {
        Logger.d("Sending transaction details to server...");

        // Chains the account, then the billing config, then the upload of purchase data and
        // signature to the configured receipt URL under the user's id; the boolean answer is
        // handled on the main thread.
        userService.getAccount()
                .observeOn(Schedulers.io())
                .flatMap(account -> configService.getBillingConfig()
                        .flatMap(config -> billingApi.sendBillingData(
                                config.getReceiptUrl(),
                                account.getProfileWrapper().getProfile().getUser().getId(),
                                transactionDetails.purchaseData,
                                transactionDetails.signature
                        )))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    Logger.d("Server response: " + String.valueOf(b));

                    // Any server answer, true or false, clears the pending id; only the error path
                    // below keeps it for a later resend.
                    localStorage.setString(KEY_PENDING_PRODUCT_ID, null);
                    if (b) {
                        notifyPurchase();
                    } else {
                        // true tells listeners the error came after the purchase, at the receipt
                        // step.
                        notifyError(true);
                    }
                }, e -> {
                    Logger.e(e);

                    notifyError(true);
                });
    }

    private void notifyPurchase() {
        for (Listener l : listeners) {
            l.onProductPurchased();
        }
    }

    private void notifyError(boolean consume) {
        for (Listener l : listeners) {
            l.onError(consume);
        }
    }

    /**
     * Callbacks for UI code; onError's flag is true for receipt upload failures and rejections and
     * false for billing-layer errors.
     */
    public interface Listener {

        // called only when user purchased something
        void onProductPurchased();

        void onError(boolean consume);
    }

    /**
     * Carries the outcome of a single price lookup back to buildSubscriptionGroup.
     */
    private interface OnBuildSubscriptionAsyncListener {

        void onSubscriptionResponse(Subscription subscription);

        void onError(String s);
    }
}
