// Stand-in name: the decompiled code's alias of Orbit's intent, called from Java with its defaults
// (host, registerIdling, the intent's suspend block, mask) (adapter: hands the block to intent).
package intents

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax

object ViewModelLauncher {
    /**
     * The mask is never read, so registerIdling is passed as given.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <S : Any, SE : Any> launch(host: ContainerHost<S, SE>, registerIdling: Boolean, block: Function2<*, *, *>, defaults: Int): Job =
        host.intent(registerIdling, block as suspend Syntax<S, SE>.() -> Unit)

    @JvmStatic
    @JvmName("launch\$default")
    fun <S : Any, SE : Any> launchDefault(host: ContainerHost<S, SE>, registerIdling: Boolean, block: Function2<*, *, *>, defaults: Int): Job =
        launch(host, registerIdling, block, defaults)
}
