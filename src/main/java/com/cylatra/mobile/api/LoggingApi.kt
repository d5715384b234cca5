package com.cylatra.mobile.api

import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import okhttp3.OkHttpClient
import okhttp3.Request

class LoggingApi(private val client: OkHttpClient) : BaseApi() {

    /**
     * A tracking ping: GET of the filled-in URL. Completes on a 2xx status; the body is ignored.
     */
    fun sendLog(url: String): Completable = rxCompletable {
        client.fetch(Request.Builder().get().url(url).build()).close()
    }
}
