/*
 * Member-injection entry point; BaseHiltFragment casts its generated component to it.
 */
package app.dashboard;

import com.miverix.dashboard.requests.RequestsFragment;

public interface FragmentInjector {
    void injectFragment(RequestsFragment sectionFragment);
}
