/*
 * Loads the start channels configured for one user: builds the URL from a template, sends the
 * session as a header, and unwraps the data list from the JSON envelope, failing on an HTTP error
 * or an unsuccessful envelope.
 */
package com.cylatra.mobile.api

import com.google.gson.Gson
import com.cylatra.mobile.api.models.StartChannelsResponse
import com.cylatra.mobile.models.StartChannelConfig
import com.cylatra.mobile.util.ApiException
import com.cylatra.mobile.util.HttpCodeException
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request

class StartChannelApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    fun getConfiguredStartChannels(urlTemplate: String, userId: String, session: String): Single<List<StartChannelConfig>> =
            rxSingle {
                // The userId fills the template's first format specifier, e.g.
                // "/users/%s/channels" with "42" gives "/users/42/channels".
                val url = String.format(urlTemplate, userId)

                val req = Request.Builder().get().url(url)
                        .addHeader("x-cylatra-session", session)
                        .build()
                val res = client.newCall(req).execute()

                if (!res.isSuccessful) {
                    res.close()
                    throw HttpCodeException(res.code)
                }

                val response = gson.fromJson(res.body?.string(), StartChannelsResponse::class.java)
                // An HTTP 200 can still carry isSuccess false, which becomes an ApiException.
                if (response.isSuccess) {
                    response.data
                } else {
                    throw ApiException()
                }
            }
}
