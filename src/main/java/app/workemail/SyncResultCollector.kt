package app.workemail

import app.loan2.UserIdAndToken
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SyncResultCollector(
    private val guard: CancellableContinuation<UserIdAndToken>
) {
    // Hands the collected value to the waiting caller while it is still active.
    suspend operator fun invoke(it: UserIdAndToken) {
        // resume may run only once; after it isActive is false, so later values are dropped.
        if (guard.isActive) guard.resume(it)
    }
}
