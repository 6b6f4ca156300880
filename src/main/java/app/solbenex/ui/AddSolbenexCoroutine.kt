/*
 * Collects a flow of add-solbenex results and forwards each one to a RequestCallback: a failure
 * passes its throwable to showError and a success calls onSuccess.
 */
package app.solbenex.ui

import com.miverix.domain.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class AddSolbenexCoroutine(
    private val flow: Flow<Result<Any>>,
    val callback: RequestCallback
) {

    /**
     *  Collects the add-solbenex result flow and reports each result to [callback].
     */
    suspend fun run() {
        // collect suspends run until the flow completes, reporting results to the callback in
        // emission order.
        flow.collect { resource ->
            when (resource) {
                is Result.Failed -> {
                    callback.showError(resource.throwable)
                }
                is Result.Success -> {
                    callback.onSuccess()
                }
            }
        }
        flow.flowOn(Dispatchers.IO)
    }
}
