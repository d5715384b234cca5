/*
 * Routes app start-up. When the view model reports its init results through the Delegate callback,
 * this activity queues the class names of the required intermediate screens. It launches them one
 * at a time for a result. Once the queue is used up, it hands off to InitYalloPremiumActivity for
 * premium users, or to InitAdActivity or MainActivity otherwise, and finishes. The queue, its
 * index, userAuthenticated and shouldOpenInitAd are saved across recreation.
 */
package com.cylatra.mobile.ui.init

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.cylatra.mobile.R
import com.cylatra.mobile.databinding.ActivityInitBinding
import com.cylatra.mobile.services.AnalyticsDataCollector
import com.cylatra.mobile.ui.MainActivity
import com.cylatra.mobile.ui.OfflineModeActivity
import com.cylatra.mobile.ui.auth.CompleteProfileActivity
import com.cylatra.mobile.ui.timemachinesetup.TimeMachineSetupActivity
import com.cylatra.mobile.ui.update.UpdateActivity
import javax.inject.Inject
import net.zenvevik.core.util.Logger
import net.zenvevik.fuse.databinding.BindingActivity

class InitActivity : BindingActivity<ActivityInitBinding, InitViewModel>(), InitViewModel.Delegate {

    companion object {
        const val REQUEST_CODE_NEXT_ACTIVITY = 1
        const val EXTRA_RECORDING_ID = "EXTRA_RECORDING_ID"
    }

    private val handler = Handler()
    /**
     * Incremented as each name is read, so it always points past the last screen attempted.
     */
    private var activitiesIndex = 0
    private var activityClassNames = ArrayList<String>()
    private var userAuthenticated = false
    private var isPremiumUser = false
    private var shouldOpenInitAd = false

    @Inject
    private var analyticsCollector: AnalyticsDataCollector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsCollector?.setEvent("Interaction", "Interaction App Start", null)

        viewModel.delegate = this

        // Init runs only on a fresh start. After recreation, the queue and index come back from
        // onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            viewModel.init()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        viewModel.delegate = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArrayList("activityClassNames", activityClassNames)
        outState.putInt("activitiesIndex", activitiesIndex)
        outState.putBoolean("userAuthenticated", userAuthenticated)
        outState.putBoolean("shouldOpenInitAd", shouldOpenInitAd)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        activityClassNames = savedInstanceState.getStringArrayList("activityClassNames") as ArrayList<String>
        activitiesIndex = savedInstanceState.getInt("activitiesIndex")
        userAuthenticated = savedInstanceState.getBoolean("userAuthenticated")
        shouldOpenInitAd = savedInstanceState.getBoolean("shouldOpenInitAd")
    }

    override fun onSelectLayout() = R.layout.activity_init

    /**
     * The order of the adds sets the screen order. Example: updateNeeded plus a premium user whose
     * time machine is not activated queues UpdateActivity, then TimeMachineSetupActivity.
     */
    override fun onInitComplete(updateNeeded: Boolean, isPremiumUser: Boolean, incompleteProfile: Boolean, activateTimeMachine: Boolean, shouldOpenInitAd: Boolean) {
        this.isPremiumUser = isPremiumUser
        this.shouldOpenInitAd = shouldOpenInitAd

        if (updateNeeded) {
            activityClassNames.add(UpdateActivity::class.java.name)
        }
        if (incompleteProfile) {
            activityClassNames.add(CompleteProfileActivity::class.java.name)
        }
        if (!activateTimeMachine && isPremiumUser) {
            activityClassNames.add(TimeMachineSetupActivity::class.java.name)
        }

        startNextActivity()
    }

    /**
     * Starts at most one queued screen per call. With an empty queue, the premium flag picks the
     * destination.
     */
    private fun startNextActivity() {
        if (activitiesIndex < activityClassNames.size) {
            try {
                val activityClass = Class.forName(activityClassNames[activitiesIndex++])
                // Carries the launch intent's data URI on to each intermediate screen.
                val nextIntent = Intent(this, activityClass).apply { data = intent.data }
                startActivityForResult(nextIntent, REQUEST_CODE_NEXT_ACTIVITY)
            } catch (e: ClassNotFoundException) {
                Logger.e(e)
            }
        } else if (isPremiumUser) {
            navigateToYalloPremiumActivity()
        } else {
            navigateToMainActivity()
        }
    }

    private fun navigateToYalloActivity() {
        val intent = Intent(this, InitYalloActivity::class.java)
                .apply {
                    when (shouldOpenInitAd) {
                        true -> putExtra("nextActivity", "InitAdActivity")
                        false -> putExtra("nextActivity", "MainActivity")
                    }
                }
                .apply { data = getIntent().data }

        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Passes the next target as the string extra nextActivity: InitAdActivity when
     * shouldOpenInitAd is true, otherwise MainActivity.
     */
    private fun navigateToYalloPremiumActivity() {
        val intent = Intent(this, InitYalloPremiumActivity::class.java)
                .apply {
                    when (shouldOpenInitAd) {
                        true -> putExtra("nextActivity", "InitAdActivity")
                        false -> putExtra("nextActivity", "MainActivity")
                    }
                }
                .apply { data = getIntent().data }

        startActivity(intent)
        // Passing 0 for both animations turns off the transition.
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Repeats the queue check from startNextActivity, so the final hand-off happens only after
     * every queued screen has been started.
     */
    private fun navigateToMainActivity() {
        if (activitiesIndex < activityClassNames.size) {
            try {
                val activityClass = Class.forName(activityClassNames[activitiesIndex++])
                val nextIntent = Intent(this, activityClass).apply { data = intent.data }
                startActivityForResult(nextIntent, REQUEST_CODE_NEXT_ACTIVITY)
            } catch (e: ClassNotFoundException) {
                Logger.e(e)
            }
        } else {
            val intent = if (shouldOpenInitAd) {
                Intent(this, InitAdActivity::class.java)
            } else {
                Intent(this, MainActivity::class.java)
            }

            // Forwards the launch intent's data URI and recording id to the destination.
            intent.data = getIntent().data
            // -1L is passed on when the launch intent carries no EXTRA_RECORDING_ID.
            intent.putExtra(EXTRA_RECORDING_ID, getIntent().getLongExtra(EXTRA_RECORDING_ID, -1L))

            startActivity(intent)
            overridePendingTransition(0, 0)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Any other request code, or any result other than RESULT_OK, leaves the flow paused on
        // this screen.
        if (requestCode == REQUEST_CODE_NEXT_ACTIVITY && resultCode == Activity.RESULT_OK) {
            startNextActivity()
        }
    }

    fun onRetryClicked(view: View) {
        viewModel.retry()
    }

    fun onOpenDownloadsClicked(view: View) {
        val offlineModeActivity = Intent(this, OfflineModeActivity::class.java)
        // Combining CLEAR_TASK with NEW_TASK clears the existing task, so the offline screen
        // becomes its root.
        offlineModeActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(offlineModeActivity)
        finish()
    }
}
