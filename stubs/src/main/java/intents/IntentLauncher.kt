// Stand-in name: the decompiled code's alias of Orbit's intent, called from Java with its defaults
// (host, registerIdling, the intent's suspend block, mask) (adapter: hands on to intents.Intents).
package intents

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost

object IntentLauncher {
    /**
     * The mask is never read: registerIdling is passed as given.
     */
    @JvmStatic
    fun <S : Any, SE : Any> launch(host: ContainerHost<S, SE>, registerIdling: Boolean, block: Function2<*, *, *>, defaults: Int): Job =
        Intents.intent(host, registerIdling, block, defaults)
}
