/*
 * Passes every event from the state flow to a new SelfieResultHandler for the sheet. Because a
 * StateFlow never completes, collect suspends until its coroutine is cancelled.
 */
package app.idverify

import app.ui.event.Event
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

class SelfieStatesFlowCollector(
    private val flow: StateFlow<Event<RecState>>,
    private val sheet: SelfieSheetFragment
) {
    suspend fun collect() {
        flow.collect { event ->
            val handler = SelfieResultHandler(sheet)
            handler.handle(event)
        }
    }
}
