/*
 * Reports whether Google Play services are usable; any result other than ConnectionResult.SUCCESS
 * counts as unavailable.
 */
package com.cylatra.mobile.ui.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesUtils {

    public static boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
