/*
 * Describes one purchasable subscription plan, made of a product id, a price text and a billing
 * period, and lets it travel between Android components as a Parcelable. The Parcel holds no field
 * names, so writeToParcel and the Parcel constructor must keep the same order: string, string,
 * int. CREATOR rebuilds instances from that stream.
 */
package com.cylatra.mobile.models.iab;

import android.os.Parcel;
import android.os.Parcelable;

public class Subscription implements Parcelable {

    /**
     * Billing period codes that SubscriptionGroup.getSubscription compares against. The
     * constructor does not check that a passed value is one of these.
     */
    public static final int BILLING_PERIOD_MONTHLY = 1;
    public static final int BILLING_PERIOD_YEARLY = 2;

    private String productId;
    private String price;
    private int billingPeriod;

    public Subscription(String productId, String price, int billingPeriod) {
        this.productId = productId;
        this.price = price;
        this.billingPeriod = billingPeriod;
    }

    protected Subscription(Parcel in) {
        productId = in.readString();
        price = in.readString();
        billingPeriod = in.readInt();
    }

    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public int getBillingPeriod() {
        return billingPeriod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productId);
        parcel.writeString(price);
        parcel.writeInt(billingPeriod);
    }
}
