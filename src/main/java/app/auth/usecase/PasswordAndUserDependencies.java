/*
 * Holds the user use case and the password use case together; the constructor hands each argument
 * with its name to Intrinsics.k before storing it.
 */
package app.auth.usecase;

import d6.Intrinsics;

public final class PasswordAndUserDependencies {

    public final GetUserUseCase getUserUseCase;
    public final GetPasswordUseCase getPassUseCase;

    public PasswordAndUserDependencies(GetUserUseCase getUserUseCase, GetPasswordUseCase getPassUseCase) {
        Intrinsics.k(getUserUseCase, "getUserUseCase");
        Intrinsics.k(getPassUseCase, "getPassUseCase");
        this.getUserUseCase = getUserUseCase;
        this.getPassUseCase = getPassUseCase;
    }
}
