/*
 * Checks whether the current local time is past the fixed timestamp in appExpirationDate, and
 * holds the activity-name strings passed between the init screens.
 */
package com.cylatra.mobile.ui.init

import android.util.Log

import org.threeten.bp.LocalDateTime

/**
 * LocalDateTime.parse needs ISO local date-time text with no zone, so the value is compared with
 * device-local time.
 */
const val appExpirationDate = "2022-09-30T00:00"
const val initAdActivity = "InitAdActivity"
const val mainActivity = "MainActivity"
const val nextActivity = "nextActivity"

fun isAppExpired(): Boolean  {
    val currentTime = LocalDateTime.now()
    val date = LocalDateTime.parse(appExpirationDate)
    val isExpired = currentTime.isAfter(date)
    Log.d("LOG_TIME", "now: $currentTime")
    Log.d("LOG_TIME", "date: $date")
    Log.d("LOG_TIME", "isExpired: $isExpired")
    return isExpired
}
