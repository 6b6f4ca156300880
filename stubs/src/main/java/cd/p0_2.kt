// Stand-in name: the decompiled code's alias of kotlinx.coroutines.Dispatchers (adapter, hands on to the real class).
package cd

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object p0_2 {
    @JvmField val b: CoroutineDispatcher = Dispatchers.Default
    @JvmField val d: CoroutineDispatcher = Dispatchers.IO
}
