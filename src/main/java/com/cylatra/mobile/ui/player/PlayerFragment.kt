/*
 * Hosts the video player screen: it attaches the view model's player to the display view, installs
 * seek bar and controls child fragments that match the current stream type, and auto-hides those
 * controls through a Handler message that re-arms itself every five seconds. A horizontal swipe on
 * the display slides a next or previous channel indicator, and the channel switches on release
 * once that indicator is over 90% shown. An optional branding-day mode scales a background, a
 * smaller display and a clickable area to the real screen size. The view model triggers control
 * rebuilds through property callbacks, and the lifecycle methods attach, resume, pause and detach
 * the player.
 */
package com.cylatra.mobile.ui.player

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.Bindable
import com.bluelinelabs.conductor.RouterTransaction
import com.cylatra.mobile.BR
import com.cylatra.mobile.R
import com.cylatra.mobile.databinding.FragmentPlayerBinding
import com.cylatra.mobile.playback.StreamVideoPlayer
import com.cylatra.mobile.playback.sources.TvChannelSource
import com.cylatra.mobile.playback.sources.VideoClipSource
import com.cylatra.mobile.playback.sources.VodChannelSource
import com.cylatra.mobile.ui.NavigationFragment
import com.cylatra.mobile.ui.details.ShowDetailsController
import com.cylatra.mobile.ui.player.controls.PlayerControlsFragment
import com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment
import com.cylatra.mobile.ui.player.controls.vod.VodPlayerControlsFragment
import com.cylatra.mobile.ui.player.seekbar.SeekBarFragment
import com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment
import com.cylatra.mobile.ui.player.seekbar.vod.VodSeekBarFragment
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import net.zenvevik.hover.Hover

/**
 * Acts as its own Handler.Callback, so every message posted to handler arrives in handleMessage on
 * the main thread.
 */
class PlayerFragment : NavigationFragment<FragmentPlayerBinding, PlayerViewModel>(), Handler.Callback,
    PlayerInterface, PlayerViewModel.Delegate {

  companion object {
    private const val MSG_HIDE_UI = 1
    /**
     * Delay before the hide check runs, used both when the timer is reset and when it re-posts
     * itself.
     */
    private const val UI_TIMEOUT_MILLIS = 5_000

    /**
     * The indicator moves half the distance the finger scrolls.
     */
    private const val TRANSLATION_RATE = 0.5f
    /**
     * The fraction of the indicator's width that must be uncovered before releasing the finger
     * switches the channel.
     */
    private const val CONFIRM_REQUIREMENT = 0.9f

    private const val CONTROLS_MODE_NONE = 0
    private const val CONTROLS_MODE_SEEK_SHOW = 1
    private const val CONTROLS_MODE_SEEK_VOD = 2
    private const val CONTROLS_MODE_LIVE_SHOW = 3
    private const val CONTROLS_MODE_LIVE_VOD = 4
    private const val CONTROLS_MODE_RECORDING = 5
  }

  private val handler = Handler(this)
  private var fastSwitchTouchListener: FastSwitchTouchListener? = null
  /**
   * Records which seek bar and controls pair is installed, so setupControls only runs a fragment
   * transaction when the needed pair changes; it is saved and restored across recreation.
   */
  private var currentControlsMode = CONTROLS_MODE_NONE
  private var controlsVisible = true
  private var autoHideControls = true

  @get:Bindable
  var isBrandingVisible = true
    private set

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (savedInstanceState != null) {
      currentControlsMode = savedInstanceState.getInt("currentControlsMode", CONTROLS_MODE_NONE)
      isBrandingVisible = savedInstanceState.getBoolean("brandingVisible", false)
    }

    fastSwitchTouchListener = FastSwitchTouchListener()
    // Click and swipe share this view: onTouch returns false except on a confirmed switch release,
    // so the view still treats an ordinary tap as a click, while a confirmed swipe swallows
    // ACTION_UP and no toggle happens.
    binding!!.display.setOnClickListener { toggleControls() }
    binding!!.display.setOnTouchListener(fastSwitchTouchListener)
    updateScreenFlags()
    // Returns false so children still receive the touch; any touch inside the content only
    // restarts the hide timer.
    binding!!.playerContentContainer.setOnInterceptTouchListener { _, _ ->
      resetUiTimeout()
      false
    }
    setupControls()

    if (viewModel != null) {
      // Branding is restored only when it was visible before and the view model still has a
      // branding spec.
      if (isBrandingVisible && viewModel!!.brandingDaySpec != null) {
        showBranding()
      } else {
        hideBranding()
      }
    }
  }

  private fun setupBrandingDayLayout() {
    val height: Float
    val width: Float
    if (Build.VERSION.SDK_INT >= 17) {
      //new pleasant way to get real metrics
      val realMetrics = DisplayMetrics()
      // Real metrics report the full display size, including areas taken by system bars, which the
      // system resource metrics below may exclude.
      requireActivity().windowManager.defaultDisplay.getRealMetrics(realMetrics)
      height = realMetrics.heightPixels.toFloat()
      width = realMetrics.widthPixels.toFloat()
    } else {
      // older devices: fall back to the system resource metrics
      height = Resources.getSystem().displayMetrics.heightPixels.toFloat()
      width = Resources.getSystem().displayMetrics.widthPixels.toFloat()
    }

    // Padding is subtracted from the screen size; the branding layout is then scaled (up to 1.5x) so that its
    // predefined 1450x816 area fits into the remaining space.
    val maxScaledHeight = height / 27f * 2
    val maxScaledWidth = width / 48f * 2
    val maxAvailableHeight = height - maxScaledHeight
    val maxAvailableWidth = width - maxScaledWidth

    // 1. Ratios
    val ratioMax = 1450f / 816f // aspect ratio of the predefined branding area
    // Example on a 1920x1080 landscape screen: the padding is 80 on each axis, leaving 1840x1000,
    // so ratioCurrent is 1.84 and ratioMin is 1.78; the width is relatively larger, so the height
    // limits the scale, min(1.5, 1000/816) gives about 1.2255, and the background becomes about
    // 2353x1323.
    val ratioCurrent = Math.round(maxAvailableWidth / maxAvailableHeight * 100) / 100f // based on the maximum available values we can use
    val ratioMin = Math.round(ratioMax * 100) / 100f
    // 2. Scaling
    var ratioDiff = 1f
    if (ratioCurrent > ratioMin) {
      ratioDiff = min(1.5f, maxAvailableHeight / 816f)
    } else if (ratioCurrent < ratioMin) {
      ratioDiff = min(1.5f, maxAvailableWidth / 1450f)
    }
    // 3. Scaled sizes
    var rcHeight = height
    var rcWidth = width
    // When both ratios round to the same value, ratioDiff stays 1 and the background simply takes
    // the raw screen size.
    if (ratioDiff != 1f) {
      rcHeight = 1080 * ratioDiff
      rcWidth = 1920 * ratioDiff
    }

    // now use rcHeight and rcWidth to calculate the sizes of the rest views
    binding!!.ivBackground.layoutParams.height = rcHeight.toInt()
    binding!!.ivBackground.layoutParams.width = rcWidth.toInt()

    // The display gets base dimensions multiplied by the same factor as the background, about
    // 1125x632 in the example above.
    binding!!.display.layoutParams.height = (516 * ratioDiff).toInt()
    binding!!.display.layoutParams.width = (918 * ratioDiff).toInt()

    val clickableHeight = 60 * 2 * ratioDiff
    val clickableWidth = 161 * 2 * ratioDiff
    val clickableParams = binding!!.clickableArea.layoutParams as FrameLayout.LayoutParams
    clickableParams.width = clickableWidth.toInt()
    clickableParams.height = clickableHeight.toInt()

    // Place the clickable area below the display once the layout is done
    binding!!.containerBranding.post {
      val displayContainer = binding!!.displayContainer
      val displayContainerY = displayContainer.y
      val displayContainerHeight = displayContainer.height
      val displayBottom: Float = displayContainerY + displayContainerHeight

      val branding = binding!!.containerBranding
      val brandingDistanceToBackgroundBottom: Float = displayBottom - branding.y
      binding!!.clickableArea.y = brandingDistanceToBackgroundBottom
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // These keys must match those read in onViewCreated.
    outState.putInt("currentControlsMode", currentControlsMode)
    outState.putBoolean("brandingVisible", isBrandingVisible)
    super.onSaveInstanceState(outState)
  }

  override fun onViewModelPropertyChanged(propertyId: Int) {
    super.onViewModelPropertyChanged(propertyId)
    when (propertyId) {
      // A new stream, a channel change or a change in seek support can each call for a different
      // controls pair; setupControls returns early when the mode is unchanged.
      BR.stream -> setupControls()
      BR.selectedChannel -> setupControls()
      BR.seekEnabled -> setupControls()
      BR.playbackActive -> updateScreenFlags()
    }
  }

  fun onClickableAreaClicked(view: View) {
    // Does nothing without a spec. When present, the click is logged first; a show id then takes
    // priority over a click URL.
    val branding = viewModel!!.brandingDaySpec

    branding?.let {
      viewModel!!.logBrandingDayClick()

      if (branding.showId != null) {
        val controller = ShowDetailsController(ShowDetailsController.SOURCE_BRANDING_DAY, branding.showId!!)
        val popupRouter = navDelegate.popupRouter!!
        popupRouter.pushController(RouterTransaction.with(controller))
      } else if (branding.clickUrl != null) {
        openBrowser(branding.clickUrl!!)
      }
    }
  }

  private fun openBrowser(url: String) {
    val webpage = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, webpage)
    // Starts the browser only when some activity can handle the intent, so an unhandled URL is
    // silently ignored.
    if (intent.resolveActivity(requireActivity().packageManager) != null) {
      startActivity(intent)
    }
  }

  private fun showBranding() {
    binding!!.ivBackground.visibility = View.VISIBLE
    binding!!.clickableArea.visibility = View.VISIBLE

    setupBrandingDayLayout()

    // The player is detached, the display cleared and the player re-attached after the display's
    // size has changed; hideBranding repeats the same sequence.
    viewModel!!.player.detach(binding!!.display)
    binding!!.display.clear()
    viewModel!!.player.attach(binding!!.display)
    isBrandingVisible = true
    // Lets data-bound views react to isBrandingVisible.
    notifyPropertyChanged(BR.brandingVisible)
  }

  private fun hideBranding() {
    binding!!.display.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    binding!!.display.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    binding!!.ivBackground.visibility = View.GONE
    binding!!.clickableArea.visibility = View.GONE

    viewModel!!.player.detach(binding!!.display)
    binding!!.display.clear()
    viewModel!!.player.attach(binding!!.display)
    isBrandingVisible = false
    notifyPropertyChanged(BR.brandingVisible)
  }

  fun onBrandingBackgroundClicked(view: View) {
    toggleControls()
  }

  fun setAutoHideControls(autoHide: Boolean) {
    // Turning auto-hide off leaves the timer running; handleMessage just skips hiding while the
    // flag is false.
    autoHideControls = autoHide
    if (autoHideControls) {
      resetUiTimeout()
    }
  }

  private fun setupControls() {
    if (viewModel == null) return

    if (viewModel!!.stream == null) {
      if (currentControlsMode != CONTROLS_MODE_NONE) {
        // Assumes both containers hold a fragment whenever the mode is not NONE.
        // commitAllowingStateLoss lets this run even after the state has been saved.
        childFragmentManager.beginTransaction()
            .remove(childFragmentManager.findFragmentById(R.id.controls_container)!!)
            .remove(childFragmentManager.findFragmentById(R.id.seekbar_container)!!)
            .commitAllowingStateLoss()
        currentControlsMode = CONTROLS_MODE_NONE
      }
    } else {
      // Live TV uses the shared seek bar, with seek support passed as its argument, so it yields
      // SEEK_SHOW or LIVE_SHOW. Other stream types leave the mode unchanged.
      if (viewModel!!.stream is TvChannelSource.TvStream) {
        if (viewModel!!.isSeekEnabled) {
          if (currentControlsMode != CONTROLS_MODE_SEEK_SHOW) {
            childFragmentManager.beginTransaction()
                .replace(R.id.seekbar_container, SeekBarFragment.newInstance(true))
                .replace(R.id.controls_container, PlayerControlsFragment())
                .commitAllowingStateLoss()
            currentControlsMode = CONTROLS_MODE_SEEK_SHOW
          }
        } else {
          if (currentControlsMode != CONTROLS_MODE_LIVE_SHOW) {
            childFragmentManager.beginTransaction()
                .replace(R.id.seekbar_container, SeekBarFragment.newInstance(false))
                .replace(R.id.controls_container, PlayerControlsFragment())
                .commitAllowingStateLoss()
            currentControlsMode = CONTROLS_MODE_LIVE_SHOW
          }
        }
      } else if (viewModel!!.stream is VodChannelSource.VodStream) {
        if (currentControlsMode != CONTROLS_MODE_SEEK_VOD) {
          childFragmentManager.beginTransaction()
              .replace(R.id.seekbar_container, VodSeekBarFragment())
              .replace(R.id.controls_container, VodPlayerControlsFragment())
              .commitAllowingStateLoss()
          currentControlsMode = CONTROLS_MODE_SEEK_VOD
        }
      } else if (viewModel!!.stream is VideoClipSource.VideoClipStream) {
        if (currentControlsMode != CONTROLS_MODE_RECORDING) {
          childFragmentManager.beginTransaction()
              .replace(R.id.seekbar_container, RecordingSeekBarFragment())
              .replace(R.id.controls_container, RecordingPlayerControlsFragment())
              .commitAllowingStateLoss()
          currentControlsMode = CONTROLS_MODE_RECORDING
        }
      }
    }

    // Recordings get no swipe channel switching; every other mode re-attaches the swipe listener.
    if (currentControlsMode == CONTROLS_MODE_RECORDING) {
      binding!!.display.setOnTouchListener(null)
    } else {
      binding!!.display.setOnTouchListener(fastSwitchTouchListener)
    }
  }

  private fun updateScreenFlags() {
    if (viewModel == null) return

    // During playback the screen stays on and the hide timer runs. Otherwise the controls are
    // forced visible and stay visible, because the timer is stopped.
    if (viewModel!!.isPlaybackActive) {
      resetUiTimeout()
      requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
      showControls()
      stopUiTimeout()
      requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
  }

  private fun showControls() {
    if (!controlsVisible) toggleControls()
  }

  private fun hideControls() {
    if (controlsVisible) toggleControls()
  }

  fun toggleControls() {
    if (viewModel  == null) return
    // While casting, the controls may be shown but never hidden.
    if (viewModel!!.isCastActive && controlsVisible) return

    // Any toggle, hide included, restarts the five-second timer.
    resetUiTimeout()

    if (controlsVisible) {
      navDelegate.requestHideChrome()
      // Hiding fades to transparent and only then sets GONE. Showing sets VISIBLE when its
      // animation starts, after a 50 ms delay, so the views never vanish before the fade ends.
      binding!!.controlsContainer.animate().alpha(0f)
          .withEndAction { binding!!.controlsContainer.visibility = View.GONE }
          .start()
      binding!!.seekbarContainer.animate().alpha(0f).withEndAction { binding!!.seekbarContainer.visibility = View.GONE }
          .start()
    } else {
      navDelegate.showChrome()
      binding!!.controlsContainer.animate().setStartDelay(50).alpha(1f)
          .withStartAction { binding!!.controlsContainer.visibility = View.VISIBLE }
          .start()
      binding!!.seekbarContainer.animate().setStartDelay(50).alpha(1f)
          .withStartAction { binding!!.seekbarContainer.visibility = View.VISIBLE }
          .start()
    }

    // The flag flips right away, before the animations finish, so a second toggle during a fade
    // reverses it.
    controlsVisible = !controlsVisible
  }

  private fun resetUiTimeout() {
    // Removing the pending message first keeps at most one hide message queued.
    handler.removeMessages(MSG_HIDE_UI)
    handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE_UI), UI_TIMEOUT_MILLIS.toLong())
  }

  private fun stopUiTimeout() {
    handler.removeMessages(MSG_HIDE_UI)
  }

  override fun handleMessage(msg: Message): Boolean {
    if (msg.what == MSG_HIDE_UI) {
      if (autoHideControls) {
        if (controlsVisible) toggleControls()
      }
      // The message re-posts itself whether or not it hid anything, so the check repeats every
      // five seconds until stopUiTimeout, onStop or onDestroy removes it.
      handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE_UI), UI_TIMEOUT_MILLIS.toLong())
      return true
    }
    return false
  }

  override fun onStart() {
    super.onStart()
    resetUiTimeout()
    // The delegate is set before attaching and resuming, so callbacks raised by those calls can
    // reach this fragment.
    viewModel!!.delegate = this
    viewModel!!.attach(binding!!.display)
    viewModel!!.resume()
  }

  override fun onResume() {
    super.onResume()
    // Opening the full player closes any floating player window.
    Hover.closeWindow(context, FloatingPlayerWindow.WINDOW_ID)
  }

  override fun onStop() {
    handler.removeMessages(MSG_HIDE_UI)
    // A configuration change such as rotation keeps playback running. An actual stop pauses only
    // if this display holds the player and no cast session is active.
    if (!requireActivity().isChangingConfigurations) {
      if (viewModel!!.isAttached(binding!!.display) && !viewModel!!.isCastActive) {
        viewModel!!.pause(StreamVideoPlayer.PAUSE_REASON_APPLICATION_SUSPENDED)
      }
    }
    super.onStop()
  }

  override fun onDestroyView() {
    if (viewModel != null) {
      // Detaching and clearing the delegate stop the view model from using this view after it is
      // gone.
      viewModel!!.detach(binding!!.display)
      viewModel!!.delegate = null
    }
    super.onDestroyView()
  }

  override fun onDestroy() {
    // A null token removes every pending message and callback, not just the hide message.
    handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }

  override fun onSelectLayout() = R.layout.fragment_player

  @get:Bindable
  val isSwitchToNextActive: Boolean
    get() = fastSwitchTouchListener!!.switchOnRelease && fastSwitchTouchListener!!.currentDirection > 0

  @get:Bindable
  val isSwitchToPrevActive: Boolean
    get() = fastSwitchTouchListener!!.switchOnRelease && fastSwitchTouchListener!!.currentDirection < 0

  override fun toggleBrandingDayVisibility() {
    if (isBrandingVisible) hideBranding() else showBranding()
  }

  override fun changeBrandingDayVisibility(visible: Boolean) {
    if (visible) {
      showBranding()
    } else {
      hideBranding()
    }
  }

  private inner class FastSwitchTouchListener : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(context, this)
    private val touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    var currentDirection = 0f
    var switchOnRelease = false
    private var touchX = 0f

    /**
     * Each event goes to the gesture detector first, which calls onScroll and so moves the
     * indicator. The switch itself happens here on ACTION_UP.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
      gestureDetector.onTouchEvent(event)
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          // Cancels any pending delayed fade from the last swipe so it does not fight the new
          // drag.
          binding!!.indicatorNextChannel.animate().cancel()
          binding!!.indicatorPrevChannel.animate().cancel()
          touchX = event.x
        }
        // The direction is locked on the first move past the touch slop and then kept until
        // ACTION_UP or ACTION_CANCEL: positive when the finger moves left, negative when it moves
        // right.
        MotionEvent.ACTION_MOVE -> if (currentDirection == 0f) {
          val diff = touchX - event.x
          if (abs(diff) > touchSlop) {
            currentDirection = sign(diff)
          }
        }
        // A confirmed switch fades the indicator after one second, clears the state, notifies both
        // bindable flags, shows the controls and returns true to consume the release.
        MotionEvent.ACTION_UP -> if (currentDirection != 0f && switchOnRelease) {
          if (currentDirection > 0f) {
            viewModel!!.goToNextChannel()
          } else {
            viewModel!!.goToPrevChannel()
          }
          resetIndicators(1000)
          currentDirection = 0f
          switchOnRelease = false
          notifyPropertyChanged(BR.switchToNextActive)
          notifyPropertyChanged(BR.switchToPrevActive)
          showControls()
          return true
        } else {
          // An unconfirmed release hides the indicator at once; switchOnRelease is already false
          // here or the branch above would have run.
          resetIndicators(0)
          currentDirection = 0f
        }
        MotionEvent.ACTION_CANCEL -> {
          resetIndicators(0)
          currentDirection = 0f
          // Notifies only when a confirmation was actually withdrawn.
          if (switchOnRelease) {
            switchOnRelease = false
            notifyPropertyChanged(BR.switchToNextActive)
            notifyPropertyChanged(BR.switchToPrevActive)
          }
        }
      }
      return false
    }

    private fun resetIndicators(delay: Int) {
      binding!!.indicatorNextChannel.animate().setStartDelay(delay.toLong()).alpha(0f).translationX(0f)
      binding!!.indicatorPrevChannel.animate().setStartDelay(delay.toLong()).alpha(0f).translationX(0f)
    }

    /**
     * Example: with the indicator 200 px wide and the direction positive, each leftward scroll of
     * distanceX moves it by -distanceX * 0.5, clamped to [-200, 0]. After about 380 px of left
     * movement the translation is -190, so completeness is 0.95, above 0.9, and switchOnRelease
     * becomes true.
     */
    private fun showIndicator(distanceX: Float) {
      if (currentDirection == 0f) return
      val view = if (currentDirection > 0f) binding!!.indicatorNextChannel else binding!!.indicatorPrevChannel
      val width = view.width
      var translation = view.translationX - distanceX * TRANSLATION_RATE
      translation = if (currentDirection > 0) {
        min(0f, max(-width.toFloat(), translation))
      } else {
        max(0f, min(width.toFloat(), translation))
      }
      // Completeness is both the alpha and the switch test. Bindings are notified only when the
      // confirmation state actually changes.
      val complete = abs(translation / width)
      view.alpha = complete
      view.translationX = translation
      val confirm: Boolean = complete > CONFIRM_REQUIREMENT
      if (confirm != switchOnRelease) {
        switchOnRelease = confirm
        notifyPropertyChanged(BR.switchToNextActive)
        notifyPropertyChanged(BR.switchToPrevActive)
      }
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
      // GestureDetector gives distanceX as the previous x minus the current x, so it is positive
      // while the finger moves left, matching the sign of currentDirection.
      showIndicator(distanceX)
      return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
      return super.onFling(e1, e2, velocityX, velocityY)
    }
  }

}
