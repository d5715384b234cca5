/*
 * Draws a seek bar for VOD playback and turns touches on it into seeks or playlist moves. The view
 * model's property changes feed setDuration and updatePosition, which scale millisecond positions
 * onto the progress bar and place the thumb and a time popup above it. A touch listener moves the
 * thumb while dragging and, on release, either seeks or, past either end of the bar, steps to the
 * previous or next video. The info button opens the current video's deep link as a PDF; when that
 * succeeds, stopping the fragment brings up the floating player window.
 */
package com.cylatra.mobile.ui.player.seekbar.vod

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import com.cylatra.mobile.BR
import com.cylatra.mobile.R
import com.cylatra.mobile.databinding.FragmentSeekbarVodBinding
import com.cylatra.mobile.ui.NavigationFragment
import com.cylatra.mobile.ui.player.FloatingPlayerWindow
import com.cylatra.mobile.ui.util.ActivityUtils
import java.util.Locale
import kotlin.math.abs
import net.zenvevik.core.android.Notifier
import net.zenvevik.hover.Hover

class VodSeekBarFragment : NavigationFragment<FragmentSeekbarVodBinding, VodSeekBarViewModel>() {

    companion object {
        /**
         * Given in seconds and multiplied by 1000 where used, because positions are milliseconds.
         */
        private const val POPUP_DISPLAY_THRESHOLD_SECONDS = 9
    }

    private var seeking: Boolean = false
    private var duration: Long = 0
    private var lastPosition: Long = 0
    /**
     * Set only after a PDF viewer actually started and cleared on resume, so onStop can tell
     * leaving for the PDF apart from other stops.
     */
    private var launchedPdfIntent: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.trackTouchArea.setOnTouchListener(ThumbDragListener())
        // A placeholder duration of 60 s makes the thumb visible until the view model reports the
        // real duration.
        setDuration(60000L)
    }

    override fun onResume() {
        super.onResume()
        launchedPdfIntent = false
    }

    override fun onStop() {
        super.onStop()
        // The floating player needs overlay permission; without it, the permission is requested
        // instead of showing the window.
        if (launchedPdfIntent) {
            if (!Hover.hasOverlayPermission(context)) {
                Hover.requestOverlayPermission(activity, 0)
            } else {
                Hover.showWindow(context, FloatingPlayerWindow.WINDOW_ID, FloatingPlayerWindow::class.java)
                ActivityUtils.hideActivity(activity)
            }
        }
    }

    override fun onViewModelPropertyChanged(propertyId: Int) {
        super.onViewModelPropertyChanged(propertyId)
        when (propertyId) {
            BR.videoDuration -> setDuration(viewModel!!.videoDuration)
            // While the user drags, playback updates are ignored so they do not pull the thumb
            // away from the finger.
            BR.playbackTimestamp -> if (!seeking) updatePosition(viewModel!!.playbackTimestamp)
            // New playback info resets the duration to 0, which hides the thumb until the next
            // videoDuration arrives.
            BR.playbackInfo -> setDuration(0L)
        }
    }

    private fun setDuration(duration: Long) {
        this.duration = duration
        if (duration <= 0) {
            binding!!.thumb.visibility = View.GONE
            binding!!.trackTouchArea.visibility = View.GONE
            return
        } else {
            binding!!.thumb.visibility = View.VISIBLE
            binding!!.trackTouchArea.visibility = View.VISIBLE
        }
        // The bar gets at least 10000 steps; a 5000 ms video therefore maps 2500 ms to progress
        // 5000, while a 120000 ms video maps progress one-to-one onto milliseconds.
        binding!!.progressBar.max = Math.max(10_000, duration).toInt()
        binding!!.progressBar.secondaryProgress = binding!!.progressBar.max
    }

    fun onInfoClicked(view: View) {
        openPdf(viewModel!!.playbackInfo.nowVideo!!.info.deepLink)
    }

    private fun getCurrentProgressPercent(): Double {
        return binding!!.progressBar.progress / binding!!.progressBar.max.toDouble()
    }

    private fun computeProgress(position: Long): Int {
        return ((position / duration.toDouble()) * binding!!.progressBar.max).toInt()
    }

    private fun updatePosition(position: Long) {
        // Without a known duration the ratio cannot be computed, and positions beyond the end are
        // dropped.
        if (duration <= 0 || position > duration) {
            return
        }

        val progress = computeProgress(position)
        binding!!.progressBar.progress = progress
        binding!!.tvTime.text = "Debug: ${DateUtils.formatElapsedTime(progress / 1000L)} / ${DateUtils.formatElapsedTime(
            duration / 1000)}"
        // Converts progress into a pixel x on the bar; the thumb and popup are then shifted by
        // half their width to center them there.
        val progressX = (binding!!.progressBar.width * getCurrentProgressPercent()).toFloat() + binding!!.progressBar.x
        binding!!.thumb.x = progressX - binding!!.thumb.width / 2
        binding!!.thumb.visibility = View.VISIBLE
        binding!!.popupContainer.x = progressX - binding!!.popupContainer.width / 2

        val popupDisappearAnimationLambda = {
            if (abs(lastPosition - position) >= POPUP_DISPLAY_THRESHOLD_SECONDS * 1000) {
                showPopup(position)
            }
        }
        popupDisappearAnimationLambda()
        lastPosition = position
    }

    private fun setCurrentPosition(position: Long) {
        // -1 and Long.MAX_VALUE are markers set by the touch listener for releases left or right
        // of the bar.
        when (position) {
            -1L -> viewModel!!.previous()
            Long.MAX_VALUE -> viewModel!!.next()
            else -> {
                updatePosition(position)
                viewModel!!.seekTo(position)
            }
        }
    }

    private fun showPopup(position: Long) {
        binding!!.popupContainer.animate().cancel()
        binding!!.popupContainer.visibility = View.VISIBLE
        binding!!.popupContainer.alpha = 1f
        // Example: 3725000 ms gives hours 1, minutes 2, seconds 5, shown as 01:02:05; hours wrap
        // at 24.
        val secs = (position / 1000).toInt() % 60
        val mins = (position / (1000 * 60) % 60).toInt()
        val hours = (position / (1000 * 60 * 60) % 24).toInt()
        binding!!.tvPopup.text = String.format(Locale.US, "%02d:%02d:%02d", hours, mins, secs)

        // Fades the popup out after a 1 s delay; the cancel above restarts this fade on each call.
        binding!!.popupContainer.animate()
            .alpha(0f)
            .setStartDelay(1000)
    }

    private fun openPdf(url: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(Uri.parse(url), "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            launchedPdfIntent = true
        } catch (e: ActivityNotFoundException) {
            Notifier.toast(context, "No PDF viewer installed on your device")
        }
    }

    override fun onSelectLayout(): Int {
        return R.layout.fragment_seekbar_vod
    }

    private inner class ThumbDragListener : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val action = event.action
            val x = event.x

            // Touch x as a fraction of the bar: with the bar at x 100 and width 800, a touch at
            // 500 gives 0.5, which is 30000 ms of a 60000 ms video.
            val progress = (x - binding!!.progressBar.x) / binding!!.progressBar.width
            val newPosition = (duration * progress.toDouble()).toLong()
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    seeking = true
                    binding!!.popupContainer.visibility = View.VISIBLE
                    binding!!.thumb.x = x - binding!!.thumb.width / 2
                    binding!!.popupContainer.x = x - binding!!.popupContainer.width / 2
                    showPopup(newPosition)
                    return true
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // Releasing past either end of the bar switches videos instead of seeking.
                    setCurrentPosition(when {
                        progress < 0 -> -1L
                        progress > 1 -> Long.MAX_VALUE
                        else -> newPosition
                    })
                    seeking = false
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    binding!!.popupContainer.visibility = View.VISIBLE
                    binding!!.thumb.x = x - binding!!.thumb.width / 2
                    binding!!.popupContainer.x = x - binding!!.popupContainer.width / 2
                    showPopup(newPosition)
                    return true
                }
                else -> return false
            }
        }
    }
}
