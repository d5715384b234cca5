package com.cylatra.mobile.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key adServer feeds linksSpec, and the key cylatra feeds cylatraSpec.
 */
data class InitAdTrackingSpec(
    @SerializedName("adServer") val linksSpec: InitAdTrackingLinkSpec,
    @SerializedName("cylatra") val cylatraSpec: InitAdTrackingCylatraSpec
)
