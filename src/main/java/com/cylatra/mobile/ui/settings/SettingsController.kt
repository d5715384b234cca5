/*
 * Drives the settings screen, with all wiring done in onViewCreated. The screen is reported to
 * analytics and its section info is set on the navigation delegate. The two switches push their
 * checked state to the view model. The cookies entry opens the consent preference center. The
 * binding, view model, delegate and activity must all be set by then, because each is dereferenced
 * with !!.
 */
package com.cylatra.mobile.ui.settings

import android.view.View

import com.cylatra.mobile.R
import com.cylatra.mobile.databinding.ControllerSettingsBinding
import com.cylatra.mobile.services.AnalyticsDataCollector
import com.cylatra.mobile.ui.NavigationController
import com.cylatra.mobile.ui.menu.SectionInfo
import com.cylatra.mobile.ui.onetrust.initOTSDKData

import javax.inject.Inject

import androidx.appcompat.app.AppCompatActivity

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

import kotlinx.coroutines.launch

class SettingsController : NavigationController<ControllerSettingsBinding, SettingsViewModel>() {

    @Inject
    lateinit var analyticsCollector: AnalyticsDataCollector

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        analyticsCollector.setScreen("Settings")

        // The section is registered with an empty list as its last argument.
        navDelegate!!.setSectionInfo(
            SectionInfo(
                R.drawable.ic_screen_settings,
                R.string.menu_settings,
                R.id.btn_settings,
                listOf()
            )
        )

        // Each toggle passes the new state straight through; CompoundButton also fires this
        // listener when the state is set in code.
        binding!!.switchDownloads.setOnCheckedChangeListener { _, isChecked ->
            viewModel!!.setWifiOnly(
                isChecked
            )
        }

        binding!!.switchAds.setOnCheckedChangeListener { _, isChecked ->
            viewModel!!.setWelcomeAdsEnabled(
                isChecked
            )
        }

        binding!!.cookies.setOnClickListener {
            // Each click builds a new SDK instance inside controllerScope. Its data is initialised
            // before the preference center is shown.
            controllerScope.launch {
                val otSdk = OTPublishersHeadlessSDK(activity!!)

                otSdk.initOTSDKData(activity!!)
                // The cast requires the host activity to be an AppCompatActivity; any other
                // activity throws ClassCastException.
                otSdk.showPreferenceCenterUI((activity as AppCompatActivity))
            }
        }
    }

    override fun onSelectLayout(): Int {
        return R.layout.controller_settings
    }
}
