/*
 * Reports whether the device counts as a tablet by reading the boolean tablet resource.
 */
package com.cylatra.mobile.util;

import android.content.Context;

import com.cylatra.mobile.R;

public final class DeviceUtils {

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.tablet);
    }

}
