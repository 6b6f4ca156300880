/*
 * One-argument callback that ignores its argument, reloads the home fragment's view model and
 * returns hc.i_2.a.
 */
package dashboard.home.state;

import com.miverix.dashboard.home.new_home.NewHomeFragment;

public final class ToggleLambda extends tc.l_2 implements sc.l_2 {


    public final NewHomeFragment homeFragment;

    public ToggleLambda(NewHomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public Object invoke(Object p1) {
        homeFragment.getViewModel().reload();
        return hc.i_2.a;
    }

}
