/*
 * Wraps a suspending block as a cold flow: every collection runs the block again and emits its
 * single result.
 */
package app.loan3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of the one value that the block returns when the flow is collected. */
class SingleValueFlow<T>(private val block: suspend () -> T) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = collector.emit(block())
}
