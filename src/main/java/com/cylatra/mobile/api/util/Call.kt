/*
 * Bridges OkHttp's callback-based enqueue into a suspending call for coroutines. The request runs
 * on OkHttp's dispatcher, and whichever callback fires resumes the waiting coroutine exactly once.
 */
package com.cylatra.mobile.api.util

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Returns the Response unclosed, so the caller owns its body; network failures surface as a thrown
 * IOException.
 */
suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Skips resuming when the coroutine was already cancelled.
                if (!continuation.isCancelled)
                    continuation.resume(response)
            }

            override fun onFailure(call: Call, e: IOException) {
                if (!continuation.isCancelled)
                    continuation.resumeWithException(e)
            }
        })

        // Cancelling the coroutine also cancels the HTTP call, and any exception from cancel is
        // swallowed.
        continuation.invokeOnCancellation {
            if (continuation.isCancelled)
                try {
                    cancel()
                } catch (ex: Exception) {
                    // cancel can throw
                }
        }
    }
}
