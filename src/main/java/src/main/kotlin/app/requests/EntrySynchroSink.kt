/*
 * Flow collector that resumes the given continuation with the first emitted UserIdAndToken and
 * drops every value after that.
 */
package app.requests

import app.loan2.UserIdAndToken
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

internal class EntrySynchroSink(
    private val guard: CancellableContinuation<UserIdAndToken>
) : FlowCollector<UserIdAndToken> {
    override suspend fun emit(value: UserIdAndToken) {
        // Resuming a continuation twice throws, so this check lets later emissions, and emissions
        // after cancellation, pass without effect.
        if (guard.isActive) {
            guard.resume(value)
        }
    }
}
