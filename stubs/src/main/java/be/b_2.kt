// Stand-in name: the decompiled code's alias of Orbit's ContainerHost, whose container its view
// models hand out as a() (adapter).
package be

import org.orbitmvi.orbit.Container
import standin.orbit.ContainerHostForJava

interface b_2<S : Any, SE : Any> : ContainerHostForJava<S, SE> {
    fun a(): a_2<S, SE>

    override val container: Container<S, SE> get() = a()
}
