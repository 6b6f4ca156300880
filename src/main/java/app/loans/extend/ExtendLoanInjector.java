/*
 * Hilt component contract through which HiltFragmentBase injects an ExtendLoanFragment's
 * dependencies.
 */
package app.loans.extend;

public interface ExtendLoanInjector {
    void inject10(ExtendLoanFragment fragment);
}
