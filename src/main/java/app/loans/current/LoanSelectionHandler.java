/*
 * Single-method callback that receives a LoanDetailsFragment to act on.
 */
package app.loans.current;

public interface LoanSelectionHandler {
    void handle(LoanDetailsFragment loanDetailsFragment);
}
