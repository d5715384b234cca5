/*
 * Gson-bound tracking record pairing an id with mobile impression and click pixel URL maps, keyed
 * by string.
 */
package com.cylatra.mobile.models

import com.google.gson.annotations.SerializedName

data class BrandingDaySpecTracking(
    @SerializedName("trackingId") val trackingId: String,
    @SerializedName("impressionPixelUrl_mobile") val impressionUrls: Map<String, String>,
    @SerializedName("clickPixelUrl_mobile") val clickUrls: Map<String, String>
)
