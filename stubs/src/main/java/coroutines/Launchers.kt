// Stand-in name: the decompiled code's alias of Orbit's intent, called from Java with its defaults
// (host, registerIdling, the intent's suspend block, mask) (adapter: hands on to
// launcher.ViewModelLauncher).
package coroutines

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost

object Launchers {
    @JvmStatic
    fun <S : Any, SE : Any> launch(host: ContainerHost<S, SE>, registerIdling: Boolean, block: Function2<*, *, *>, defaults: Int): Job =
        launcher.ViewModelLauncher.launch(host, registerIdling, block, defaults)
}
