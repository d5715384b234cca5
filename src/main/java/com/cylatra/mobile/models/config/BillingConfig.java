/*
 * Maps subscription plans and billing intervals to subscription IDs and exposes the receipt URL,
 * all read from a string map of configuration values. Each of the three plan getters picks between
 * a monthly and a yearly key with the same interval test and returns null if the chosen key is
 * absent.
 */
package com.cylatra.mobile.models.config;

import java.util.Map;

public class BillingConfig {

    private static final String KEY_BILLING_RECEIPT_URL = "Billing.ReceiptUrl";

    private static final String KEY_SUBSCRIPTION_ID_ME_MONTHLY = "Billing.SubscriptionId.Me.Monthly";

    private static final String KEY_SUBSCRIPTION_ID_ME_YEARLY = "Billing.SubscriptionId.Me.Yearly";

    private static final String KEY_SUBSCRIPTION_ID_ME_PLUS_MONTHLY = "Billing.SubscriptionId.MePlus.Monthly";

    private static final String KEY_SUBSCRIPTION_ID_ME_PLUS_YEARLY = "Billing.SubscriptionId.MePlus.Yearly";

    private static final String KEY_SUBSCRIPTION_ID_FRIENDS_FAMILY_MONTHLY = "Billing.SubscriptionId.FriendsAndFamily.Monthly";

    private static final String KEY_SUBSCRIPTION_ID_FRIENDS_FAMILY_YEARLY = "Billing.SubscriptionId.FriendsAndFamily.Yearly";

    private final Map<String, String> config;

    public BillingConfig(Map<String, String> config) {
        this.config = config;
    }

    public String getReceiptUrl() {
        return config.get(KEY_BILLING_RECEIPT_URL);
    }

    // A billing interval of 1 selects the monthly subscription, anything else the yearly one
    public String getMeSubscriptionId(int billingInterval) {
        if (billingInterval == 1)
            return config.get(KEY_SUBSCRIPTION_ID_ME_MONTHLY);

        return config.get(KEY_SUBSCRIPTION_ID_ME_YEARLY);
    }

    /**
     * Example: billingInterval 1 returns the monthly plus ID, while 12, 0 or -1 all return the
     * yearly one.
     */
    public String getMePlusSubscriptionId(int billingInterval) {
        if (billingInterval == 1)
            return config.get(KEY_SUBSCRIPTION_ID_ME_PLUS_MONTHLY);

        return config.get(KEY_SUBSCRIPTION_ID_ME_PLUS_YEARLY);
    }

    /**
     * An interval of 3 also yields the yearly family ID, since only 1 is tested.
     */
    public String getFriendsAndFamilySubscriptionId(int billingInterval) {
        if (billingInterval == 1)
            return config.get(KEY_SUBSCRIPTION_ID_FRIENDS_FAMILY_MONTHLY);

        return config.get(KEY_SUBSCRIPTION_ID_FRIENDS_FAMILY_YEARLY);
    }
}
