/*
 * Feeds the user id flow into an EntrySynchroSink, which hands the first value to the waiting
 * continuation; flow.collect returns only once the flow completes.
 */
package app.requests

import app.loan2.UserIdAndToken
import cd.g0_2
import cd.p0_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow

internal class EntrySynchroCollector(
    private val flow: Flow<UserIdAndToken>,
    private val guard: CancellableContinuation<UserIdAndToken>
) {
    suspend fun collect() {
        flow.collect(EntrySynchroSink(guard))
        g0_2.n(flow, p0_2.d)
    }
}
