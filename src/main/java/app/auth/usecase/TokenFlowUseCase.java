/*
 * invoke returns the localSource tokenFlow as is, so every call gets the same Flow; authRepo must
 * be an AuthRepositoryImpl or the cast throws.
 */
package app.auth.usecase;

import app.loan.AuthRepositoryImpl;
import d6.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class TokenFlowUseCase {

    public final AuthRepository authRepo;

    public TokenFlowUseCase(AuthRepository authRepo) {

        Intrinsics.k(authRepo, "authRepo");
        this.authRepo = authRepo;
    }

    public final Flow<String> invoke() {

        return ((AuthRepositoryImpl) this.authRepo).localSource.tokenFlow;
    }
}
