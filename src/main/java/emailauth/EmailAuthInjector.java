package emailauth;

import com.miverix.auth.email.EmailAuthFragment;

/**
 * Injects the members of an {@link EmailAuthFragment}.
 */
public interface EmailAuthInjector {
	/**
	 * Called from HiltBindingFragment.injectMembers, at most once per fragment instance.
	 */
	void inject(EmailAuthFragment instance);
}
