// Stand-in for the IMA SDK's AdsLoader: fetches nothing; records each request and answers it with an AdsManager.
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdsLoader {

    /** Ad tag URLs of every request, in order. */
    public static final List<String> requestedAdTagUrls = new ArrayList<>();
    /** Test setting: when true, every request ends with a VAST_EMPTY_RESPONSE error. */
    public static boolean noFill;

    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void requestAds(AdsRequest request) {
        requestedAdTagUrls.add(request.getAdTagUrl());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                AdError error = new AdError(AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "No ad for " + request.getAdTagUrl());
                for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                    listener.onAdError(() -> error);
                }
            } else {
                AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(new AdsManager());
                for (AdsLoadedListener listener : loadedListeners) {
                    listener.onAdsManagerLoaded(event);
                }
            }
        });
    }
}
