// Stand-in names: the decompiled code's aliases of kotlinx.coroutines.flow's collect (i) and flowOn
// (n) as extensions (adapter, hands on to the real functions).
@file:JvmName("FlowShortNames")

package cd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

suspend fun <T> Flow<T>.i(action: suspend (T) -> Unit) = collect { action(it) }

fun <T> Flow<T>.n(context: CoroutineContext): Flow<T> = flowOn(context)
