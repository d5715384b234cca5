/*
 * Holds what InitAdService.getSpec loaded. The defaults (black, no images, empty click URL, 1 s
 * delay) remain for any step that fails.
 */
package com.cylatra.mobile.services

import android.graphics.Bitmap
import android.graphics.Color

data class SimpleInitAdSpec(
        var backgroundColor: Int? = Color.parseColor("#000000"),
        var backgroundBitmap: Bitmap? = null,
        var overlayImageData : String? = null,
        var clickableAreaUrl: String = "",
        var delayMilliseconds : Long = 1_000
)
