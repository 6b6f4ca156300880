/*
 * Declares the injection entry point that HiltFragment.inject calls on the generated component.
 */
package app.workdetails;

public interface WorkDetailsComponent {
    void inject(WorkDetailsFragment workDetailsFragment);
}
