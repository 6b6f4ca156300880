/*
 * Collects the selfie state flow only while the lifecycle is at least STARTED. Each time it
 * reaches STARTED, repeatOnLifecycle starts a fresh SelfieStatesFlowCollector, and it cancels that
 * collector when the lifecycle drops below STARTED.
 */
package app.idverify

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class SelfieStatesCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: StateFlow<Event<RecState>>,
    private val sheet: SelfieSheetFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SelfieStatesFlowCollector(flow, sheet).collect()
        }
    }
}
