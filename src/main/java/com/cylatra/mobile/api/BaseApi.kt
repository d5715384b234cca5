package com.cylatra.mobile.api

import com.google.gson.Gson
import com.cylatra.mobile.api.util.ContentTypes
import com.cylatra.mobile.api.util.HashUtils
import com.cylatra.mobile.api.util.await
import com.cylatra.mobile.util.HttpCodeException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

open class BaseApi {

    companion object {
        const val SESSION_HEADER = "x-cylatra-session"
    }

    /**
     * The body of a 2xx response; any other status throws HttpCodeException. The caller reads or
     * closes the body.
     */
    protected suspend fun OkHttpClient.fetch(request: Request): ResponseBody {
        val res = newCall(request).await()
        if (!res.isSuccessful) {
            res.close()
            throw HttpCodeException(res.code)
        }
        return res.body!!
    }

    protected fun Gson.jsonBody(value: Any): RequestBody = toJson(value).toRequestBody(ContentTypes.JSON)

    /**
     * api_key of an AuthField: the HMAC of the request's timestamp in decimal.
     */
    protected fun apiKey(timestamp: Long): String = HashUtils.computeHash(timestamp.toString())
}
