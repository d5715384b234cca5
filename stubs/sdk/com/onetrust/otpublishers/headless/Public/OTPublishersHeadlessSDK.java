// Stand-in for the OneTrust headless consent SDK: downloads nothing, keeps consent in memory and records calls.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OTPublishersHeadlessSDK {

    /** Interaction types passed to saveConsent(), in order, and how often the preference center was shown. */
    public static final List<String> savedConsents = Collections.synchronizedList(new ArrayList<>());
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

    public void saveConsent(String interactionType) {
        savedConsents.add(interactionType);
    }

    /** No UI here: the call is counted and the listeners hear onShowPreferenceCenter. */
    public void showPreferenceCenterUI(AppCompatActivity activity) {
        preferenceCenterShown++;
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            listener.onShowPreferenceCenter();
        }
    }
}
