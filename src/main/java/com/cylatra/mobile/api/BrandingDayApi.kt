/*
 * Downloads branding-day specs from a given URL and parses the JSON array into a List inside an
 * RxJava Single; non-2xx responses fail it with HttpCodeException carrying the status code.
 */
package com.cylatra.mobile.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylatra.mobile.models.BrandingDaySpec
import com.cylatra.mobile.util.HttpCodeException
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request

class BrandingDayApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    fun getSpec(url: String): Single<List<BrandingDaySpec>> = rxSingle {
        val req = Request.Builder().get().url(url).build()
        val res = client.newCall(req).execute()

        if (!res.isSuccessful) {
            res.close()
            throw HttpCodeException(res.code)
        }

        // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
        // BrandingDaySpec objects.
        gson.fromJson<List<BrandingDaySpec>>(res.body?.string(), object : TypeToken<List<BrandingDaySpec>>() {}.type)
    }
}
