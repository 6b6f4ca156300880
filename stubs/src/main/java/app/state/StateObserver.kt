// Stand-in name: the decompiled code's alias of orbit-viewmodel's ContainerHost.observe, called from
// Java without the lifecycle state, which keeps its default (adapter, hands on to observe).
package app.state

import androidx.lifecycle.LifecycleOwner
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.observe

object StateObserver {
    @JvmStatic
    fun <S : Any, SE : Any> observe(host: ContainerHost<S, SE>, owner: LifecycleOwner, state: suspend (S) -> Unit, sideEffect: suspend (SE) -> Unit) =
        host.observe(owner, state = state, sideEffect = sideEffect)
}
