/*
 * Bundles the settings for showing one banner ad: whether it is enabled, its duration and
 * frequency, the ad unit and size, and a prebuilt Google Mobile Ads publisher request. All fields
 * are set once in the constructor and only read afterwards.
 */
package com.cylatra.mobile.models.ads;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class BannerAdOptions {

    private final boolean adEnabled;

    private final long adDurationMillis;

    private final int adFrequency;

    private final String adUnitId;

    private final AdSize adSize;

    /**
     * Stored as passed in and handed out as the same object by getAdRequest.
     */
    private final PublisherAdRequest adRequest;

    public BannerAdOptions(
            boolean adEnabled,
            long adDurationMillis,
            int adFrequency,
            String adUnitId,
            AdSize adSize,
            PublisherAdRequest adRequest) {
        this.adEnabled = adEnabled;
        this.adDurationMillis = adDurationMillis;
        this.adFrequency = adFrequency;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        this.adRequest = adRequest;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public long getAdDurationMillis() {
        return adDurationMillis;
    }

    public int getAdFrequency() {
        return adFrequency;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public PublisherAdRequest getAdRequest() {
        return adRequest;
    }
}
