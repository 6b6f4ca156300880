// Stand-in name: the decompiled code's alias of kotlinx.coroutines' SafeFlow, the flow that
// flow { } builds around a block (adapter: hands the block to flow { }).
package fd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class SingleValueFlow<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)
