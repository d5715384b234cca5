/*
 * Shows the update prompt from activity_update, with state from UpdateViewModel. The update button
 * opens the store URL in whatever app handles ACTION_VIEW. The continue button, unless the update
 * is mandatory, records the choice to ignore it and finishes with RESULT_OK.
 */
package com.cylatra.mobile.ui.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.cylatra.mobile.R
import com.cylatra.mobile.databinding.ActivityUpdateBinding
import net.zenvevik.core.util.Logger
import net.zenvevik.fuse.databinding.BindingActivity

/**
 * Update prompt in InitActivity's setup queue. Only RESULT_OK (continue) lets the queue go on.
 */
class UpdateActivity : BindingActivity<ActivityUpdateBinding, UpdateViewModel>() {

    override fun onSelectLayout() = R.layout.activity_update

    fun onUpdateClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.storeUrl.subscribe({ startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }, { Logger.e(it) })
    }

    fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // With a mandatory update this click does nothing, so the result is never set to RESULT_OK
        // from here.
        if (!viewModel.isUpdateMandatory) {
            viewModel.ignoreUpdate()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
