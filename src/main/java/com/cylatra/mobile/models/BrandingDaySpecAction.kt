/*
 * Gson model naming the target page and its parameters for a branding click.
 */
package com.cylatra.mobile.models

import com.google.gson.annotations.SerializedName

data class BrandingDaySpecAction(
    @SerializedName("pageId") val pageId: String,
    @SerializedName("params") val params: BrandingDaySpecActionParams)
