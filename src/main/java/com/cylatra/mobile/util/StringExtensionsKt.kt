/*
 * Appends a URL-encoded query parameter to a URL string, returning the input unchanged when the
 * value is null or the URL cannot be parsed or rebuilt.
 */
package com.cylatra.mobile.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.URI
import java.net.URLEncoder

import net.zenvevik.core.util.Logger

fun String.addUrlParameter(key: String, value: String?): String {
    val url = this
    // A null value is logged and recorded in Crashlytics as a non-fatal exception instead of being
    // thrown.
    if (value == null) {
        val exception = IllegalStateException("The value for the key [$key] should not be null, ignoring this parameter")
        Logger.e(exception.message!!)
        FirebaseCrashlytics.getInstance().recordException(exception)
        return url
    }
    return try {
        val uri = URI(url)
        val query = StringBuilder(uri.query ?: "")
        // Existing parameters are kept and '&' separates the new pair, so "a=1" becomes "a=1&k=v".
        if (query.isNotEmpty()) query.append('&')
        query
                .append(URLEncoder.encode(key, "UTF-8"))
                .append('=')
                .append(URLEncoder.encode(value, "UTF-8"))
        // Rebuilding keeps the original scheme, authority, path and fragment.
        URI(uri.scheme, uri.authority, uri.path, query.toString(), uri.fragment).toString()
    } catch (e: Exception) {
        // Any parse or encoding failure falls back to the original string.
        Logger.e(e)
        url
    }
}
