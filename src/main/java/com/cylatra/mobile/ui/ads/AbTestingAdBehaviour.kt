/*
 * Defines a fixed set of ad behaviour variants. Each variant bundles an id string, the number of
 * channel-list ads in a sequence, and how long ads are then ignored, in seconds. It also sets
 * three welcome-ad switches.
 */
package com.cylatra.mobile.ui.ads

import java.util.concurrent.TimeUnit

enum class AbTestingAdBehaviour(val id: String,
                                val channelListAdSequenceSize: Int,
                                val channelListAdIgnoreDurationSeconds: Long,
                                val displayWelcomeAds: Boolean,
                                val completeWelcomeAdSequenceOnSkip: Boolean,
                                val countWelcomeAdTowardsIgnoreDuration: Boolean) {
    DEFAULT("baseline", 2, 0, true, true, false),
    WATCH_2_WELCOME_ADS("2WelcomeAds", 2, 0, true, false, false),
    WATCH_2_CHANNEL_SWITCH_ADS_IGNORE_5_SEC("2Ads5Sec", 2, 5, true, false, true),
    /**
     * Ignore durations are stored in seconds, so 10 minutes becomes 600 here, and 20 and 30
     * minutes become 1200 and 1800.
     */
    WATCH_3_CHANNEL_SWITCH_ADS_IGNORE_10_MIN("3Ads10Min", 3, TimeUnit.MINUTES.toSeconds(10), true, true, false),
    WATCH_3_CHANNEL_SWITCH_ADS_IGNORE_20_MIN("3Ads20Min", 3, TimeUnit.MINUTES.toSeconds(20), true, true, false),
    WATCH_3_CHANNEL_SWITCH_ADS_IGNORE_30_MIN("3Ads30Min", 3, TimeUnit.MINUTES.toSeconds(30), true, true, false),
    WATCH_5_CHANNEL_SWITCH_ADS_IGNORE_30_MIN("5Ads30Min", 5, TimeUnit.MINUTES.toSeconds(30), false, false, false),
    WATCH_5_CHANNEL_SWITCH_ADS_IGNORE_60_MIN("5Ads60Min", 5, TimeUnit.MINUTES.toSeconds(60), false, false, false),
    /**
     * Long.MAX_VALUE is the largest duration a Long can hold, so this ignore period is effectively
     * unbounded.
     */
    WATCH_5_CHANNEL_SWITCH_ADS_IGNORE_SESSION("5AdsSession", 5, Long.MAX_VALUE, false, false, false)
}
