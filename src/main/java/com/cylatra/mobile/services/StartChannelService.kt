package com.cylatra.mobile.services

import com.cylatra.mobile.api.StartChannelApi
import com.cylatra.mobile.models.Account
import com.cylatra.mobile.models.Channel
import com.cylatra.mobile.models.StartChannelConfig
import com.cylatra.mobile.playback.Stream
import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.util.Timestamp
import com.cylatra.mobile.util.random
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxMaybe
import net.zenvevik.core.util.Logger
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Class that defines which channel should be started first, depending on several factors.
 */
class StartChannelService(private val configService: ConfigService,
                          private val userService: UserService,
                          private val channelsService: ChannelsService,
                          private val localStorage: LocalStorage,
                          private val player: StreamVideoPlayer,
                          private val startChannelApi: StartChannelApi) : StreamVideoPlayer.StateChangedListener {

    companion object {
        private const val KEY_LAST_CHANGE_TIMESTAMP = "KEY_LAST_CHANGE_TIMESTAMP"
        private const val KEY_LAST_CHANNEL_ID = "LAST_CHANNEL_ID"
        private const val FALLBACK_CHANNEL_ID = "cylatra"
    }

    init {
        // Every stream change stores its source id and time, which getStartChannel and
        // isSavedChannelExpired read later.
        player.addStateChangedListener(this)
        userService.getAccountSubject().subscribe { account ->
            if (account.type == Account.TYPE_NEW ||
                    account.type == Account.TYPE_GUEST) {
                // Remove channel id from cache for these account types
                // so that it will be picked up again from config/start channels API on next launch
                localStorage.remove(KEY_LAST_CHANNEL_ID)
            }
        }
    }

    /**
     * Picks the saved last channel; if none, paying users get the configured start channel and
     * others get a weighted random pick. A free user's saved channel is replaced once it expires
     * at 5am Zurich time. Any exception or null id falls back to FALLBACK_CHANNEL_ID. Errors from
     * the final channel lookup are not caught and reach the Maybe.
     */
    fun getStartChannel(): Maybe<Channel> = rxMaybe {
        (try {
            // If we have a last played channel, pick that one
            var channelId: String? = localStorage.getString(KEY_LAST_CHANNEL_ID, null)
            val account = userService.getAccount().await()
            val user = account.profileWrapper.profile.user
            if (channelId == null) {
                // If there is no last played channel, pick next
                channelId = when {
                    user.isPayingUser -> {
                        // For paying users we have a configured start channel
                        // which depends on language
                        configService.channelConfig.await().getStartChannel(user.language, user.isPayingUser)
                    }
                    else -> {
                        // For other users we fetch start channels from
                        // configured start channels service
                        getConfiguredStartChannelIdForFreeUser()
                    }
                }
            } else if (!user.isPayingUser && isSavedChannelExpired()) {
                // If channel is expired, pick another one
                channelId = getConfiguredStartChannelIdForFreeUser()
            }
            channelId
        } catch (e: Exception) {
            Logger.e(e)
            null
        } ?: FALLBACK_CHANNEL_ID.let { fallbackChannelId ->
            Logger.d("Using fallback start channel")
            fallbackChannelId
        }).let { channelId ->
            channelsService.getChannelById(channelId).await()
        }
    }

    private suspend fun getConfiguredStartChannelIdForFreeUser(): String {
        val account = userService.getAccount().await()
        val user = account.profileWrapper.profile.user
        try {
            val session = userService.session.await()
            // Load start channels
            val rulesUrl = configService.urlConfig.await().startChannelsUrl
            val rules = ArrayList<StartChannelConfig>()
            rules.addAll(startChannelApi.getConfiguredStartChannels(rulesUrl, user.id, session).await())

            // Pick start channel for user
            // Add start channel with remaining probability
            var totalProb = 0
            for (rule in rules) {
                totalProb += rule.probability
            }
            if (totalProb < 100) {
                // Add start channel
                val startChannelId = try {
                    // A failure here only affects the padding share, which then goes to
                    // FALLBACK_CHANNEL_ID.
                    configService.channelConfig.await().getStartChannel(user.language, user.isPayingUser)
                } catch (e: Exception) {
                    FALLBACK_CHANNEL_ID
                }
                // Pads the weights to 100, so the configured start channel takes the remaining
                // share. With rules of 30 and 50 it gets 20.
                rules.add(StartChannelConfig(startChannelId, 100 - totalProb))
            }
            createListForRandomPicking(rules).let {
                // Each rule fills as many slots as its probability, so its chance of being picked
                // is its share of the slots.
                return it[(0..99).random()].channelId
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
        val channelConfig = configService.channelConfig.await()
        return channelConfig.getStartChannel(user.language, user.isPayingUser)
    }

    /**
     * Checks whether the saved last channel is expired or not:
     * If today >= 5am Zurich-time, the newest channel is picked if the previous change was made before 5am today
     */
    private fun isSavedChannelExpired(): Boolean {
        // With no saved timestamp this reads 0, the epoch, which is always before today's 5am. The
        // channel then counts as expired once 5am has passed.
        val ts = localStorage.getLong(KEY_LAST_CHANGE_TIMESTAMP, 0L)
        val tz = ZoneId.of("Europe/Zurich")
        val lastChangeTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(ts), tz)
        val now = ZonedDateTime.now(tz)
        val today5am = ZonedDateTime.now(tz).withHour(5).withMinute(0)
        // Before 5am Zurich time a saved channel is never expired.
        return now.isAfter(today5am) && lastChangeTime.isBefore(today5am)
    }

    private fun createListForRandomPicking(initialList: List<StartChannelConfig>): List<StartChannelConfig> {
        val list = ArrayList<StartChannelConfig>()
        initialList.forEach { config ->
            var prob = config.probability
            // A probability of zero or less adds no slots, so that rule is never picked.
            while (prob > 0) {
                list.add(config)
                prob--
            }
        }
        return list
    }

    override fun onProgressChanged(stream: Stream, progress: Int) {
        // NOP
    }

    override fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
        // NOP
    }

    override fun onStreamChanged(stream: Stream) {
        localStorage.setString(KEY_LAST_CHANNEL_ID, stream.sourceId)
        localStorage.setLong(KEY_LAST_CHANGE_TIMESTAMP, Timestamp.localTime())
    }
}
