// Stand-in name: the decompiled code's alias of kotlinx.coroutines.flow's FlowKt facade (adapter,
// hands on to the real functions).
package cd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

object g0_2 {
    @JvmStatic
    fun <T> n(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
}
