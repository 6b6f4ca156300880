// Stand-in name: the decompiled code's alias of Orbit's ContainerHost, whose container its view
// models hold as state (adapter).
package be

import org.orbitmvi.orbit.Container
import standin.orbit.ContainerHostForJava

interface StateOwner<S : Any, SE : Any> : ContainerHostForJava<S, SE> {
    val state: StateStore<S, SE>

    override val container: Container<S, SE> get() = state
}
