/*
 * Serves the init ad flow: getSpec loads the JSON list of ad specs, getImage returns a URL's body
 * as raw text, and call hits a URL only for its status; each fails with HttpCodeException on a
 * non-2xx response.
 */
package com.cylatra.mobile.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylatra.mobile.api.util.await
import com.cylatra.mobile.models.InitAdSpec
import com.cylatra.mobile.util.HttpCodeException
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request

class InitAdApi(private val client: OkHttpClient, private val gson: Gson): BaseApi() {

    fun getSpec(url: String): Single<List<InitAdSpec>> = rxSingle {
        val req = Request.Builder().get().url(url).build()
        val res = client.newCall(req).execute()

        if (!res.isSuccessful) {
            res.close()
            throw HttpCodeException(res.code)
        }

        // The TypeToken subclass preserves the List<InitAdSpec> element type for Gson.
        gson.fromJson<List<InitAdSpec>>(res.body?.string(), object : TypeToken<List<InitAdSpec>>() {}.type)
    }

    fun getImage(url: String): Single<String> = rxSingle {
        val req = Request.Builder().get().url(url).build()
        val res = client.newCall(req).await()

        if (!res.isSuccessful) {
            res.close()
            throw HttpCodeException(res.code)
        }
        // A missing body yields an empty string instead of failing the Single.
        res.body?.string() ?: ""
    }

    fun call(url: String): Completable = rxCompletable {
        val req = Request.Builder().url(url).get().build()
        val res = client.newCall(req).await()
        // The body is never read here, so the response is closed right away; its status code stays
        // readable afterwards.
        res.close()

        if (!res.isSuccessful) {
            throw HttpCodeException(res.code)
        }
    }
}
