// Stand-in name: the decompiled code's alias of Orbit's ContainerHost, whose container its view
// models hand out as getStateStore() (adapter).
package statestore

import org.orbitmvi.orbit.Container
import standin.orbit.ContainerHostForJava

interface StateOwner<S : Any, SE : Any> : ContainerHostForJava<S, SE> {
    fun getStateStore(): StateStore<S, SE>

    override val container: Container<S, SE> get() = getStateStore()
}
