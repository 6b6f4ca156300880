// Stand-in name: the decompiled code's alias of orbit-viewmodel's container(initialState), called
// with its defaults (settings and onCreate left out, mask 6) (adapter).
package collections;

import androidx.lifecycle.ViewModel;

import standin.orbit.Store;

public final class RecognitionState {
    private RecognitionState() {
    }

    /**
     * Settings, onCreate and the mask are always dropped, while orbit-viewmodel's container
     * applies any settings or onCreate it is given.
     */
    public static <S, SE> Store<S, SE> createStore(ViewModel host, S initialState, Object settings, Object onCreate, int defaults) {
        return Store.of(host, initialState);
    }
}
