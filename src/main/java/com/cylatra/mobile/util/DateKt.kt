/*
 * Tests whether a LocalDateTime lies strictly between two bounds, exclusive at both ends.
 */
package com.cylatra.mobile.util

import org.threeten.bp.LocalDateTime

fun LocalDateTime.isBetween(start: LocalDateTime, end: LocalDateTime) = isAfter(start) && isBefore(end)
