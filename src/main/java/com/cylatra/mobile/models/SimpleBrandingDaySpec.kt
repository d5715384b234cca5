/*
 * Immutable value holder for a branding day's background, optional click target, optional show and
 * optional tracking data.
 */
package com.cylatra.mobile.models

data class SimpleBrandingDaySpec(
        val id: String,
        val backgroundColor: String,
        val backgroundUrl: String,
        val clickUrl: String?,
        val showId: Long?,
        val tracking: BrandingDaySpecTracking?
)
