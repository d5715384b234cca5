/*
 * Fetches the server clock and the Android config from two fixed URLs. Each reply body is parsed
 * whole, and a non-2xx status ends the Single with HttpCodeException.
 */
package com.cylatra.mobile.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cylatra.mobile.api.models.ConfigResponse
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request

class ConfigApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    companion object {
        private const val URL_SERVER_TIME = "https://api.tvprovider.example/v2/w/time"
        private const val URL_CONFIG = "https://api.tvprovider.example/v2/w/config/android"
    }

    /**
     * The server's clock in epoch seconds, from {"timestamp": ...}.
     */
    fun getServerTime(): Single<Long> = rxSingle {
        val body = client.fetch(Request.Builder().get().url(URL_SERVER_TIME).build()).string()
        // A reply without "timestamp" throws NullPointerException, which also ends the Single with
        // an error.
        gson.fromJson(body, JsonObject::class.java).get("timestamp").asLong
    }

    fun getConfig(): Single<ConfigResponse> = rxSingle {
        val body = client.fetch(Request.Builder().get().url(URL_CONFIG).build()).string()
        gson.fromJson(body, ConfigResponse::class.java)
    }
}
