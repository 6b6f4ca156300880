/*
 * Zero-argument supplier that asks its owner supplier for the owner on every call and returns that
 * owner's ViewModelStore. The owner must implement ViewModelStoreOwner, or the cast throws.
 * ConfirmLoanSheet chains it after OwnerFragmentProvider.
 */
package loan.confirm;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import collections.l_2;

public final class ViewModelStoreProvider extends l_2 implements sc.a_2 {
    public final sc.a_2 ownerProvider;

    @Override
    public Object b() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.b()).getViewModelStore();
        d6.e_2.i(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(sc.a_2 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
