/*
 * Fetches the genres information with one GET of the caller's URL, used as given, and parses the
 * whole body into GenresInformation.
 */
package com.cylatra.mobile.api

import com.google.gson.Gson
import com.cylatra.mobile.api.models.GenresInformation
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request

class GenresApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    fun getGenresInformation(url: String): Single<GenresInformation> = rxSingle {
        val body = client.fetch(Request.Builder().get().url(url).build()).string()
        gson.fromJson(body, GenresInformation::class.java)
    }
}
