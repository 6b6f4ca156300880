/*
 * Single injection hook that BaseHiltFragment calls to fill a LoanActivitySheet.
 */
package app.loan.ui;

public interface ComponentInjector {
    void inject9(LoanActivitySheet loanActivityFragment);
}
