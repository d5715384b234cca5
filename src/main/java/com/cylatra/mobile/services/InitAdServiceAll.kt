package com.cylatra.mobile.services

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until Glide delivers the bitmap. A failed load resumes with a RuntimeException, so
 * callers must catch it.
 */
suspend fun Context.getBitmap(url: String): Bitmap {
    return suspendCoroutine {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        it.resume(bitmap)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        it.resumeWithException(RuntimeException("Couldn't load image"))
                    }
                })
    }

}
