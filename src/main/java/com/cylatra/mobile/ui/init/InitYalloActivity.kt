/*
 * Shows a screen that offers another app for install and records analytics events for its display,
 * the download choice and the close choice. onCreate wires the close control to log and finish,
 * and the OK button to log and open the store listing. onResume logs a view on each return to the
 * foreground. Every event passes through one helper, which needs the analytics instance that
 * onCreate sets up first.
 */
package com.cylatra.mobile.ui.init

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.cylatra.mobile.R

class InitYalloActivity : AppCompatActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_init_yallo)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The close control is made visible here, whatever the layout sets.
        val buttonClose = findViewById<ImageView>(R.id.buttonClose).apply {
            setVisibility(View.VISIBLE)
        }
        val buttonOk = findViewById<Button>(R.id.buttonOK)

        buttonClose.setOnClickListener {
            recordYalloCloseButtonClick()
            finish()
        }

        buttonOk.setOnClickListener {
            recordYalloDownloadButtonClick()

            downloadYallo()
        }
    }

    override fun onResume() {
        super.onResume()

        // Returning from the store resumes this screen, so the view is logged again.
        recordYalloScreenView()
    }

    private fun downloadYallo() {
        // The market scheme needs a store app; if none handles it, the web listing opens instead.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.smith.production"))
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.smith.production")
                )
            )
        }
    }

    private fun recordYalloScreenView() {
        recordButtonClick("cylatra_android_dialog_shown")
    }

    private fun recordYalloDownloadButtonClick() {
        recordButtonClick("cylatra_android_download_button_clicked")
    }

    private fun recordYalloCloseButtonClick() {
        recordButtonClick("cylatra_android_close_button_clicked")
    }

    private fun recordButtonClick(eventName: String) {
        // No parameters are sent, so only the event name tells the actions apart.
        firebaseAnalytics.logEvent(eventName, null)
    }
}
