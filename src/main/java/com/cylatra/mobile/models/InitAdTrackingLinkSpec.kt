/*
 * Gson-bound ad server tracking: impression and click URL maps from impressionUrl and clickUrl.
 */
package com.cylatra.mobile.models

import com.google.gson.annotations.SerializedName

data class InitAdTrackingLinkSpec(
    @SerializedName("impressionUrl") val impressionUrls: Map<String, String>,
    @SerializedName("clickUrl") val clickUrls: Map<String, String>
)
