/*
 * Base for controllers that navigate through the host activity, taking a NavigationDelegate from
 * it once the view exists and offering a coroutine scope that lives until onNavAway.
 */
package com.cylatra.mobile.ui

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.cylatra.mobile.ui.base.BaseController
import com.cylatra.mobile.ui.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class NavigationController<T : ViewDataBinding, VM : BaseViewModel> : BaseController<T, VM> {

    private var scope: CoroutineScope? = null

    @JvmField
    protected var navDelegate: NavigationDelegate? = null

    constructor() : super()

    constructor(args: Bundle) : super(args)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // setup delegate navigation
        if (activity is NavigationDelegate) {
            // Stays null when the activity does not implement NavigationDelegate.
            navDelegate = activity as NavigationDelegate
        }
    }

    fun onNavAway() {
        scope?.cancel()
        scope = null
    }

    val controllerScope: CoroutineScope
        get() {
            if (scope == null) {
                // SupervisorJob keeps one failed child from cancelling others; after onNavAway the
                // next access creates a fresh scope.
                scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            }
            return scope!!
        }
}
