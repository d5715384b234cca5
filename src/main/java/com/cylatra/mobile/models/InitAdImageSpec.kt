/*
 * Gson-bound image variants for neutral, male and female audiences, each a string-to-string map.
 */
package com.cylatra.mobile.models

import com.google.gson.annotations.SerializedName

data class InitAdImageSpec(
    @SerializedName("neutral") val neutralImage: Map<String, String>,
    @SerializedName("male") val maleImage: Map<String, String>,
    @SerializedName("female") val femaleImage: Map<String, String>
)
