// Stand-in name: the decompiled code's alias of Orbit's ContainerHost, whose container its view
// models hand out as getStore() (adapter).
package state

import org.orbitmvi.orbit.Container
import standin.orbit.ContainerHostForJava

interface StateOwner<S : Any, SE : Any> : ContainerHostForJava<S, SE> {
    fun getStore(): StateStore<S, SE>

    override val container: Container<S, SE> get() = getStore()
}
