/*
 * Saves the user's chosen replay channels with one signed JSON post. The reply's success flag
 * decides whether the Completable completes or fails.
 */
package com.cylatra.mobile.api

import com.google.gson.Gson
import com.cylatra.mobile.api.models.auth.AuthResponse
import com.cylatra.mobile.api.models.timemachinesetup.SetupChannelsRequest
import com.cylatra.mobile.util.ApiException
import com.cylatra.mobile.util.Timestamp
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import okhttp3.OkHttpClient
import okhttp3.Request

class TimeMachineSetupApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    /**
     * Sets the channels with replay for the user; a reply with success false fails with
     * ApiException.
     */
    fun setTimeMachineChannels(url: String, userId: String, channels: List<String>): Completable = rxCompletable {
        // One timestamp feeds both apiKey and the body, so they always match.
        val ts = Timestamp.serverTime()
        val body = gson.jsonBody(SetupChannelsRequest(apiKey(ts), ts, userId, channels))
        val response = gson.fromJson(client.fetch(Request.Builder().post(body).url(url).build()).string(), AuthResponse::class.java)
        // Success false fails the Completable with the server's message. HTTP errors fail it
        // earlier, inside fetch.
        if (!response.isSuccess) {
            throw ApiException(response.message)
        }
    }
}
