/*
 * Shows a premium notice screen and then forwards to the activity named in the nextActivity extra.
 * While isAppExpired returns false, each button logs its own analytics event and then navigates.
 * Once the app is expired, both buttons are hidden, so this screen offers no way onward. A
 * screen-view event is logged on every resume.
 */
package com.cylatra.mobile.ui.init

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.cylatra.mobile.R
import com.cylatra.mobile.ui.MainActivity

class InitYalloPremiumActivity  : AppCompatActivity() {

    private lateinit var firebaseAnalytics : FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_init_yallo_premium)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // This is null when the extra is absent, and navigate then falls back to MainActivity.
        val targetActivity = intent.getStringExtra(nextActivity)
        val closeButton = findViewById<ImageView>(R.id.buttonClose)
        val okButton = findViewById<Button>(R.id.buttonOK)

        if (isAppExpired()) {
            closeButton.visibility = View.GONE
        } else {
            closeButton.visibility = View.VISIBLE
            closeButton.setOnClickListener {
                recordYalloPremiumCloseButtonClick()
                navigate(targetActivity, this)
            }
        }

        if (isAppExpired()) {
            okButton.visibility = View.GONE
        } else {
            okButton.visibility = View.VISIBLE
            okButton.setOnClickListener {
                recordYalloPremiumOKButtonClick()
                navigate(targetActivity, this)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen logs the view again.
        recordYalloPremiumScreenView()
    }

    fun navigate(nextActivity: String?, activity: AppCompatActivity) {
        // Only the exact string "InitAdActivity" selects InitAdActivity; for example,
        // "MainActivity", any other text or null all start MainActivity.
        val intent : Intent = if (nextActivity == initAdActivity)
            Intent(activity, InitAdActivity::class.java)
        else
            Intent(activity, MainActivity::class.java)
        intent.apply {
            // NEW_TASK with CLEAR_TASK clears the existing task, so Back cannot return to this
            // screen.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
    }

    private fun recordYalloPremiumScreenView() {
        recordButtonClick("cylatra_android_premium_dialog_shown")
    }

    private fun recordYalloPremiumOKButtonClick() {
        recordButtonClick("cylatra_android_premium_ok_button_clicked")
    }

    private fun recordYalloPremiumCloseButtonClick() {
        recordButtonClick("cylatra_android_premium_close_button_clicked")
    }

    private fun recordButtonClick(eventName: String) {
        // A null bundle logs the event with no parameters.
        firebaseAnalytics.logEvent(eventName, null)
    }



}
