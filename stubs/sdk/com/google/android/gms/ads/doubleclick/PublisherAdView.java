// Stand-in for the Google Mobile Ads SDK's PublisherAdView: fetches nothing, records loads, reports onAdLoaded.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

public class PublisherAdView extends FrameLayout {

    public static final int ERROR_CODE_NO_FILL = 3;

    /** Ad unit ids of every loadAd() and recordManualImpression() call, in order. */
    public static final List<String> loadedAdUnitIds = new ArrayList<>();
    public static final List<String> manualImpressions = new ArrayList<>();
    /** Test setting: when true, every request ends with onAdFailedToLoad(ERROR_CODE_NO_FILL). */
    public static boolean noFill;

    private String adUnitId;
    private AdListener adListener;
    private boolean manualImpressionsEnabled;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setManualImpressionsEnabled(boolean enabled) {
        manualImpressionsEnabled = enabled;
    }

    public void loadAd(PublisherAdRequest request) {
        loadedAdUnitIds.add(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            // The listener is read when the answer arrives: a screen may have dropped it by then.
            if (adListener == null) {
                return;
            }
            if (noFill) {
                adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    public void recordManualImpression() {
        if (manualImpressionsEnabled) {
            manualImpressions.add(adUnitId);
        }
    }

    public void destroy() {
        adListener = null;
    }
}
