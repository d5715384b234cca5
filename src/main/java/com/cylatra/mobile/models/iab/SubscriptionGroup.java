/*
 * Groups the plans of one subscription tier under an int id and parcels them as one unit. Plans
 * are added one by one through addSubscription and then looked up by billing period. isFree and
 * getName derive their answers from the id alone. Parceling writes the id first and then the typed
 * list, and the Parcel constructor reads them back in that same order through
 * Subscription.CREATOR.
 */
package com.cylatra.mobile.models.iab;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionGroup implements Parcelable {

    public static final int ID_FREE = 0;
    public static final int ID_ME = 1;
    public static final int ID_ME_PLUS = 2;
    public static final int ID_FRIENDS_AND_FAMILY = 3;

    /**
     * Display names returned by getName. They are the same strings as the constants in
     * ProductDetails.
     */
    private static final String NAME_FREE = "Cylatra Free";
    private static final String NAME_ME = "Cylatra Me";
    private static final String NAME_ME_PLUS = "Cylatra Me Plus";
    private static final String NAME_FRIENDS_AND_FAMILY = "Cylatra Friends & Family";

    /**
     * getSubscriptions returns this list itself, so a caller that changes the returned list
     * changes the group.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private int id;

    public SubscriptionGroup(int id) {
        this.id = id;
    }

    protected SubscriptionGroup(Parcel in) {
        id = in.readInt();
        subscriptions = in.createTypedArrayList(Subscription.CREATOR);
    }

    public static final Creator<SubscriptionGroup> CREATOR = new Creator<SubscriptionGroup>() {
        @Override
        public SubscriptionGroup createFromParcel(Parcel in) {
            return new SubscriptionGroup(in);
        }

        @Override
        public SubscriptionGroup[] newArray(int size) {
            return new SubscriptionGroup[size];
        }
    };

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    /**
     * Returns the first non-null plan whose period equals the argument. For example, asking for
     * BILLING_PERIOD_YEARLY (2) skips a monthly plan and returns the yearly one. Returns null when
     * no plan matches or the list is empty.
     */
    public Subscription getSubscription(int billingPeriod) {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && subscription.getBillingPeriod() == billingPeriod) {
                return subscription;
            }
        }

        return null;
    }

    public int getId() {
        return id;
    }

    public boolean isFree() {
        return (id == ID_FREE);
    }

    public String getName() {
        // Any id outside 0 to 3 gives an empty string, not null.
        if (id == ID_FREE) return NAME_FREE;
        else if (id == ID_ME) return NAME_ME;
        else if (id == ID_ME_PLUS) return NAME_ME_PLUS;
        else if (id == ID_FRIENDS_AND_FAMILY) return NAME_FRIENDS_AND_FAMILY;
        else return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeTypedList(subscriptions);
    }
}
