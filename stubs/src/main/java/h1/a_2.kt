// Stand-in name: the decompiled code's alias of the flow block of androidx.room.CoroutinesRoom's
// createFlow (adapter: collects the real createFlow).
package h1

import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class a_2<R>(
    private val tableNames: Array<String>,
    private val inTransaction: Boolean,
    private val db: l_2,
    private val callable: Callable<R>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<R>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<R>) {
        CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable).collect(collector)
    }
}
