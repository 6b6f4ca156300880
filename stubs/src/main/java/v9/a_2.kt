// Stand-in name: the decompiled code's alias of two Kotlin helpers under one name (adapter):
// n is kotlinx.coroutines' launch with its defaults mask, o is kotlin's lazy.
package v9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object a_2 {
    /**
     * Unlike launch, which takes a CoroutineStart, start here is an index into
     * CoroutineStart.values().
     */
    @JvmStatic
    fun n(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
        marker: Any?,
    ): Job = scope.launch(
        if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start],
        block,
    )

    @JvmStatic
    fun <T> o(initializer: () -> T): Lazy<T> = lazy(initializer)
}
