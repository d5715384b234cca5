/*
 * Fetches recommendation lists with one GET of the caller's URL. The lists are emitted from the
 * reply's data field.
 */
package com.cylatra.mobile.api

import com.google.gson.Gson
import com.cylatra.mobile.api.models.RecommendationsResponse
import com.cylatra.mobile.models.RecommendationsList
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request

class RecommendationsApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    fun getRecommendations(url: String): Single<List<RecommendationsList>> = rxSingle {
        val body = client.fetch(Request.Builder().get().url(url).build()).string()
        // Only the data list is kept; nothing else in the reply is checked here.
        gson.fromJson(body, RecommendationsResponse::class.java).data
    }
}
