/*
 * Callback that passes 0 to its superclass and whose b() starts a payment via
 * startPaymentWithDefaults with null and 1, returning hc.i_2.a.
 */
package dashboard.home.state;

import com.miverix.dashboard.home.new_home.NewHomeFragment;
import com.miverix.dashboard.home.new_home.NewHomeViewModel;

public final class RefreshLambda extends tc.l_2 implements sc.a_2 {

    public final NewHomeFragment homeFragment;

    public RefreshLambda(NewHomeFragment homeFragment) {
        super(0);
        this.homeFragment = homeFragment;
    }

    @Override
    public Object b(){
        NewHomeViewModel.startPaymentWithDefaults(homeFragment.getViewModel(), null, 1);
        return hc.i_2.a;
    }

}
