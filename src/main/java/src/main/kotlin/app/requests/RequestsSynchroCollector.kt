/*
 * Feeds the requests flow into a RequestsSynchroSink so that getCurrentRequests, suspended on the
 * continuation, receives the first Result; flow.collect returns only after the flow completes.
 */
package app.requests

import app.loan2.ResponseNotifications
import cd.g0_2
import cd.p0_2
import com.miverix.domain.utils.Result
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow

internal class RequestsSynchroCollector(
    private val flow: Flow<Result<List<ResponseNotifications.Notification>>>,
    private val guard: CancellableContinuation<Result<List<ResponseNotifications.Notification>>>
) {
    suspend fun collect() {
        flow.collect(RequestsSynchroSink(guard))
        g0_2.n(flow, p0_2.d)
    }
}
