package app.multicast

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

// Processes messages one at a time from a rendezvous mailbox until closed
abstract class StoreActor<T: Any>(scope: CoroutineScope) {
    /**
     * Rendezvous channel: send suspends until the collector takes the message, so senders wait for
     * the actor.
     */
    private val mailbox = Channel<Any>()

    private val done = CompletableDeferred<Unit>()

    /**
     * Both the sentinel and flow completion call shutdownOnce; this flag lets only the first one
     * run it.
     */
    private val closed = AtomicBoolean(false)

    init {
        scope.launch {
            // Cancellation or a throwing handle also ends the flow, so shutdown still releases
            // close() callers.
            mailbox.consumeAsFlow()
                .onEach { msg ->
                    if (msg === UNSET) {
                        shutdownOnce()
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        handle(msg as T)
                    }
                }
                .onCompletion { shutdownOnce() }
                .collect()
        }
    }

    // Processes a single message; runs inside the collecting coroutine
    abstract suspend fun handle(msg: T)

    // non-suspend hook; called once before mailbox closes
    open fun onShutdown() {}

    // Requests shutdown and waits until it has completed
    suspend fun close() {
        mailbox.send(UNSET)
        done.await()
    }

    private fun shutdownOnce() {
        if (closed.compareAndSet(false, true)) {
            // finally still closes the mailbox and completes done if onShutdown throws.
            try { onShutdown() } finally {
                mailbox.close()
                done.complete(Unit) // unblocks close() callers
            }
        }
    }

    suspend fun send(msg: T) {
        mailbox.send(msg)
    }

    companion object {
        // Sentinel message that asks the actor to shut down
        private val UNSET = Any()
    }
}
