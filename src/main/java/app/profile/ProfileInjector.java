/*
 * Injection contract that HiltFragment casts its generated component to before injecting a
 * ProfileAuthFragment.
 */
package app.profile;

import com.miverix.auth.profile.ProfileAuthFragment;

public interface ProfileInjector {
    void inject(ProfileAuthFragment fragment);
}
