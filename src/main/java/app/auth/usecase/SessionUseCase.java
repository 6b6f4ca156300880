/*
 * Passes the given AuthRepository to Intrinsics.k but keeps no field.
 */
package app.auth.usecase;

import d6.Intrinsics;

public final class SessionUseCase {

    public SessionUseCase(AuthRepository authRepo) {

        Intrinsics.k(authRepo, "authRepo");
    }
}
