package com.cylatra.mobile.api

import com.google.gson.Gson
import com.cylatra.mobile.api.models.IntercomResponse
import com.cylatra.mobile.util.ApiException
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request

class IntercomApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    /**
     * The user's attributes for the support messenger: the first entry of "data". The URL takes
     * the user id for its "%s". A reply with success false or no entry fails with ApiException.
     */
    fun getAttributes(url: String, userId: String, session: String): Single<IntercomResponse.IntercomAttributes> = rxSingle {
        val req = Request.Builder().get().url(String.format(url, userId)).header(SESSION_HEADER, session).build()
        val response = gson.fromJson(client.fetch(req).string(), IntercomResponse::class.java)
        if (!response.isSuccess || response.data.isNullOrEmpty()) {
            throw ApiException(response.message)
        }
        response.data[0]
    }
}
