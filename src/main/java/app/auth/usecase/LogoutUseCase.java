/*
 * Holds an AuthRepository, first passed with its name to Intrinsics.k.
 */
package app.auth.usecase;

import d6.Intrinsics;

public final class LogoutUseCase {

    public final AuthRepository authRepo;

    public LogoutUseCase(AuthRepository authRepo) {
        Intrinsics.k(authRepo, "authRepo");
        this.authRepo = authRepo;
    }
}
