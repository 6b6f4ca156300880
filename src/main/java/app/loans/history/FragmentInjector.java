package app.loans.history;

/** Injects the dependencies of a LoanHistoryFragment. */
public interface FragmentInjector {
    /**
     * Called once per fragment from BindingHiltFragment.inject.
     */
    void inject(LoanHistoryFragment fragment);
}
