package dashboard.home.state;

import com.miverix.dashboard.home.new_home.NewHomeFragment;

/**
 * BindingHiltFragment casts its generated component to this type to inject the home screen.
 */
public interface DashboardFragment_GeneratedInjector {
    void injectHomeFragment(NewHomeFragment homeFragment);
}
