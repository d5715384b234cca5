/*
 * Hosts the app's main screen: a player or new-user fragment, left and right slide-in drawers
 * holding the menu and channel list, and four Conductor routers stacked in separate containers for
 * navigation, popups, a second popup layer and video ads. The view model calls back through its
 * Delegate to show ads, cloud-pause popups and the rating dialog. Router change callbacks keep the
 * header's section info, the right drawer's lock and the bindable empty-backstack flag in step
 * with the main router. Launch intents are routed to recording playback, the deep-link handler or
 * default channel playback, and a consent banner is shown until the user has accepted it.
 */
package com.cylatra.mobile.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.drawerlayout.widget.DrawerLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.cylatra.mobile.BR
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.cylatra.mobile.R
import com.cylatra.mobile.databinding.ActivityMainBinding
import com.cylatra.mobile.models.Account
import com.cylatra.mobile.models.CloudPauseShowWrapper
import com.cylatra.mobile.models.ads.AdSequence
import com.cylatra.mobile.services.AnalyticsDataCollector
import com.cylatra.mobile.ui.ads.VideoAdsController
import com.cylatra.mobile.ui.auth.AuthActivity
import com.cylatra.mobile.ui.channels.ChannelListFragment
import com.cylatra.mobile.ui.cloudpause.CloudPauseController
import com.cylatra.mobile.ui.firstexperience.FirstExperienceController
import com.cylatra.mobile.ui.game.GameController
import com.cylatra.mobile.ui.menu.MenuFragment
import com.cylatra.mobile.ui.menu.SectionInfo
import com.cylatra.mobile.ui.onetrust.initOTSDKData
import com.cylatra.mobile.ui.player.PlayerFragment
import com.cylatra.mobile.ui.recordings.PlayRecordingActivity
import com.cylatra.mobile.ui.watchcare.WatchCareController
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.zenvevik.core.util.Logger
import net.zenvevik.fuse.databinding.BindingActivity

class MainActivity : BindingActivity<ActivityMainBinding, MainViewModel>(), NavigationDelegate, MainViewModel.Delegate,
    ControllerChangeHandler.ControllerChangeListener {
    companion object {
        const val EXTRA_RECORDING_ID = "EXTRA_RECORDING_ID"
        private const val TAG_PLAYER = "TAG_PLAYER"
        private const val TAG_MENU = "TAG_MENU"
        private const val TAG_NEW_USER = "TAG_NEW_USER"
        /**
         * Shown whenever the main router has no controllers: small logo, no title (-1), the TV
         * menu entry selected and no context buttons, so the channel list button stays visible.
         */
        private val DEFAULT_SECTION_INFO =
            SectionInfo(R.drawable.logo_cylatra_small, -1, R.id.btn_tv, null)
        /**
         * Preference key that stays false until the user accepts on the consent banner or confirms
         * choices in the preference center; while false, each onCreate shows the banner again.
         */
        private const val OT_BANNER_ACCEPTED = "otBannerAccepted"
    }

    @Inject
    lateinit var analyticsCollector: AnalyticsDataCollector

    override lateinit var mainRouter: Router
    override lateinit var popupRouter: Router
    override lateinit var secondPopupRouter: Router

    private lateinit var adsRouter: Router
    private lateinit var menuFragment: MenuFragment
    private var playerFragment: PlayerFragment? = null
    private val deepLinkingHandler = DeepLinkingHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the FragmentManager and the routers restore their own state, so fragments
        // are added and the intent is handled only on a fresh start; doing it again would
        // duplicate fragments and replay the launch intent.
        val restore = savedInstanceState != null
        if (!restore) {
            menuFragment = MenuFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.left_menu_content, menuFragment, TAG_MENU)
                .add(R.id.right_menu_content, ChannelListFragment())
                .commitAllowingStateLoss()
        } else {
            // On restore the menu fragment is found by the tag it was added with on the first
            // start, so setSectionInfo can still reach it.
            menuFragment = supportFragmentManager.findFragmentByTag(TAG_MENU) as MenuFragment
        }
        // Passing savedInstanceState restores each router's backstack. setPopsLastView(true) lets
        // the root controller be popped too, so an empty backstack means that layer shows nothing.
        // Only the popup and main routers report changes to this activity.
        popupRouter = Conductor.attachRouter(this, binding.popupContainer, savedInstanceState)
        popupRouter.setPopsLastView(true)
        popupRouter.addChangeListener(this)
        mainRouter = Conductor.attachRouter(this, binding.navContainer, savedInstanceState)
        mainRouter.setPopsLastView(true)
        mainRouter.addChangeListener(this)
        secondPopupRouter = Conductor.attachRouter(this, binding.secondPopupContainer, savedInstanceState)
        secondPopupRouter.setPopsLastView(true)
        adsRouter = Conductor.attachRouter(this, binding.adsContainer, savedInstanceState)
        adsRouter.setPopsLastView(true)
        // Drawer listeners must be set before the first section info and before any drawer is
        // opened from intent handling.
        setupDrawer()
        if (mainRouter.backstackSize == 0) {
            setSectionInfo(DEFAULT_SECTION_INFO)
        }
        // The delegate is set before handleIntent, because playing a channel or a deep link may
        // call back into this activity.
        viewModel.setDelegate(this)
        if (!restore) {
            handleIntent(intent)
            viewModel.checkRating()
        }
        // OneTrust
        val otSdkInstance = OTPublishersHeadlessSDK(this)
        otSdkInstance.addEventListener(object : OTEventListener() {
            // Accepting on the banner and confirming in the preference center both record
            // acceptance. Rejecting and every other event leave the flag unchanged, so the banner
            // returns on the next launch.
            override fun onBannerClickedAcceptAll() {
                val prefs = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                val editor = prefs.edit()
                editor.putBoolean(OT_BANNER_ACCEPTED, true)
                editor.apply()
            }
            override fun onPreferenceCenterConfirmChoices() {
                val prefs = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                val editor = prefs.edit()
                editor.putBoolean(OT_BANNER_ACCEPTED, true)
                editor.apply()
            }
            override fun onBannerClickedRejectAll() {}
            override fun onHideBanner() {}
            override fun onHidePreferenceCenter() {}
            override fun onHideVendorList() {}
            override fun onPreferenceCenterAcceptAll() {}
            override fun onPreferenceCenterPurposeConsentChanged(p0: String, p1: Int) {}
            override fun onPreferenceCenterPurposeLegitimateInterestChanged(p0: String, p1: Int) {}
            override fun onPreferenceCenterRejectAll() {}
            override fun onShowBanner() {}
            override fun onShowPreferenceCenter() {}
            override fun onShowVendorList() {}
            override fun onVendorConfirmChoices() {}
            override fun onVendorListVendorConsentChanged(p0: String, p1: Int) {}
            override fun onVendorListVendorLegitimateInterestChanged(p0: String, p1: Int) {}
        })
        // GlobalScope.launch runs on a background dispatcher, so the SDK data is set up off the
        // main thread and the banner is then posted back to the UI thread. The flag is read only
        // after setup ends, so an acceptance made meanwhile is seen.
        GlobalScope.launch {
            otSdkInstance.initOTSDKData(this@MainActivity)
            val prefs = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
            val accepted = prefs.getBoolean(OT_BANNER_ACCEPTED, false)
            if (!accepted) {
                runOnUiThread { otSdkInstance.showBannerUI(this@MainActivity) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onActivityStarted()
    }

    override fun onStop() {
        // Locally queued analytics events are sent before the view model and the superclass are
        // told the activity stopped.
        analyticsCollector.sendLocalEvents()
        viewModel.onActivityStopped()
        super.onStop()
    }

    private fun displayFirstExperience() {
        if (viewModel.shouldDisplayFirstExperience()) {
            val tag = FirstExperienceController::class.java.simpleName
            // The tag check stops a second first-experience controller from being pushed if one is
            // already in the popup stack.
            if (popupRouter.getControllerWithTag(tag) == null) {
                popupRouter.pushController(RouterTransaction.with(FirstExperienceController()).tag(tag))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // -1 is the default for a missing or unusable id. When a valid id is found, only the
        // recording player is started and the deep-link and channel steps are skipped. An extra
        // equal to -1 falls through to them.
        if (intent != null && intent.hasExtra(EXTRA_RECORDING_ID)) {
            val id = intent.getLongExtra(EXTRA_RECORDING_ID, -1L)
            if (id != -1L) {
                val playIntent = Intent(this, PlayRecordingActivity::class.java)
                playIntent.putExtra(EXTRA_RECORDING_ID, id)
                startActivity(playIntent)
                return
            }
        }
        if (intent != null && intent.data != null) {
            deepLinkingHandler.handleIntent(intent)
        } else {
            // With no data URI, playChannel gets null, which is passed on to the view model's own
            // default choice.
            viewModel.playChannel(null)
        }
    }

    override fun onDestroy() {
        mainRouter.removeChangeListener(this)
        // The delegate is cleared so view-model callbacks arriving after destruction do not reach
        // this activity.
        viewModel.setDelegate(null)
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Immersive mode is applied again each time focus returns, for example after a dialog
            // closes. On focus loss below API 25, only the layout flags are kept, so the bars can
            // show while the content layout stays fullscreen and stable.
            if (hasFocus) {
                hideSystemUi()
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            }
        }
    }

    override fun onViewModelPropertyChanged(propertyId: Int) {
        // account type changed
        if (propertyId == BR.accountType) {
            // Account.TYPE_NEW gets NewUserFragment in the player container, and every other value
            // gets the player. A fragment already present under its tag is reused instead of being
            // recreated.
            if (viewModel.accountType == Account.TYPE_NEW) {
                val fragment =
                    supportFragmentManager.findFragmentByTag(TAG_NEW_USER) as NewUserFragment? ?: NewUserFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.player_container, fragment, TAG_NEW_USER)
                    .commitAllowingStateLoss()
            } else {
                playerFragment = supportFragmentManager.findFragmentByTag(TAG_PLAYER) as PlayerFragment? ?: PlayerFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.player_container, playerFragment!!, TAG_PLAYER)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE_STICKY lets a swipe show the system bars for a moment without clearing
            // these flags, so the app stays fullscreen afterwards.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LOW_PROFILE
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun setupDrawer() {
        // A transparent scrim leaves the player fully visible; instead of being dimmed, the
        // content slides aside in onDrawerSlide.
        binding.drawer.setScrimColor(Color.TRANSPARENT)
        binding.drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Example: a 300 px drawer at slideOffset 0.5 gives slideDistance = 150. The left menu
                // content moves to x = 150 and the main content to x = 150. The right menu content
                // moves to x = -150 and the main content to x = -150. At offset 1 the menu content
                // reaches x = 0.
                val slideDistance = drawerView.width * slideOffset
                if (drawerView == binding.leftMenuContainer) {
                    binding.leftMenuContent.x = drawerView.width * (1 - slideOffset)
                    binding.drawerContent.x = slideDistance
                    binding.leftMenuContent.invalidate()
                } else if (drawerView == binding.rightMenuContainer) {
                    binding.rightMenuContent.x = -drawerView.width.toFloat() + slideDistance
                    binding.drawerContent.x = -slideDistance
                    binding.rightMenuContent.invalidate()
                }
            }

            override fun onDrawerOpened(drawerView: View) {
                if (drawerView == binding.leftMenuContainer) {
                    // While the left menu is open the right drawer cannot be dragged open. While
                    // the right list is open, the left one is locked and the right one stays
                    // unlocked so it can be swiped shut.
                    binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END)
                    binding.leftMenuContent.invalidate()
                } else if (drawerView == binding.rightMenuContainer) {
                    binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END)
                    binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START)
                    binding.rightMenuContent.invalidate()
                }
                // The player controls stay visible while any drawer is open and auto-hide again
                // once it closes.
                playerFragment?.setAutoHideControls(false)
            }

            override fun onDrawerClosed(drawerView: View) {
                binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START)
                val mainRouterOpen = mainRouter.backstackSize != 0
                // The left drawer is always unlocked again. The right channel list stays locked
                // while a main-router screen covers the player.
                binding.drawer.setDrawerLockMode(if (mainRouterOpen) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END)
                playerFragment?.setAutoHideControls(true)
            }
        })
    }

    override fun onBackPressed() {
        // Back closes the left drawer, then the right drawer, then pops the first router that
        // takes the event, in this order: popup, second popup, main. The ads router is never
        // asked. Only when none of these handles it does the activity finish.
        @Suppress("SpellCheckingInspection")
        when {
            binding.drawer.isDrawerOpen(Gravity.START) -> binding.drawer.closeDrawer(Gravity.START)
            binding.drawer.isDrawerOpen(Gravity.END) -> binding.drawer.closeDrawer(Gravity.END)
            popupRouter.handleBack() -> {}
            secondPopupRouter.handleBack() -> {}
            mainRouter.handleBack() -> {}
            else -> super.onBackPressed()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every new touch brings the header back, and the event is still dispatched normally, so
        // touches are never consumed here.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            showChrome()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun onHeaderClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        toggleFullscreen()
    }

    fun onLoginClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(Intent(this, AuthActivity::class.java))
    }

    fun onWatchCareClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        mainRouter.pushController(RouterTransaction.with(WatchCareController()))
        closeMenus()
    }

    fun onGameClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        mainRouter.pushController(RouterTransaction.with(GameController()))
        closeMenus()
    }

    /**
     * Read by data binding as mainRouterBackstackEmpty; onChangeCompleted sends the change notice,
     * since the router itself does not.
     */
    @Bindable
    fun isMainRouterBackstackEmpty(): Boolean {
        return (mainRouter.backstackSize == 0)
    }

    override fun onDisplayAd(adSequence: AdSequence) {
        Logger.i("Ad display requested")
        // Display ad sequence if there's not already one started
        if (adsRouter.backstackSize == 0) {
            showChrome()
            adsRouter.pushController(RouterTransaction.with((VideoAdsController(adSequence))))
        }
    }

    override fun onDisplayCloudPause(wrapper: CloudPauseShowWrapper) {
        // The popup is shown only over the bare player with both drawers closed; otherwise the
        // request is dropped. An existing cloud-pause controller is popped first, so at most one
        // is ever stacked and the newest wrapper wins.
        if (mainRouter.backstackSize == 0) {
            if (!binding.drawer.isDrawerOpen(Gravity.START) && !binding.drawer.isDrawerOpen(Gravity.END)) {
                // Close existing Cloud Pause controller in case it's already displayed
                val alreadyDisplayedController =
                    popupRouter.getControllerWithTag(CloudPauseController::class.java.simpleName)
                if (alreadyDisplayedController != null) {
                    popupRouter.popController(alreadyDisplayedController)
                }
                // Display new one
                popupRouter.pushController(
                    RouterTransaction.with(CloudPauseController(wrapper))
                        .tag(CloudPauseController::class.java.simpleName)
                )
            }
        }
    }

    override fun onDisplayRating() {
        // Two-step prompt. First positive opens the second dialog, whose positive marks the rating
        // shown and opens the store, while its negative resets the app-open counter so the prompt
        // can come back later. First negative marks it shown for good. Cancelling a dialog with
        // back runs none of these, so nothing is recorded.
        AlertDialog.Builder(this@MainActivity)
            .setTitle(R.string.rating_dialog_1_title)
            .setMessage(R.string.rating_dialog_1_message)
            .setPositiveButton(R.string.rating_dialog_1_action_positive) { _, _ ->
                AlertDialog.Builder(this@MainActivity)
                    .setTitle(R.string.rating_dialog_2_title)
                    .setMessage(R.string.rating_dialog_2_description)
                    .setPositiveButton(R.string.rating_dialog_2_action_positive) { d, _ ->
                        viewModel.setRatingShown()
                        navigateToStore()
                        d.dismiss()
                    }
                    .setNegativeButton(R.string.rating_dialog_2_action_negative) { d, _ ->
                        viewModel.resetAppOpenedCounter()
                        d.dismiss()
                    }.show()
            }
            .setNegativeButton(R.string.rating_dialog_1_action_negative) { d, _ ->
                viewModel.setRatingShown()
                d.dismiss()
            }
            .show()
    }

    fun navigateToStore() {
        if (applicationContext != null) {
            // Opens the store's details page for this app's package with a plain VIEW intent, so
            // whichever installed app handles that URI opens it.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + applicationContext.packageName)
                )
            )
        }
    }

    override fun requestHideChrome(): Boolean {
        // System bars are hidden even when the header is kept visible.
        hideSystemUi()
        // Returns false, keeping the header, while a menu is open, the main router has
        // controllers, or the ads router has controllers.
        if (isMenuOpen()) {
            return false
        }
        if (mainRouter.backstackSize > 0) {
            return false
        }
        if (adsRouter.backstackSize > 0) {
            return false
        }
        // The header fades out and is set to GONE only when the fade ends, so the layout does not
        // jump mid-animation.
        binding.headerContainer.animate()
            .alpha(0f)
            .withEndAction {
                binding.headerContainer.visibility = View.GONE
            }.start()
        return true
    }

    override fun showChrome() {
        // The 50 ms start delay and the VISIBLE start action let a header left GONE by
        // requestHideChrome fade back in from its current alpha.
        binding.headerContainer.animate()
            .alpha(1f)
            .setStartDelay(50)
            .withStartAction {
                binding.headerContainer.visibility = View.VISIBLE
            }.start()
    }

    override fun toggleFullscreen() {
        // Only the player's controls are toggled. While the new-user fragment is shown there is no
        // player fragment, so this does nothing.
        playerFragment?.toggleControls()
    }

    private fun isMenuOpen(): Boolean {
        @Suppress("SpellCheckingInspection")
        return (binding.drawer.isDrawerOpen(Gravity.START) || binding.drawer.isDrawerOpen(Gravity.END))
    }

    override fun closeMenus() {
        @Suppress("SpellCheckingInspection")
        binding.drawer.closeDrawer(Gravity.START)
        @Suppress("SpellCheckingInspection")
        binding.drawer.closeDrawer(Gravity.END)
    }

    override fun clearMainRouter() {
        if (mainRouter.backstackSize > 0) {
            // popToRoot leaves the root controller, and popCurrentController then removes it too,
            // which is allowed by setPopsLastView(true). The result is an empty backstack, and
            // onChangeStarted then restores the default section info.
            mainRouter.popToRoot()
            mainRouter.popCurrentController()
        }
    }

    override fun clearPopupRouters() {
        // Both popup layers are emptied the same way as the main router, each only when it has
        // controllers.
        if (popupRouter.backstackSize > 0) {
            popupRouter.popToRoot()
            popupRouter.popCurrentController()
        }
        if (secondPopupRouter.backstackSize > 0) {
            secondPopupRouter.popToRoot()
            secondPopupRouter.popCurrentController()
        }
    }

    override fun logout() {
        // The view model logs out first, and then any open main-router screen is removed so the
        // player shows again.
        viewModel.logout()
        clearMainRouter()
    }

    fun onMenuClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        @Suppress("SpellCheckingInspection")
        binding.drawer.openDrawer(Gravity.START)
    }

    fun onChannelListClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        @Suppress("SpellCheckingInspection")
        binding.drawer.openDrawer(Gravity.END)
    }

    fun onRetryClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.retryFailedRequests()
    }

    override fun setSectionInfo(sectionInfo: SectionInfo) {
        // -1 marks a section without a title: the title text is cleared and only the icon shows as
        // its start drawable.
        if (sectionInfo.titleRes != -1) {
            binding.tvTitle.setText(sectionInfo.titleRes)
        } else {
            binding.tvTitle.text = ""
        }
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                this,
                sectionInfo.iconRes
            ), null, null, null
        )
        // Old context buttons are always removed first. A section with its own buttons hides the
        // channel list button, while one without them (null) shows it again.
        binding.containerContextButtons.removeAllViews()
        if (sectionInfo.contextButtons == null) {
            binding.btnChannelList.visibility = View.VISIBLE
        } else {
            binding.btnChannelList.visibility = View.GONE
            for (button in sectionInfo.contextButtons) {
                binding.containerContextButtons.addView(button)
            }
        }
        // The menu highlights the entry that matches the shown section.
        menuFragment.setSelection(sectionInfo.menuId)
    }

    override fun onSelectLayout(): Int {
        return R.layout.activity_main
    }

    override fun onChangeStarted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
        // When the main router's last controller leaves, the default header is set as the change
        // starts, so it is already in place while the transition plays.
        if (container == binding.navContainer) {
            if (to == null) {
                setSectionInfo(DEFAULT_SECTION_INFO)
            }
        }
    }

    override fun onChangeCompleted(
        to: Controller?,
        from: Controller?,
        isPush: Boolean,
        container: ViewGroup,
        handler: ControllerChangeHandler
    ) {
        // Closing the first-experience popup triggers the ad check, and this branch skips the lock
        // update. Every other completed change on the popup or main router sets the right drawer's
        // lock from the main backstack and refreshes the bound empty-backstack flag.
        if (container == binding.popupContainer && from is FirstExperienceController) {
            viewModel.displayAdIfNeeded()
        } else {
            @Suppress("SpellCheckingInspection")
            binding.drawer.setDrawerLockMode(if (mainRouter.backstackSize != 0) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END)
            // main router backstack state changed
            notifyPropertyChanged(BR.mainRouterBackstackEmpty)
        }
    }
}
