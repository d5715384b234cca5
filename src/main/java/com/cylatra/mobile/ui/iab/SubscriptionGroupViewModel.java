/*
 * Turns one SubscriptionGroup into display values for a subscription item: price, logo,
 * description, four feature lines, button text and a cancel-anytime flag. Most getters switch on
 * the group id. Id 0 has only a logo, ids 1 to 3 have a logo, a description and features, and any
 * other id falls back to -1, empty text or false. All text comes from the given Context's string
 * resources. The useChangeSubscriptionText flag is fixed at construction and affects only
 * getButtonText.
 */
package com.cylatra.mobile.ui.iab;

import android.content.Context;

import com.cylatra.mobile.R;
import com.cylatra.mobile.models.iab.Subscription;
import com.cylatra.mobile.models.iab.SubscriptionGroup;

import net.zenvevik.fuse.databinding.ObservableViewModel;

/**
 * View model used to display subscription group information
 */
public class SubscriptionGroupViewModel extends ObservableViewModel
{
    private final SubscriptionGroup subscriptionGroup;
    /**
     * When true, the button always shows the change-subscription text, whatever the group or its
     * price.
     */
    private final boolean useChangeSubscriptionText;
    private final Context context;

    public SubscriptionGroupViewModel(final Context context, final SubscriptionGroup subscriptionGroup, final boolean useChangeSubscriptionText)
    {
        this.context = context;
        this.subscriptionGroup = subscriptionGroup;
        this.useChangeSubscriptionText = useChangeSubscriptionText;
    }

    /**
     * @return the currently viewed subscription group
     */
    public SubscriptionGroup getSubscriptionGroup() {
        return subscriptionGroup;
    }

    /**
     * @return monthly price, either free or some existing monthly price
     */
    public String getPrice()
    {
        // The free check runs first, so a free group shows the free label even if it also holds a
        // monthly subscription.
        if (subscriptionGroup.isFree())
        {
            return context.getString(R.string.subscription_item_price_free);
        }

        // 1 = monthly subscription
        Subscription monthlySubscription = subscriptionGroup.getSubscription(1);
        if (monthlySubscription != null)
        {
            return monthlySubscription.getPrice();
        }

        // A paid group without a monthly entry yields an empty string rather than null, so the
        // bound view just shows nothing.
        return "";
    }

    /**
     * @return Image (logo) resource for the group
     */
    public int getLogoRes()
    {
        // Each known id maps to its own drawable. For example, id 2 returns logo_product_me_plus.
        switch (subscriptionGroup.getId())
        {
            case 0:
                return R.drawable.logo_product_free;

            case 1:
                return R.drawable.logo_product_me;

            case 2:
                return R.drawable.logo_product_me_plus;

            case 3:
                return R.drawable.logo_product_friends_family;

            default:
                // -1 marks an unknown id, and callers must check for it before treating the value
                // as a drawable.
                return -1;
        }
    }

    /**
     * @return Text to display as description under the logo
     */
    public String getDescription()
    {
        // Id 0 has no case here, so it falls to the default and gets an empty description.
        switch (subscriptionGroup.getId())
        {
            case 1:
                return context.getString(R.string.subscription_description_me);

            case 2:
                return context.getString(R.string.subscription_description_me_plus);

            case 3:
                return context.getString(R.string.subscription_description_friends_family);

            default:
                return "";
        }
    }

    /**
     * @param index Feature index
     * @return Text to display as description for a given feature
     */
    public String getFeatureText(final int index)
    {
        // Each of ids 1 to 3 supports feature indices 0 to 3. An index outside that range breaks
        // out of the switch, and so does any other id, both ending at the empty-string return. For
        // example, group 2 with index 3 gives subscription_feature_me_plus_3, while group 0 with
        // index 0 gives "".
        switch (subscriptionGroup.getId())
        {
            case 1:
                if (index == 0)
                {
                    return context.getString(R.string.subscription_feature_me_0);
                }
                else if (index == 1)
                {
                    return context.getString(R.string.subscription_feature_me_1);
                }
                else if (index == 2)
                {
                    return context.getString(R.string.subscription_feature_me_2);
                }
                else if (index == 3)
                {
                    return context.getString(R.string.subscription_feature_me_3);
                }
                // Breaking out here sends an unknown index for this group to the shared
                // empty-string fallback.
                break;

            case 2:
                if (index == 0)
                {
                    return context.getString(R.string.subscription_feature_me_plus_0);
                }
                else if (index == 1)
                {
                    return context.getString(R.string.subscription_feature_me_plus_1);
                }
                else if (index == 2)
                {
                    return context.getString(R.string.subscription_feature_me_plus_2);
                }
                else if (index == 3)
                {
                    return context.getString(R.string.subscription_feature_me_plus_3);
                }
                break;

            case 3:
                if (index == 0)
                {
                    return context.getString(R.string.subscription_feature_friends_family_0);
                }
                else if (index == 1)
                {
                    return context.getString(R.string.subscription_feature_friends_family_1);
                }
                else if (index == 2)
                {
                    return context.getString(R.string.subscription_feature_friends_family_2);
                }
                else if (index == 3)
                {
                    return context.getString(R.string.subscription_feature_friends_family_3);
                }
                break;
        }
        return "";
    }

    /**
     * @return Text for the main button
     */
    public String getButtonText()
    {
        // This check comes before the free check, so the change text wins even for a free group.
        if (useChangeSubscriptionText)
        {
            return context.getString(R.string.subscription_item_change);
        }

        // Without the change flag, the free and paid groups get different start labels.
        return subscriptionGroup.isFree() ?
                context.getString(R.string.subscription_item_begin_free) :
                context.getString(R.string.subscription_item_begin);
    }

    /**
     * @return True if the 'cancel anytime' text should be displayed at the bottom, (for non-free groups)
     */
    public boolean isCancelAnytimeTextVisible()
    {
        // Ids 1 to 3 fall through to true, while id 0 and unknown ids reach the false return.
        switch (subscriptionGroup.getId())
        {
            case 1:
            case 2:
            case 3:
                return true;
        }

        return false;
    }
}
