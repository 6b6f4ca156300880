/*
 * Holds an AuthRepository, passed with its name to Intrinsics.k before being stored.
 */
package app.auth.usecase;

import d6.Intrinsics;

public final class ValidateEmailUseCase {

    public final AuthRepository authRepo;

    public ValidateEmailUseCase(AuthRepository authRepo) {
        Intrinsics.k(authRepo, "authRepo");
        this.authRepo = authRepo;
    }
}
