/*
 * Parses a config string to an int; null, empty or non-digit input such as "-5" or "1.5" yields 0.
 */
package com.cylatra.mobile.util;

import android.text.TextUtils;

public class ConfigFormatUtils {

    public static int getNumericValue(String stringValue) {
        if (stringValue == null || stringValue.isEmpty() || !TextUtils.isDigitsOnly(stringValue)) {
            return 0;
        }
        return Integer.parseInt(stringValue);
    }

}
