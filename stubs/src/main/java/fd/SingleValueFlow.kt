// Stand-in name: the decompiled code's alias of kotlinx.coroutines' SafeFlow, the flow that
// flow { } builds around a block (adapter: hands the block to flow { }).
package fd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** Java callers hand over any suspend block of a FlowCollector; it must collect into this flow's type. */
@Suppress("UNCHECKED_CAST")
class SingleValueFlow<T>(block: Function2<*, *, *>) : Flow<T> by flow(block as suspend FlowCollector<T>.() -> Unit)
