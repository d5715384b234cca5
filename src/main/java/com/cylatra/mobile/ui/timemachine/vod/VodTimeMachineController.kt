/*
 * Shows a picker of VOD categories and shows for one channel. The channel id is read from the args
 * bundle, which the secondary constructor builds. In onViewCreated the delegate is set before
 * setChannel, so the view model's onCategoryChanged callbacks can center both lists. Letting the
 * category list come to rest, or tapping a category, loads the shows for that index. Tapping a
 * show plays it and closes the controller, as do the close button and the background container.
 */
package com.cylatra.mobile.ui.timemachine.vod

import android.os.Bundle
import android.view.View

import com.cylatra.mobile.R
import com.cylatra.mobile.databinding.ControllerTimeMachineVodBinding
import com.cylatra.mobile.services.AnalyticsDataCollector
import com.cylatra.mobile.services.IntercomService
import com.cylatra.mobile.ui.base.BaseController
import com.cylatra.mobile.util.BundleBuilder

import javax.inject.Inject

class VodTimeMachineController(args: Bundle) : BaseController<ControllerTimeMachineVodBinding, VodTimeMachineViewModel>(args),
    VodTimeMachineViewModel.Delegate {

    /**
     * Analytics data collector.
     *
     * Injected.
     */
    @Inject
    lateinit var analyticsCollector: AnalyticsDataCollector

    /**
     * The IntercomService.
     *
     * Injected.
     */
    @Inject
    lateinit var intercomService: IntercomService

    /**
     * The channel id.
     */
    private val channelId: String?

    init {
        // getString returns null when the key is absent, and that null is passed on to setChannel
        // unchanged.
        channelId = args.getString("channelId")
    }

    /** Creates the controller with the specified [channelId]*/
    constructor(channelId: String) : this(BundleBuilder(Bundle()).putString("channelId", channelId).build())

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        analyticsCollector.setScreen("TimeMachine")
        intercomService.logEvent("time-machine-show")

        binding.container.setOnClickListener { safePopCurrentController() }

        // The padding needs the real width, so it waits for a layout pass.
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The size counts as settled only when a pass leaves the bounds unchanged. The
                // listener then removes itself, so the padding is applied once. For example, a
                // width of 1080 gives 540 on each side, which lets the first and last items reach
                // the center. Turning clipToPadding off draws items inside the padding.
                if (left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom) {
                    view.removeOnLayoutChangeListener(this)
                    val padding = view.width / 2
                    binding.recyclerCategories.setPadding(padding, 0, padding, 0)
                    binding.recyclerCategories.clipToPadding = false

                    binding.recyclerShows.setPadding(padding, 0, padding, 0)
                    binding.recyclerShows.clipToPadding = false
                }
            }
        })

        // Once scrolling stops, the centered category index selects which shows are loaded.
        binding.recyclerCategories.addOnFinalIdleStateListener {
            val categoryIndex = binding.recyclerCategories.centeredItemPosition
            viewModel.loadShowsForCategoryIndex(categoryIndex)
        }

        // The delegate must be set before setChannel so callbacks raised while loading reach this
        // controller.
        viewModel.delegate = this
        viewModel.setChannel(channelId)
    }

    override fun onDestroyView(view: View) {
        // Cleared before super, so the view model stops calling into a view that is being torn
        // down.
        viewModel.delegate = null
        super.onDestroyView(view)
    }

    override fun onCategoryChanged(categoryIndex: Int, videoIndex: Int) {
        // The shows list jumps to its position while the categories list animates.
        binding.recyclerShows.centerPosition(videoIndex)
        binding.recyclerCategories.smoothCenterPosition(categoryIndex)
    }

    fun onShowClicked(view: View, item: Any, position: Int) {
        // Other item types are ignored; the adapter position is passed to play.
        if (item is VodTimeMachineShowViewModel) {
            viewModel.play(position)
            intercomService.logEvent("time-machine-play")
            safePopCurrentController()
        }
    }

    fun onCategoryClicked(view: View, item: Any, position: Int) {
        // Only String items are handled, and the clicked position is used as the category index.
        if (item is String) {
            viewModel.loadShowsForCategoryIndex(position)
        }
    }

    fun onCloseClicked(view: View) {
        safePopCurrentController()
    }

    override fun onSelectLayout(): Int {
        return R.layout.controller_time_machine_vod
    }
}
