@file:JvmName("VodPlaylistServiceKt")

package com.cylatra.mobile.services

import com.cylatra.mobile.models.VodChannel

/**
 * Accepts plain seconds ("90", "90.5") or h:m:s ("01:30:00" gives 5400). Fewer than three parts or
 * non-numbers give null, and extra parts are ignored.
 */
fun VodChannel.Video.durationSeconds(): Float? {
    val duration = this.duration ?: return null

    try {
        // Duration given directly in seconds
        return duration.toFloat()
    } catch (e: Exception) {
        // Not a plain number, try the hh:mm:ss format below
    }

    try {
        val hh_mm_ss = duration.split(":")
        val hourSeconds = hh_mm_ss[0].toInt() * 3600
        val minuteSeconds = hh_mm_ss[1].toInt() * 60
        val seconds = hh_mm_ss[2].toInt()

        return (hourSeconds + minuteSeconds + seconds).toFloat()
    } catch (e: Exception) {
        // Unparseable duration
    }

    return null
}
