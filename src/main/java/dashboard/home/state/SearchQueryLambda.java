/*
 * One-argument callback that starts a payment on the fragment's view model, using the received
 * string as the query.
 */
package dashboard.home.state;

import com.miverix.dashboard.home.new_home.NewHomeFragment;

public final class SearchQueryLambda extends tc.l_2 implements sc.l_2 {
    public final NewHomeFragment homeFragment;

    public SearchQueryLambda(NewHomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a String or null, or the cast throws a ClassCastException.
        String query = (String) p1;
        homeFragment.getViewModel().startPayment(query);
        return hc.i_2.a;
    }
}
