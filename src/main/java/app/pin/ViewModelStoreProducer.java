/*
 * Supplier of the ViewModelStore belonging to the owner that the wrapped producer returns. The
 * owner is requested on each b() call, so the store is looked up only when the view model lazy
 * first needs it.
 */
package app.pin;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import collections.l_2;

public final class ViewModelStoreProducer extends l_2 implements sc.a_2 {
    public final sc.a_2 ownerProducer;

    @Override
    public Object b() {
        // The object produced must be a ViewModelStoreOwner, or the cast throws
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.b()).getViewModelStore();
        d6.e_2.i(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(sc.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
