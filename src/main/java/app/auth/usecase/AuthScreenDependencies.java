/*
 * Holds the user use case and a LoanRepoOwner together; the constructor hands each argument with
 * its name to Intrinsics.k before storing it.
 */
package app.auth.usecase;

import app.loan3.LoanRepoOwner;
import d6.Intrinsics;

public final class AuthScreenDependencies {

    public final GetUserUseCase getUserUseCase;
    public final LoanRepoOwner notifierUseCase;

    public AuthScreenDependencies(GetUserUseCase getUserUseCase, LoanRepoOwner notifierUseCase) {
        Intrinsics.k(getUserUseCase, "getUserUseCase");
        Intrinsics.k(notifierUseCase, "notifierUseCase");
        this.getUserUseCase = getUserUseCase;
        this.notifierUseCase = notifierUseCase;
    }
}
