/*
 * Base view model offering two ways to consume flows in viewModelScope: awaiting a flow's first
 * value, or running an action for each value.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The view models' base below RegistrationViewModel: getSynchro suspends until a flow gives its
 * first value, collected in this view model's scope as the screens' own helpers do; later values
 * are dropped and collection ends with the view model.
 */
abstract class FlowViewModel : ViewModel() {
    /**
     * The collection is launched in viewModelScope, not in the caller's scope, so cancelling the
     * caller does not stop it.
     */
    suspend fun <T> getSynchro(flow: Flow<T>): T = suspendCancellableCoroutine { continuation ->
        viewModelScope.launch {
            // isActive prevents a second resume, which would throw IllegalStateException. It also
            // skips resuming a caller that was already cancelled.
            flow.collectLatest { if (continuation.isActive) continuation.resume(it) }
        }
    }

    /**
     * Without this JvmName, the extension would compile to the same JVM signature as
     * getSynchro(flow), since both take a Flow and a continuation.
     */
    @JvmName("getSynchroOf")
    suspend fun <T> Flow<T>.getSynchro(): T = getSynchro(this)

    /** Collects the flow in this view model's scope, handing each value to action. */
    fun <T> Flow<T>.inScope(action: suspend (T) -> Unit): Job = viewModelScope.launch { collect { action(it) } }
}
