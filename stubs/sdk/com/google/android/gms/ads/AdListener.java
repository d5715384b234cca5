// Stand-in for the Google Mobile Ads SDK's AdListener: told when a banner has loaded or failed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
