/*
 * Contract the Hilt component is cast to; BaseHiltFragment calls it once per instance.
 */
package app.changepassword.sheet;

public interface FragmentInjector {
    void injectChangePasswordSheet(ChangePasswordSheet changePasswordSheet);
}
