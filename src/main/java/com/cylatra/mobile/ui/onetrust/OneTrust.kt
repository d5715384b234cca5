/*
 * Provides a suspending wrapper that loads OneTrust consent data for the device language and saves
 * that language in default shared preferences once loading succeeds. A later call with the same
 * language returns at once without contacting the SDK. A failed or empty load cancels the caller's
 * coroutine, so the caller receives a CancellationException and nothing is stored, which lets the
 * next call try again.
 */
package com.cylatra.mobile.ui.onetrust

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG_ONE_TRUST = "TAG_ONE_TRUST"

private const val STORAGE_LOCATION = "cdn.cookielaw.org"
private const val DOMAIN_IDENTIFIER = "YOUR_ONETRUST_DOMAIN_IDENTIFIER"
private const val OT_BANNER_LANGUAGE = "otBannerLanguage"


suspend fun OTPublishersHeadlessSDK.initOTSDKData(ctx: Context) {
    val language = Locale.getDefault().language

    val currentLanguage = PreferenceManager
            .getDefaultSharedPreferences(ctx)
            .getString(OT_BANNER_LANGUAGE, "")

    // For example, a stored "de" with a device language of "de" skips the load.
    if (currentLanguage == language) return

    return suspendCancellableCoroutine { continuation ->
        initOTSDKData(STORAGE_LOCATION, DOMAIN_IDENTIFIER, language, null, object : OTCallback {
            override fun onSuccess(otSuccessResponse: OTResponse) {
                // A success callback alone is not enough; the language is saved only when
                // getOTSDKData returns non-empty data.
                if (!this@initOTSDKData.getOTSDKData().isNullOrEmpty()) {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                    prefs.putString(OT_BANNER_LANGUAGE, language)
                    prefs.apply()
                    continuation.resume(Unit)
                } else {
                    Log.i(TAG_ONE_TRUST, "OTPublishersHeadlessSDK not initialized")
                    continuation.cancel()
                }
            }

            override fun onFailure(otErrorResponse: OTResponse) {
                Log.i(TAG_ONE_TRUST, otErrorResponse.toString())
                continuation.cancel()
            }
        })
    }
}
