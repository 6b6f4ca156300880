/*
 * Zero-argument supplier that returns the fragment it was built with. ConfirmLoanSheet passes it
 * to ViewModelStoreProvider as the owner of the view model store.
 */
package loan.confirm;

import androidx.fragment.app.Fragment;

import collections.l_2;

public final class OwnerFragmentProvider extends l_2 implements sc.a_2 {
    public final Fragment fragment;

    @Override
    public Object b() {
        return fragment;
    }

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
