/*
 * Hilt entry point that injects members into a LoanDetailsSheet instance.
 */
package loan.details;

public interface LoanDetailsSheetInjector {
    void injectLoanDetailsSheet(LoanDetailsSheet sheet);
}
