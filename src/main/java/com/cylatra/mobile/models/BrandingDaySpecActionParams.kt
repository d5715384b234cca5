/*
 * Gson model holding a numeric id and title for a click action.
 */
package com.cylatra.mobile.models

import com.google.gson.annotations.SerializedName

data class BrandingDaySpecActionParams(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String
)
