// Stand-in name: the decompiled code's alias of Orbit's ContainerHost.observe, called from Java
// with its defaults (host, lifecycle owner, state and side-effect handlers) (adapter: hands on to
// observing.StateObservers, Orbit's observe at Lifecycle.State.STARTED).
package mvi

import androidx.lifecycle.LifecycleOwner
import org.orbitmvi.orbit.ContainerHost
import observing.StateObservers

object StateObserver {
    @JvmStatic
    fun <S : Any, SE : Any> observe(host: ContainerHost<S, SE>, owner: LifecycleOwner, state: Function2<*, *, *>?, sideEffect: Function2<*, *, *>?) =
        StateObservers.observe(host, owner, state, sideEffect)
}
