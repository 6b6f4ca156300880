// Stand-in name: the decompiled code's alias of Orbit's Container (adapter; standin.orbit.Store is
// the class behind it).
package statestore

import org.orbitmvi.orbit.Container

interface StateStore<S : Any, SE : Any> : Container<S, SE>
