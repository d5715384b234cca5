/*
 * Adds bindable loading and working flags, coroutine contexts and a set of Rx disposables that
 * subclasses fill. onDestroy cancels and disposes all of them together.
 */
package com.cylatra.mobile.ui.base

import androidx.databinding.Bindable
import com.cylatra.mobile.BR
import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class StatefulViewModel : BaseViewModel() {

    private val job = Job()
    protected val disposables: MutableSet<Disposable> = mutableSetOf()

    @get:Bindable
    var isLoading: Boolean = false
        /**
         * Calling notifyPropertyChanged after the write lets bound views refresh. The protected
         * setter means only subclasses can change the flag.
         */
        protected set(loading) {
            field = loading
            notifyPropertyChanged(BR.loading)
        }

    @get:Bindable
    var isWorking: Boolean = false
        protected set(working) {
            field = working
            notifyPropertyChanged(BR.working)
        }

    protected val asyncContext: CompletableJob = job
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings on the main
     * dispatcher.
     */
    protected val asyncUiContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onDestroy() {
        asyncContext.cancel()
        asyncUiContext.cancel()
        disposables.forEach { it.dispose() }
        super.onDestroy()
    }
}
