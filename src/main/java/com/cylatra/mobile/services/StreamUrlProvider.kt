/*
 * Builds playback URLs: a time-shift URL gets a start timestamp, plus an end timestamp when the
 * requested start lies more than the maximum span before server time; any other URL gets user,
 * app, device and stream-type query parameters appended.
 */
package com.cylatra.mobile.services

import android.content.Context
import com.cylatra.mobile.models.Account
import com.cylatra.mobile.util.DeviceUtils
import com.cylatra.mobile.util.Timestamp
import com.cylatra.mobile.util.addUrlParameter
import javax.inject.Singleton

@Singleton
class StreamUrlProvider(private val context: Context, private val localStorage: LocalStorage) {

    companion object {
        /**
         * Longest window between start and end, in the same units as the timestamps compared
         * against it.
         */
        private const val MAX_PLAYLIST_LENGTH = 7200
    }

    fun getTimeMachineStreamUrl(url: String, timestamp: Long): String {
        val timestampTo = Timestamp.serverTime()
        val delta = timestampTo - timestamp
        // For example, timestamp 1000 and server time 9000 give delta 8000, which exceeds 7200, so
        // the URL ends with "&end=8200".
        return "$url&start=$timestamp"
                .let { if (delta > MAX_PLAYLIST_LENGTH) "$it&end=${timestamp + MAX_PLAYLIST_LENGTH}" else it }
    }

    fun appendUrlParameters(url: String?, account: Account): String {
        // A null url throws here.
        return url!!
                .addUrlParameter("userId", account.profileWrapper.profile.user.id)
                .addUrlParameter("age", account.profileWrapper.profile.user.ageInYears.toString())
                .addUrlParameter("gender", account.profileWrapper.profile.user.gender)
                .addUrlParameter("payingProfile", account.payingProfile)
                .addUrlParameter("appName", getApplicationName())
                .addUrlParameter("deviceTypeName", getDeviceName(context))
                .addUrlParameter("streamType", getStreamType())
    }

    /**
     * The stored "StreamType" value, falling back to "hls5" when none is saved.
     */
    private fun getStreamType(): String = localStorage.getString("StreamType", "hls5")

    private fun getDeviceName(context: Context) = if (DeviceUtils.isTablet(context)) "androidTablet" else "androidPhone"

    private fun getApplicationName() = "android"

}
