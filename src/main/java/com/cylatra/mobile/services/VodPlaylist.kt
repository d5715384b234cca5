/*
 * Tracks the playback position within one VodChannel as a category id, an index into that
 * category's video list, and a played time. On construction it groups videos by categoryId and
 * chooses a start index by playType. DateDriven takes the first video whose UTC date window
 * contains now, and SimulatedLive lays the videos end to end over a 24-hour UTC day to find the
 * one airing now. previous and next move within the current category and, past either end,
 * continue through the full video list and drop the category; the peek variants return the same
 * video without changing state. current() indexes getVideos(currentCategoryId), so
 * currentIndexInCategory must stay in range for that list.
 */
package com.cylatra.mobile.services

import com.cylatra.mobile.models.VodChannel
import net.zenvevik.core.util.Logger
import org.threeten.bp.Duration
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class VodPlaylist(private val vodChannel: VodChannel) {
    val playType: String = vodChannel.playType

    var currentCategoryId: String? = null
    var currentIndexInCategory = 0
    /**
     * Holds only videos with a non-empty categoryId; videos without one are reachable only through
     * the full list.
     */
    val categories = mutableMapOf<String, MutableList<VodChannel.Video>>()
    /**
     * setupSimulatedLive stores whole seconds times 1000 here, and VodPlaylistService overwrites
     * it with player progress.
     */
    var secondsPlayed = 0

    init {
        setupCategories()
        setupPlayType()
    }

    private fun setupCategories() {
        val categories = mutableMapOf<String, MutableList<VodChannel.Video>>()
        for (video in vodChannel.videos) {
            val categoryId = video.info.categoryId
            if (!categoryId.isNullOrEmpty()) {
                val videos = categories[categoryId] ?: mutableListOf()
                videos.add(video)
                categories[categoryId] = videos
            }
        }
        for ((categoryId, videos) in categories) {
            if (videos.isNotEmpty()) {
                this.categories[categoryId] = videos
            }
        }
    }


    private fun setupPlayType() {
        // These play types keep the start index at 0.
        when (vodChannel.playType) {
            "List", "Random", "ContinueWatching" -> {}
            "DateDriven" -> {
                vodChannel.videos.forEachIndexed { index, video ->
                    val dateFrom = video.dateFrom
                    val dateTo = video.dateTo

                    // A video missing either date is skipped, and a parse failure is logged and
                    // the loop moves on; if no window contains now, the index stays 0.
                    if (dateFrom != null && dateTo != null) {
                        try {
                            val dateStartUTC = DATE_FORMAT.parse(dateFrom)
                            val dateEndUTC = DATE_FORMAT.parse(dateTo)
                            val timeNowUTC = System.currentTimeMillis()
                            if ((dateStartUTC.time < timeNowUTC) && (dateEndUTC.time > timeNowUTC)) {
                                currentIndexInCategory =  index
                                // Leaves setupPlayType on the first match, so when windows overlap
                                // the earlier video in the list wins.
                                return


                            }
                        } catch (e: ParseException) {
                            Logger.e(e)
                        }



                    }
                }
            }
            "SimulatedLive" -> setupSimulatedLive()
        }
    }

    class SimulatedLiveVideo(val video: VodChannel.Video, val index: Int, val startSeconds: Float, val endSeconds: Float)

    fun setupSimulatedLive() {
        val simulatedLiveVideos = arrayListOf<SimulatedLiveVideo>()

        val lengthSeconds = TimeUnit.DAYS.toSeconds(1).toFloat()
        val zonedDateTimeUtcNow = ZonedDateTime.now(ZoneOffset.UTC)
        /**
         * Time since UTC midnight, for example 01:30:00 gives 5400 seconds.
         */
        val startOfDayDuration = Duration.between(zonedDateTimeUtcNow.truncatedTo(ChronoUnit.DAYS), zonedDateTimeUtcNow)
        val currentDayOffsetSeconds = startOfDayDuration.seconds.toFloat()

        var startSeconds = 0.0f
        /**
         * Repeats the video list until the slots cover the day. Example: two 30000-second videos
         * give slots 0–30000, 30000–60000 and 60000–90000, and the last slot runs past 86400.
         */
        while (startSeconds < lengthSeconds) {
            val passStartSeconds = startSeconds
            for ((index, video) in vodChannel.videos.withIndex()) {
                // One video without a parseable duration abandons the whole setup and leaves the
                // earlier position untouched.
                val durationSeconds = video.durationSeconds() ?: return
                if (startSeconds >= lengthSeconds)
                    break
                try {
                    simulatedLiveVideos.add(SimulatedLiveVideo(video, index, startSeconds, startSeconds + durationSeconds))
                    startSeconds += durationSeconds
                } catch (e: NumberFormatException) {
                    Logger.e(e)
                    return
                }
            }
            // A pass that adds no time, such as when every duration is zero, would loop forever,
            // so setup stops here with the position unchanged.
            if (startSeconds <= passStartSeconds)
                return
        }

        /**
         * A slot holds its start second, so a moment exactly on a slot edge is the next video's
         * start. Without a match it falls back to index 0, with secondsPlayed counted from midnight.
         */
        simulatedLiveVideos.firstOrNull { simulatedLiveVideo ->
            simulatedLiveVideo.startSeconds <= currentDayOffsetSeconds && currentDayOffsetSeconds < simulatedLiveVideo.endSeconds
        }.also {
            currentCategoryId = null
            currentIndexInCategory = it?.index ?: 0
            // Example: offset 5400 inside a slot starting at 3600 gives (1800).toInt() * 1000 =
            // 1800000.
            secondsPlayed = (currentDayOffsetSeconds - (it?.startSeconds ?: 0.0f)).toInt() * 1000
        }
    }

    fun resetIfNeeded() {
        // Only List channels restart from the first video; other play types keep their position.
        if (playType == "List") {
            currentIndexInCategory = 0
            secondsPlayed = 0
        }
    }

    fun current(): VodChannel.Video {
        return getVideos(currentCategoryId)[currentIndexInCategory]
    }

    fun peekPrevious(): VodChannel.Video {
        return previous(true)
    }

    fun previous(): VodChannel.Video {
        return previous(false)
    }

    fun peekNext(): VodChannel.Video {
        return next(true)
    }

    fun next(): VodChannel.Video {
        return next(false)
    }

    fun switch(categoryId: String?, indexInCategory: Int) {
        secondsPlayed = 0
        currentCategoryId = categoryId
        // An out-of-range index falls back to the first video of that list.
        currentIndexInCategory = if (indexInCategory < 0 || indexInCategory >= getVideos(categoryId).size) 0 else indexInCategory
    }

    fun switchCurrent(videoId: String, withCategories: Boolean) {
        // first throws NoSuchElementException when no video has this id.
        currentCategoryId = vodChannel.videos.first { it.id == videoId }.info?.categoryId

        (if (withCategories && !currentCategoryId.isNullOrEmpty()) {
            // This filter keeps vodChannel.videos order, which is the order the categories map was
            // built in, so the index matches getVideos(currentCategoryId).
            vodChannel.videos.filter { it.info.categoryId == currentCategoryId }
        } else {
            vodChannel.videos
        }).indexOfFirst { it.id == videoId }.let {
            if (it < 0) {
                currentIndexInCategory = -1
                secondsPlayed = 0
            } else {
                currentIndexInCategory = it
                secondsPlayed = 0
            }
        }
    }

    fun getVideos(categoryId: String?): List<VodChannel.Video> {
        // A null, empty or unknown category id falls back to the full video list.
        return if (categoryId.isNullOrEmpty() || categories[categoryId].isNullOrEmpty()) {
            vodChannel.videos
        } else {
            categories[categoryId] ?: emptyList()
        }
    }

    /**
     * The index is stored before the bounds check. At the start of the category, it finds current
     * in the full list and steps back, wrapping to the end. Example: current at full index 0 of 5
     * gives index 4.
     */
    private fun previous(peek: Boolean): VodChannel.Video {
        val current = current()
        val videos = getVideos(currentCategoryId)
        val previousIndex = currentIndexInCategory - 1
        if (!peek) {
            currentIndexInCategory = previousIndex
        }
        return if (previousIndex >= 0) {
            videos[previousIndex]
        } else {
            var index = vodChannel.videos.indexOf(current)
            if (index - 1 < 0) {
                index = vodChannel.videos.size
            }
            index--
            val previous = vodChannel.videos[index]
            if (!peek) {
                currentCategoryId = null
                currentIndexInCategory = index
            }
            previous
        }
    }

    /**
     * This mirrors previous. Past the category's end it continues from current's position in the
     * full list and wraps to 0. Example: current at full index 2 of 5 gives index 3, and the
     * category id is cleared.
     */
    private fun next(peek: Boolean): VodChannel.Video {
        val current = current()
        val videos = getVideos(currentCategoryId)
        val nextIndex = currentIndexInCategory + 1
        if (!peek) {
            currentIndexInCategory = nextIndex
        }
        return if (nextIndex < videos.size) {
            videos[nextIndex]
        } else {
            var index = vodChannel.videos.indexOf(current)
            if (index + 1 >= vodChannel.videos.size) {
                index = -1
            }
            index++
            val next = vodChannel.videos[index]
            if (!peek) {
                currentCategoryId = null
                currentIndexInCategory = index
            }
            next
        }
    }

    companion object {
        /**
         * Parses 14-digit timestamps in UTC, for example yyyyMMddHHmmss, into epoch-based Dates.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
