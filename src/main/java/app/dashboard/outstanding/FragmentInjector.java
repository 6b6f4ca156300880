/*
 * The injection entry point for HomeFragment; HiltFragmentBase casts its generated component to
 * this type to inject.
 */
package app.dashboard.outstanding;

import com.miverix.dashboard.home.HomeFragment;

public interface FragmentInjector {
	void inject(HomeFragment homeFragment);
}
