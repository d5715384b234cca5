/*
 * Shows a splash screen with a progress bar that fills over a duration supplied by
 * InitAdViewModel, then opens MainActivity when the view model reports completion through its
 * Delegate callbacks. The view model owns the progress percentage, duration and completion flag,
 * so the activity can resume the bar mid-way after a restart. A tap on the clickable area opens
 * MainActivity and the browser instead, and blocks the later completion callback.
 */
package com.cylatra.mobile.ui.init

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.Toast
import com.cylatra.mobile.R
import com.cylatra.mobile.databinding.ActivityInitAdBinding
import com.cylatra.mobile.ui.MainActivity
import net.zenvevik.fuse.databinding.BindingActivity

class InitAdActivity : BindingActivity<ActivityInitAdBinding, InitAdViewModel>(), InitAdViewModel.Delegate {

  override fun onSelectLayout() = R.layout.activity_init_ad

  /**
   * Set once the clickable area is tapped, so a later onInitCompleted does not start MainActivity
   * a second time.
   */
  private var ignoreCompletedCallback = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.overlayWebView.setBackgroundColor(Color.TRANSPARENT)
    binding.overlayWebView.settings.loadWithOverviewMode = true
    binding.overlayWebView.settings.useWideViewPort = true
    // Returning true consumes every touch, so the overlay web view can never be scrolled or
    // clicked.
    binding.overlayWebView.setOnTouchListener { _, _ -> true }

    binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // The listener removes itself, so scaling runs only once, after the first layout pass when
        // containerFooter has a real height.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        scaleImages()
      }
    })

    viewModel.delegate = this

    // If init already finished before this activity was created, no callback would arrive, so it
    // navigates right away.
    if (viewModel.initCompleted) {
      onInitCompleted()
    }

    startProgressBarAnimation()
  }

  override fun onStart() {
    super.onStart()
    viewModel.onActivityStarted()
  }

  override fun onStop() {
    super.onStop()
    viewModel.onActivityStopped()
  }

  override fun onDestroy() {
    // Clearing the delegate and cancelling the animator stops the view model and the update
    // listener from reaching a destroyed activity's views.
    viewModel.delegate = null
    progressBarValueAnimator?.cancel()
    super.onDestroy()
  }

  override fun onDurationChanged() {
    // Restarting recomputes the remaining time from the current progress under the new duration.
    startProgressBarAnimation()
  }

  override fun onInitCompleted() {
    if (!ignoreCompletedCallback) {
      openMain()
      finish()
    }
  }

  fun onWelcomeAdToggleClicked(view: View) {
    viewModel.welcomeAdEnabled = !viewModel.welcomeAdEnabled
  }

  fun onClickableAreaClicked(view: View) {
    ignoreCompletedCallback = true
    viewModel.logClickableAreaClicked()
    openMain()
    // MainActivity is started first and the browser on top of it, so returning from the browser
    // lands in the main screen.
    openBrowser(viewModel.clickableAreaUrl)
    finish()
  }

  private fun openMain() {
    val mainScreen = Intent(this, MainActivity::class.java)
    mainScreen.data = intent.data
    // Forwards the recording id, or -1 when the launching intent had none.
    mainScreen.putExtra(InitActivity.EXTRA_RECORDING_ID, intent.getLongExtra(InitActivity.EXTRA_RECORDING_ID, -1L))
    mainScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    startActivity(mainScreen)
    overridePendingTransition(0, 0)
  }

  private fun openBrowser(url: String?) {
    val browserIntent = Intent(Intent.ACTION_VIEW)
    browserIntent.data = Uri.parse(url)
    // resolveActivity returns null when no app can handle the URL; a toast is shown instead of
    // risking a crash.
    if (browserIntent.resolveActivity(packageManager) != null) {
      startActivity(browserIntent)
    } else {
      val toast = Toast.makeText(this, "No browser installed", Toast.LENGTH_SHORT)
      toast.show()
    }
  }

  private var progressBarValueAnimator: ValueAnimator? = null
  private fun startProgressBarAnimation() {
    // Cancelling the old animator keeps two animators from writing the bar at once.
    progressBarValueAnimator?.cancel()

    // calculate animation start value based on current progress bar value
    val initialAnimationValue = (viewModel.progressPercentage / 100 * binding.progressBar.max).toInt()

    // calculate remaining duration depending on initial value
    val remainingDuration = viewModel.duration - (viewModel.duration * initialAnimationValue / binding.progressBar.max)

    // create value animator
    progressBarValueAnimator = ValueAnimator.ofInt(initialAnimationValue, binding.progressBar.max)
    progressBarValueAnimator?.interpolator = LinearInterpolator()
    progressBarValueAnimator?.addUpdateListener { valueAnimator ->
      val clampedValue = valueAnimator.animatedValue as Int
      binding.progressBar.progress = clampedValue
      // Storing the percentage lets the next startProgressBarAnimation resume here.
      viewModel.progressPercentage = 100f * clampedValue / binding.progressBar.max
    }
    // With max 1000, progressPercentage 40 and duration 5000, the start value is 400 and the
    // remaining duration is 5000 - 5000*400/1000 = 3000.
    progressBarValueAnimator?.duration = remainingDuration
    progressBarValueAnimator?.start()
  }

  private fun scaleImages() {
    val displayWidth = Resources.getSystem().displayMetrics.widthPixels
    val displayHeight = Resources.getSystem().displayMetrics.heightPixels
    val footerHeight = binding.containerFooter.height

    val statePadding = 50;
    val backgroundWidth = 1920;
    val backgroundHeight = 1080;
    val brandingAreaWidth = 1450.0f;
    val brandingAreaHeight = 816.0f;

    val scale: Float
    // A wider free area scales by the free height, otherwise by the free width, capped at 1.5. For
    // a 1920x1080 display with a 100 px footer the free area is 1820x880, ratio 2.07, so scale =
    // 880/816 ≈ 1.078.
    if ((displayWidth.toFloat() - statePadding * 2) / (
            displayHeight.toFloat() - footerHeight - statePadding * 2) > 1.7763158f) {
      scale = Math.min(1.5f, ((displayHeight.toFloat() - footerHeight - statePadding * 2) / brandingAreaHeight));
    } else {
      scale = Math.min(1.5f, ((displayWidth.toFloat() - statePadding * 2) / brandingAreaWidth));
    }

    val scaledBackgroundWidth = backgroundWidth * scale
    val scaledBackgroundHeight = backgroundHeight * scale

    val scaledBackgroundHeightInt = scaledBackgroundHeight.toInt();
    binding.ivBackground.layoutParams.height = scaledBackgroundHeightInt;
    val scaledBackgroundWidthInt= scaledBackgroundWidth.toInt();
    binding.ivBackground.layoutParams.width = scaledBackgroundWidthInt;

    // The overlay gets the same size as the background so the two stay aligned.
    binding.containerOverlay.layoutParams.height = scaledBackgroundHeightInt;
    binding.containerOverlay.layoutParams.width = scaledBackgroundWidthInt;
    binding.ivBackground.requestLayout()
    binding.containerOverlay.requestLayout()

  }
}
