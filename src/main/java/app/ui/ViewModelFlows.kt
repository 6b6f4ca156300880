@file:JvmName("ViewModelFlows")

package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The first value that flow gives, collected in the view model's scope as the screens' own
 * getSynchro helpers do: later values are dropped, and collection ends with the view model.
 */
suspend fun <T> firstValue(viewModel: ViewModel, flow: Flow<T>): T = suspendCancellableCoroutine { continuation ->
    viewModel.viewModelScope.launch {
        flow.collectLatest { if (continuation.isActive) continuation.resume(it) }
    }
}
