package com.cylatra.mobile.util

import java.util.Locale

private val SUPPORTED_LANGUAGES = listOf("de", "fr", "en")

/**
 * The device language as a lower-case code when the app has it (de, fr, en), else German.
 */
fun findSupportedLanguage(): String =
        Locale.getDefault().language.lowercase().takeIf { it in SUPPORTED_LANGUAGES } ?: "de"
