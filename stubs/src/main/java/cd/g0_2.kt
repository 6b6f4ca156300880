// Stand-in name: the decompiled code's alias of kotlinx.coroutines.flow.FlowKt: n is flowOn and i is
// collect (adapter, hands on to the real functions).
package cd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

object g0_2 {
    @JvmStatic
    fun <T> n(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    suspend fun <T> i(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
