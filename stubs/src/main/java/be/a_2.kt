// Stand-in name: the decompiled code's alias of Orbit's Container (adapter; standin.orbit.Store is
// the class behind it).
package be

import org.orbitmvi.orbit.Container

interface a_2<S : Any, SE : Any> : Container<S, SE>
