/*
 * Gson model for one branding-day entry. It holds the on/off flags, colours, and per-key image,
 * click and tracking maps. It also keeps the start and end as raw strings, which are parsed only
 * on request.
 */
package com.cylatra.mobile.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

data class BrandingDaySpec(
    @SerializedName("id") val id: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("display_on_mobile") val displayable: Boolean,
    @SerializedName("start") private val startTime: String,
    @SerializedName("end") private val endTime: String,
    @SerializedName("backgroundColor") val backgroundColor: String,
    @SerializedName("languages") val languages: List<String>,
    @SerializedName("imageUrl_mobile") val backgroundUrls: Map<String, String>,
    @SerializedName("clickUrl_mobile") val clickUrls: Map<String, String>?,
    @SerializedName("clickAction") val clickActions: Map<String, BrandingDaySpecAction>?,
    @SerializedName("tracking") val tracking: Map<String, BrandingDaySpecTracking>?
) {
    /**
     * Builds a new formatter on each call and throws DateTimeParseException if the text does not
     * match the pattern of day.month.year then 24-hour hours:minutes.
     */
    fun startDateTime() = LocalDateTime.parse(startTime, DateTimeFormatter.ofPattern(DATE_FORMAT))
    fun endDateTime() = LocalDateTime.parse(endTime, DateTimeFormatter.ofPattern(DATE_FORMAT))

    private companion object {
        // The pattern is shared by both parsers, so changing it changes how start and end are
        // read.
        @Deprecated(message = "Use DateTimeFormatter.ofPattern() instead.")
        const val DATE_FORMAT: String = "dd.MM.yyyy HH:mm"
    }
}
