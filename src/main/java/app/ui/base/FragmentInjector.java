/*
 * Injection hook a component implements to fill a NotificationSheet's dependencies.
 */
package app.ui.base;

public interface FragmentInjector {
    public void injectFragment(NotificationSheet fragment);
}
