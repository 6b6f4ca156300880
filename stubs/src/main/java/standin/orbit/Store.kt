// Adapter: the one container class behind the invented StateStore names. It is Orbit's view-model
// container (orbit-viewmodel's container(initialState)), handed on whole; the store factories under
// invented names all build this.
package standin.orbit

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.viewmodel.container

class Store<S : Any, SE : Any>(container: Container<S, SE>) :
    statestore.StateStore<S, SE>, state.StateStore<S, SE>, store.StateStore<S, SE>, mvi.StateStore<S, SE>,
    be.StateStore<S, SE>, be.a_2<S, SE>, Container<S, SE> by container {
    companion object {
        @JvmStatic
        fun <S : Any, SE : Any> of(host: ViewModel, initialState: S): Store<S, SE> = Store(host.container(initialState))
    }
}
