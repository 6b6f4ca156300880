/*
 * Injection entry point; ViewBindingHiltFragment casts its Hilt component to this to inject a
 * ProfileFragment.
 */
package dashboard.profile.ui;

import com.miverix.dashboard.profile.ProfileFragment;

public interface ProfileInjector {
    void injectProfile(ProfileFragment fragment);
}
