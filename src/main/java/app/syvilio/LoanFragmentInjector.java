/*
 * Injection entry point that supplies a PrepareLoanFragment's dependencies; HiltBaseFragment calls
 * it once, on attach.
 */
package app.syvilio;

public interface LoanFragmentInjector {
    void inject(PrepareLoanFragment prepareLoanFragment);
}
