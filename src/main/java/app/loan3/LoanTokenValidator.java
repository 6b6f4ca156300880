/*
 * Takes a loan repository and a token use case, passes both to e_2.k, stores neither, and has no
 * methods.
 */
package app.loan3;

import app.auth.usecase.TokenFlowUseCase;
import d6.e_2;

public final class LoanTokenValidator {
    public LoanTokenValidator(LoanRepository loanRepo, TokenFlowUseCase getTokenUseCase) {
        e_2.k(loanRepo, "loanRepo");
        e_2.k(getTokenUseCase, "getTokenUseCase");
    }
}
