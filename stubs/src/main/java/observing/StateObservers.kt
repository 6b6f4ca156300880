// Stand-in name: the decompiled code's alias of Orbit's ContainerHost.observe, called from Java
// with its defaults (host, lifecycle owner, state and side-effect handlers) (adapter: hands on to
// Orbit's observe at Lifecycle.State.STARTED, its default).
package observing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.observe

object StateObservers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <S : Any, SE : Any> observe(host: ContainerHost<S, SE>, owner: LifecycleOwner, state: Function2<*, *, *>?, sideEffect: Function2<*, *, *>?) =
        host.observe(owner, Lifecycle.State.STARTED, state as (suspend (S) -> Unit)?, sideEffect as (suspend (SE) -> Unit)?)
}
