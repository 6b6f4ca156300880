/*
 * Lets the fragment's generated component inject dependencies into a DashboardFragment.
 */
package dashboard;

import com.miverix.dashboard.DashboardFragment;

public interface DashboardEntryPoint {
    void inject(DashboardFragment dashboardFragment);
}
