// Stand-in name: the decompiled code's alias of kotlinx.coroutines.flow's FlowKt with minified
// members (adapter: i hands on to collect, n to flowOn).
package cd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

object g0_2 {
    @JvmStatic
    suspend fun <T> i(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    @JvmStatic
    fun <T> n(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
}
