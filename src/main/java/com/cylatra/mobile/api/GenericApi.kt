/*
 * Fetches any URL and maps its JSON body onto the given class, delivering the result or an HTTP
 * error through a Single.
 */
package com.cylatra.mobile.api

import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request

class GenericApi(private val client: OkHttpClient, private val gson: Gson) {
    fun <T : Any> get(url: String, clazz: Class<T>): Single<T> = Single.create { emitter ->
        val req = Request.Builder().get().url(url).build()
        val res = client.newCall(req).execute()
        if (res.isSuccessful) {
            val body = res.body!!.string()
            emitter.onSuccess(gson.fromJson(body, clazz))
        } else {
            // On failure only the status code is reported, so the unread body is closed first to
            // release the connection.
            res.close()
            emitter.onError(RuntimeException("HTTP code ${res.code}"))
        }
    }
}
