/*
 * Gson body for a billing call: an "auth" block plus a receipt made of purchase data, a signature
 * and a user id. All fields are public with no constructor, so the caller must fill each one
 * before serializing.
 */
package com.cylatra.mobile.api.models;

import com.google.gson.annotations.SerializedName;

public class BillingRequest {
    @SerializedName("auth")
    public AuthField auth;

    @SerializedName("receiptData")
    public Receipt receipt;

    public static class Receipt {
        @SerializedName("responseData")
        public PurchaseData purchaseData;

        @SerializedName("signature")
        public String signature;

        @SerializedName("userid")
        public String userId;
    }

    public static class PurchaseData {
        public boolean autoRenewing;
        public String developerPayload;
        public String orderId;
        public String packageName;
        public String productId;
        public int purchaseState;
        public long purchaseTime;
        public String purchaseToken;
    }
}
