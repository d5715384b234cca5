/*
 * Tracking id record; without @SerializedName, Gson matches the JSON key trackingId.
 */
package com.cylatra.mobile.models

data class InitAdTrackingCylatraSpec(
    val trackingId: String
)
