/*
 * Loads the update status once when created and turns it into bindable state for the update
 * screen. That state is whether the update is mandatory, plus a title and description picked from
 * string resources to match. isLoading stays true until the status arrives or the request fails.
 */
package com.cylatra.mobile.ui.update

import android.content.Context
import androidx.databinding.Bindable
import com.cylatra.mobile.BR
import com.cylatra.mobile.R
import com.cylatra.mobile.services.UpdateService
import com.cylatra.mobile.ui.base.StatefulViewModel
import com.cylatra.mobile.ui.util.notifyChange
import net.zenvevik.core.util.Logger

/**
 * Reads the update status: STATUS_UPDATE_MANDATORY (below Update.MinVersionBlocking) leaves only
 * the update, any other status may also be ignored.
 */
class UpdateViewModel(private val updateService: UpdateService) : StatefulViewModel() {

    /**
     * Set only from the status; UpdateActivity reads it to decide whether continuing is allowed.
     */
    @get:Bindable var isUpdateMandatory: Boolean by notifyChange(false, BR.updateMandatory)
        private set
    @get:Bindable var updateTitle: String? by notifyChange(null, BR.updateTitle)
        private set
    @get:Bindable var updateDescription: String? by notifyChange(null, BR.updateDescription)
        private set

    val storeUrl get() = updateService.storeUrl

    override fun onCreate(context: Context) {
        super.onCreate(context)
        isLoading = true
        // On error the flag keeps its default false and the texts stay null, so the continue
        // button still works.
        disposables.add(updateService.updateStatus.subscribe({ status ->
            isUpdateMandatory = status == UpdateService.STATUS_UPDATE_MANDATORY
            updateTitle = context.getString(if (isUpdateMandatory) R.string.update_mandatory_title else R.string.update_available_title)
            updateDescription = context.getString(if (isUpdateMandatory) R.string.update_mandatory_description else R.string.update_available_description)
            isLoading = false
        }, {
            Logger.e(it)
            isLoading = false
        }))
    }

    /**
     * Stores the ignore choice in UpdateService; UpdateActivity calls this before finishing with
     * RESULT_OK.
     */
    fun ignoreUpdate() = updateService.setIgnoreUpdate(true)
}
