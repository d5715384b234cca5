/*
 * Gson-style model mapping string keys to channel id and name pairs.
 */
package com.cylatra.mobile.api.models

data class MediaPulseChannelMapping(val channels: HashMap<String, ChannelInfo>) {
    data class ChannelInfo(val id: String, val name: String)
}
