/*
 * Function callback bound to a NewHomeFragment: whatever value it receives, invoking it asks the
 * fragment's view model to refresh and returns Unit, so it can be passed wherever a one-argument
 * Kotlin function is expected.
 */
package dashboard.home.state;

import com.miverix.dashboard.home.new_home.NewHomeFragment;
import collections.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeRefreshHandler extends Lambda implements Function1 {
    public final NewHomeFragment homeFragment;

    public HomeRefreshHandler(NewHomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    /**
     * Handle home refresh events
     * Triggers home state refresh
     */
    @Override
    public Object invoke(Object value) {
        NewHomeFragment homeFragment = this.homeFragment;
        if (NewHomeFragment.visible) {
        }
        homeFragment.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
