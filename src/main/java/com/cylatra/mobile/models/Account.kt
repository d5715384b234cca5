/*
 * Pairs an account type constant with its loaded profile and derives short labels from them. Guest
 * accounts get a fixed code; other accounts are classified by product name.
 */
package com.cylatra.mobile.models

import com.cylatra.mobile.api.models.ProfileWrapper

data class Account(val type: Int, val profileWrapper: ProfileWrapper) {
    companion object {
        const val TYPE_NEW = 1
        const val TYPE_GUEST = 2
        const val TYPE_REGISTERED = 3
    }

    /**
     * Guest type wins over any product name; unrecognised or absent product names yield null.
     */
    val payingProfile: String?
        get() {
            if (type == TYPE_GUEST)
                return "b"
            return profileWrapper.profile.productDetails.productName?.run {
                when (this) {
                    "Cylatra Free" -> "c"
                    "Cylatra Me" -> "d"
                    "Cylatra Me Plus" -> "e"
                    "Cylatra Friends & Family" -> "f"
                    else -> null
                }
            }
        }

    /**
     * Types outside the three constants give "UNKNOWN" rather than failing.
     */
    val typeString: String
        get() {
            return when (type) {
                TYPE_NEW -> "NEW"
                TYPE_GUEST -> "GUEST"
                TYPE_REGISTERED -> "REGISTERED"
                else -> "UNKNOWN"
            }
        }
}
