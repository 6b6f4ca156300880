/*
 * Flow collector that hands the first emitted requests Result to the waiting continuation.
 * Resuming a continuation a second time would throw, so the isActive check drops every later value
 * and any value that arrives after cancellation.
 */
package app.requests

import app.loan2.ResponseNotifications
import com.miverix.domain.utils.Result
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

internal class RequestsSynchroSink(
    private val guard: CancellableContinuation<Result<List<ResponseNotifications.Notification>>>
) : FlowCollector<Result<List<ResponseNotifications.Notification>>> {
    override suspend fun emit(value: Result<List<ResponseNotifications.Notification>>) {
        if (guard.isActive) {
            guard.resume(value)
        }
    }
}
