/*
 * Hosts one manual-impression PublisherAdView and sizes the container's own layout height to match
 * the ad. The first loadAd call creates, configures and loads the ad, and its listener sets the
 * height once loading succeeds or fails. Later calls reuse that view, resizing it and recording an
 * impression only if an ad has loaded. The container needs layout params before any height is set.
 */
package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.cylatra.mobile.models.ads.BannerAdOptions;

public class AdViewContainer extends FrameLayout {

    private PublisherAdView adView;
    /**
     * Set only by a successful load; later loadAd calls use it to choose between showing the ad
     * and collapsing to zero height.
     */
    private boolean adViewVisible;

    public AdViewContainer(Context context) {
        this(context, null);
    }

    public AdViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Later calls keep the first call's ad unit and request; only the ad size of the new options
     * is read.
     */
    public void loadAd(final BannerAdOptions options) {
        if (adView == null) {
            adView = new PublisherAdView(getContext());
            adView.setManualImpressionsEnabled(true);
            adView.setAdSizes(options.getAdSize());
            adView.setAdUnitId(options.getAdUnitId());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    AdViewContainer.this.getLayoutParams().height = options.getAdSize().getHeightInPixels(getContext());
                    adViewVisible = true;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    AdViewContainer.this.getLayoutParams().height = 0;
                }
            });
            addView(adView);
            adView.loadAd(options.getAdRequest());
        } else {
            if (adViewVisible) {
                AdViewContainer.this.getLayoutParams().height = options.getAdSize().getHeightInPixels(getContext());
                adView.recordManualImpression();
            } else {
                AdViewContainer.this.getLayoutParams().height = 0;
            }
        }
    }

    public static void setAdConfig(AdViewContainer container, BannerAdOptions config) {
        container.loadAd(config);
    }
}
