/*
 * Compares this build's fixed version code with the two minimum versions from
 * configService.updateConfig and emits the results on the Android main thread. updateStatus maps
 * the comparison to one of three status strings. shouldUpdateApp turns it into a yes/no prompt
 * decision, and on the way it stores the configured stream type and tells the player to reload it.
 * The user's choice to skip a non-blocking update is kept in localStorage through setIgnoreUpdate
 * and is read only in the non-blocking case, so a blocking minimum still returns true.
 */
package com.cylatra.mobile.services

import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.playback.VideoPlayerProxy
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class UpdateService @Inject constructor(
    private val configService: ConfigService,
    private val localStorage: LocalStorage,
    private val player: StreamVideoPlayer
) {

    /**
     * The checks run in order, so a build below both minimums reports STATUS_UPDATE_MANDATORY.
     */
    val updateStatus
        get() = configService.updateConfig
            .map { config ->
                when {
                    VERSION_CODE < config.minimumVersionBlocking -> STATUS_UPDATE_MANDATORY
                    VERSION_CODE < config.minimumVersion -> STATUS_UPDATE_AVAILABLE
                    else -> STATUS_UPDATE_UP_TO_DATE
                } }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The stream type is written to localStorage on each emission, before the version check, so
     * any subscriber to this check also refreshes the player's stream type.
     */
    fun shouldUpdateApp() = configService.updateConfig
        .map { config ->
            var streamType = "hls5"
            val configStreamType = config.streamType
            // A null or empty streamType in the config keeps the "hls5" default.
            if (!configStreamType.isNullOrEmpty()) {
                streamType = configStreamType
            }

            localStorage.setString("StreamType", streamType)
            (player as VideoPlayerProxy).updateStreamType()

            when {
                VERSION_CODE < config.minimumVersionBlocking -> true
                // Example: with VERSION_CODE 216, minimumVersionBlocking 200 and minimumVersion
                // 220, this returns true unless setIgnoreUpdate(true) was stored earlier.
                VERSION_CODE < config.minimumVersion -> !shouldIgnoreUpdate()
                else -> false
            }
        }
        .observeOn(AndroidSchedulers.mainThread())

    val storeUrl
        get() = configService.updateConfig
            .map { config -> config.storeUrl }
            .observeOn(AndroidSchedulers.mainThread())

    fun setIgnoreUpdate(ignoreUpdate: Boolean) {
        localStorage.setBoolean(KEY_EXTRA_IGNORE_UPDATE, ignoreUpdate)
    }

    /**
     * Reads false when the flag was never set.
     */
    private fun shouldIgnoreUpdate() = localStorage.getBoolean(KEY_EXTRA_IGNORE_UPDATE, false)

    companion object {
        // Version code of this build
        private const val VERSION_CODE = 216
        private const val KEY_EXTRA_IGNORE_UPDATE = "KEY_EXTRA_IGNORE_UPDATE"
        const val STATUS_UPDATE_AVAILABLE = "STATUS_UPDATE_AVAILABLE"
        const val STATUS_UPDATE_MANDATORY = "STATUS_UPDATE_MANDATORY"
        const val STATUS_UPDATE_UP_TO_DATE = "STATUS_UPDATE_UP_TO_DATE"
    }

}
