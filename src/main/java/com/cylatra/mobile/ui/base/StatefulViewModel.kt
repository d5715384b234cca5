package com.cylatra.mobile.ui.base

import androidx.databinding.Bindable
import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Adds bindable loading and working flags, plus cleanup of coroutines and Rx subscriptions when
 * destroyed.
 */
open class StatefulViewModel : BaseViewModel() {

    private val job = Job()
    protected val disposables: MutableSet<Disposable> = mutableSetOf()

    @get:Bindable
    var isLoading: Boolean = false
        /**
         * Only subclasses may change the flag, and each change notifies bound views.
         */
        protected set(loading) {
            field = loading
            // generated binding id of "loading"
            notifyPropertyChanged(65)
        }

    @get:Bindable
    var isWorking: Boolean = false
        protected set(working) {
            field = working
            // generated binding id of "working"
            notifyPropertyChanged(142)
        }

    protected val asyncContext: CompletableJob = job
    /**
     * Has its own SupervisorJob, so cancelling asyncContext in onDestroy does not cancel it.
     */
    protected val asyncUiContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onDestroy() {
        asyncContext.cancel()
        asyncUiContext.cancel()
        disposables.forEach { it.dispose() }
        super.onDestroy()
    }
}
