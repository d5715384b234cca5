/*
 * Exposes update settings from a string map, read fresh on every access: the store URL and stream
 * type come back raw, and both minimum version values are passed through
 * ConfigFormatUtils.getNumericValue.
 */
package com.cylatra.mobile.models.config

import com.cylatra.mobile.util.ConfigFormatUtils

class UpdateConfig(private val config: Map<String, String>) {
    val storeUrl: String?
        get() = config[KEY_STORE_URL]

    val minimumVersion: Int
        get() = ConfigFormatUtils.getNumericValue(config[KEY_MIN_VERSION])

    val minimumVersionBlocking: Int
        get() = ConfigFormatUtils.getNumericValue(config[KEY_MIN_VERSION_BLOCKING])

    val streamType: String?
        get() = config[KEY_STREAM_TYPE]

    companion object {
        private const val KEY_STORE_URL = "Update.StoreUrl"
        private const val KEY_MIN_VERSION = "Update.MinVersion"
        private const val KEY_MIN_VERSION_BLOCKING = "Update.MinVersionBlocking"
        /**
         * Unlike the other keys this one is public, so code outside the class can read the same
         * entry.
         */
        const val KEY_STREAM_TYPE = "StreamType"
    }
}
