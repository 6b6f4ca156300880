/*
 * Feeds each value of the user-id-and-token flow to a waiting continuation through
 * SyncResultCollector.
 */
package app.workemail

import app.loan2.UserIdAndToken
import cd.g0_2
import cd.p0_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class SyncCoroutine(
    private val flow: Flow<UserIdAndToken>,
    private val guard: CancellableContinuation<UserIdAndToken>
) {
    suspend operator fun invoke() {
        flow.collectLatest(SyncResultCollector(guard)::invoke)
        // This line runs only after collectLatest returns, which happens once the flow completes.
        g0_2.n(flow, p0_2.d)
    }
}
