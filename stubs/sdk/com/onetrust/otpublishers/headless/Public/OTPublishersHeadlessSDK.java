// Stand-in for the OneTrust headless consent SDK: downloads nothing, keeps no consent and records calls.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {

    /** How often the banner and the preference center were shown. */
    public static int bannerShown;
    public static int preferenceCenterShown;

    private final List<OTEventListener> listeners = new ArrayList<>();
    private String sdkData;

    public OTPublishersHeadlessSDK(Context context) {
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    /** Loads the banner data for the language at once; sdkParams is not used here. */
    public void initOTSDKData(String storageLocation, String domainIdentifier, String languageCode,
                              Object sdkParams, OTCallback callback) {
        sdkData = "{\"storageLocation\":\"" + storageLocation + "\",\"domainIdentifier\":\"" + domainIdentifier
                + "\",\"language\":\"" + languageCode + "\"}";
        callback.onSuccess(new OTResponse("OneTrust", 200, "Data downloaded"));
    }

    public String getOTSDKData() {
        return sdkData;
    }

    /** No UI here: the call is counted and the listeners hear onShowBanner. */
    public void showBannerUI(AppCompatActivity activity) {
        bannerShown++;
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            listener.onShowBanner();
        }
    }

    /** No UI here: the call is counted and the listeners hear onShowPreferenceCenter. */
    public void showPreferenceCenterUI(AppCompatActivity activity) {
        preferenceCenterShown++;
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            listener.onShowPreferenceCenter();
        }
    }
}
