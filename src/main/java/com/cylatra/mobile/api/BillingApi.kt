/*
 * Reports a store purchase to the server for checking. The library's PurchaseData is copied field
 * by field into a BillingRequest, together with a signed AuthField, the store signature and the
 * user id. The request is posted as JSON, and the "success" of the reply is emitted. HTTP and
 * parse errors end the Single with an error.
 */
package com.cylatra.mobile.api

import com.anjlab.android.iab.v3.PurchaseData
import com.google.gson.Gson
import com.cylatra.mobile.api.models.AuthField
import com.cylatra.mobile.api.models.BillingRequest
import com.cylatra.mobile.api.models.auth.AuthResponse
import com.cylatra.mobile.util.Timestamp
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request

class BillingApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    /**
     * Sends a store purchase for the server to check; emits the "success" of its reply.
     */
    fun sendBillingData(url: String, userId: String, purchaseData: PurchaseData, signature: String): Single<Boolean> = rxSingle {
        val ts = Timestamp.serverTime()
        val request = BillingRequest().apply {
            // The same ts feeds both the key and the field, so they match.
            auth = AuthField(apiKey(ts), ts, AuthField.HTTP_METHOD_POST)
            receipt = BillingRequest.Receipt().also {
                it.purchaseData = BillingRequest.PurchaseData().also { data ->
                    data.autoRenewing = purchaseData.autoRenewing
                    data.developerPayload = purchaseData.developerPayload
                    data.orderId = purchaseData.orderId
                    data.packageName = purchaseData.packageName
                    data.productId = purchaseData.productId
                    // The number sent is the constant's position in the library's enum, not a
                    // value read from the store.
                    data.purchaseState = purchaseData.purchaseState.ordinal
                    // Date.time gives milliseconds since the epoch.
                    data.purchaseTime = purchaseData.purchaseTime.time
                    data.purchaseToken = purchaseData.purchaseToken
                }
                it.signature = signature
                it.userId = userId
            }
        }
        val body = client.fetch(Request.Builder().post(gson.jsonBody(request)).url(url).build()).string()
        // Success false is emitted as false, not as an error.
        gson.fromJson(body, AuthResponse::class.java).isSuccess
    }
}
