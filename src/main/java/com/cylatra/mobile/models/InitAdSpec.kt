/*
 * Gson-bound init ad definition: targeting limits, background and overlay image variants, tracking
 * specs and an active window. The window stays as private strings and is parsed with ThreeTen on
 * each startDateTime or endDateTime call, so a malformed value fails only when read.
 */
package com.cylatra.mobile.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

data class InitAdSpec(
    @SerializedName("id") val id: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("languages") val languages: List<String>,
    @SerializedName("backgroundColor") val backgroundColor: String,
    @SerializedName("maxFirstNameLength") val maxFirstNameLength: Int,
    @SerializedName("imageUrl") val backgroundSpec: InitAdImageSpec,
    @SerializedName("svgUrl") val overlaySpec: InitAdImageSpec,
    @SerializedName("tracking") val trackingSpec: InitAdTrackingSpec,
    @SerializedName("minAge") val minAge: Int?,
    @SerializedName("maxAge") val maxAge: Int?,
    @SerializedName("excludedGender") val excludedGender: String?,
    @SerializedName("start") private val startTime: String,
    @SerializedName("end") private val endTime: String
) {

    private companion object {
        /**
         * Day.month.four-digit-year then 24-hour time, to the minute, with no seconds.
         */
        const val DATE_FORMAT = "dd.MM.yyyy HH:mm"
    }

    /**
     * Throws DateTimeParseException if the string doesn't match DATE_FORMAT; endDateTime behaves
     * the same.
     */
    fun startDateTime(): LocalDateTime = LocalDateTime.parse(
        startTime,
        DateTimeFormatter.ofPattern(DATE_FORMAT)
    )

    fun endDateTime(): LocalDateTime = LocalDateTime.parse(
        endTime,
        DateTimeFormatter.ofPattern(DATE_FORMAT)
    )
}
