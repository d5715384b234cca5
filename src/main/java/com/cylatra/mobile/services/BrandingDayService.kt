/*
 * Decides whether a non-paying user should see a branding day, caches a reduced spec for it, and
 * sends impression and click tracking. getSpec serves the cached result or calls loadSpec, which
 * reads the account, the config URL and the spec list, then picks the first matching spec. Each
 * account emission clears the cache and bumps a generation counter, so a load that overlaps an
 * account change is thrown away and retried. The tracking methods run in GlobalScope, and each of
 * their two steps has its own try so one failure doesn't skip the other.
 */
package com.cylatra.mobile.services

import com.cylatra.mobile.api.BrandingDayApi
import com.cylatra.mobile.api.LoggingApi
import com.cylatra.mobile.models.SimpleBrandingDaySpec
import com.cylatra.mobile.services.telemetry.LoggingService
import com.cylatra.mobile.util.isBetween
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import net.zenvevik.core.util.Logger
import org.threeten.bp.LocalDateTime

@Singleton
class BrandingDayService(
        private val brandingDayApi: BrandingDayApi,
        private val loggingApi: LoggingApi,
        private val configService: ConfigService,
        private val userService: UserService,
        private val loggingService: LoggingService
) {

    private var spec: SimpleBrandingDaySpec? = null
    private var specLoaded = false
    /**
     * Incremented on each account emission; getSpec compares it before and after a load to detect
     * an account change mid-load.
     */
    private var accountGeneration = 0

    /**
     * Set once and never cleared here, so at most one impression is sent per service instance,
     * even across account changes.
     */
    private var impressionSent: Boolean = false

    init {
        userService.getAccountSubject().subscribe({
            accountGeneration++
            specLoaded = false
            spec = null
        }, {
            Logger.e(it)
        })
    }

    /**
     * Example: generation 3 is captured and the account emits during the load, making it 4; the
     * loaded value is discarded and the spec is loaded again for the new account.
     */
    suspend fun getSpec(): SimpleBrandingDaySpec? {
        if(specLoaded) {
            return spec
        }
        val generation = accountGeneration
        val loaded = loadSpec()
        if(generation != accountGeneration) {
            // Needed because loadSpec's finally block has already set specLoaded to true for the
            // stale load.
            specLoaded = false
            return getSpec()
        }
        spec = loaded
        return spec
    }

    /**
     * Returns null for paying users, when no spec matches, or on any exception; the finally block
     * caches even these nulls until the next account emission.
     */
    private suspend fun loadSpec(): SimpleBrandingDaySpec? {
        return try {
            // don't show if user is subscribed
            val account = userService.getAccount().await()
            val user = account.profileWrapper.profile.user
            if(user.isPayingUser) {
                return null
            }

            // check if there's currently a branding day spec
            val brandingDayUrl = configService.getUrlConfig().await().brandingDaysUrl
            val specs = brandingDayApi.getSpec(brandingDayUrl).await()
            // Specs are checked in the order the API returns them, and the first one passing every
            // filter wins.
            val spec = specs.asSequence()
                    .filter { it.enabled }
                    .filter { it.displayable }
                    .filter { LocalDateTime.now().isBetween(it.startDateTime(), it.endDateTime()) }
                    .filter { it.languages.contains(user.language) }
                    .firstOrNull() ?: return null

            val bgColor = spec.backgroundColor
            // Falls back to the "de" entry, then to an empty string when neither language has a
            // URL.
            val backgroundUrl = spec.backgroundUrls[user.language] ?: spec.backgroundUrls["de"]
            ?: ""
            val clickUrl = spec.clickUrls?.get(user.language) ?: spec.clickUrls?.get("de") ?: ""
            // Unlike the URLs, offerId has no empty-string fallback and stays null when neither
            // language has an action.
            val offerId = spec.clickActions?.get(user.language)?.params?.id
                ?: spec.clickActions?.get("de")?.params?.id
            val trackings = spec.tracking?.get("cylatra")
            SimpleBrandingDaySpec(spec.id, bgColor, backgroundUrl, clickUrl, offerId, trackings)
        } catch(e: Exception) {
            Logger.e(e)
            return null
        } finally {
            specLoaded = true
        }
    }

    fun logImpression(simpleBrandingDaySpec: SimpleBrandingDaySpec) {
        if(impressionSent) {
            return
        }
        impressionSent = true
        GlobalScope.launch {
            try {
                val user = userService.getAccount().await().profileWrapper.profile.user
                val impressionUrl = simpleBrandingDaySpec.tracking?.impressionUrls?.get(user.language)
                        ?: simpleBrandingDaySpec.tracking?.impressionUrls?.get("de")
                if (impressionUrl != null) {
                    // The "[timestamp]" placeholder in the tracking URL is replaced with the
                    // current epoch milliseconds.
                    loggingApi.sendLog(impressionUrl.replace("[timestamp]", System.currentTimeMillis().toString())).await()
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
            // Runs even if the URL ping above failed, since that step's exception is caught
            // separately.
            try {
                simpleBrandingDaySpec.tracking?.let {
                    loggingService.logBrandingDayEvent(it.trackingId, EVENT_IMPRESSION)
                }
            } catch (e: Exception) {
                Logger.e(e)
            }

        }
    }

    /**
     * Unlike logImpression, there is no once-only guard, so every call sends a click.
     */
    fun logClick(simpleBrandingDaySpec: SimpleBrandingDaySpec) {
        GlobalScope.launch {
            try {
                val user = userService.getAccount().await().profileWrapper.profile.user
                val clickUrl = simpleBrandingDaySpec.tracking?.clickUrls?.get(user.language)
                        ?: simpleBrandingDaySpec.tracking?.clickUrls?.get("de")
                if (clickUrl != null) {
                    loggingApi.sendLog(clickUrl.replace("[timestamp]", System.currentTimeMillis().toString())).await()
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
            try {
                simpleBrandingDaySpec.tracking?.let {
                    loggingService.logBrandingDayEvent(it.trackingId, EVENT_CLICKED)
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    companion object {
        private const val EVENT_CLICKED = "CLICKED"
        private const val EVENT_IMPRESSION = "IMPRESSION"
    }
}
