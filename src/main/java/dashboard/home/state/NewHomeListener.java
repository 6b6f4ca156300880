/*
 * Callback contract that hands a newly created NewHomeFragment to its implementer.
 */
package dashboard.home.state;

import com.miverix.dashboard.home.new_home.NewHomeFragment;

public interface NewHomeListener {

    void onHomeCreated(NewHomeFragment fragment);
}
