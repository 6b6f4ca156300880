/*
 * Builds Flows of Boolean results for PIN requests. Every method wraps a new
 * AuthDataSourceExecute3, made from the request, an empty string and null, in an fd.e0_2, so each
 * call returns a fresh Flow.
 */
package app.auth.usecase;

import app.loan.AuthDataSourceExecute3;
import com.miverix.domain.utils.Result;
import d6.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import request.RequestVerifyPin;

public final class SaveUserUseCase {

    public final AuthRepository authRepo;

    public SaveUserUseCase(AuthRepository authRepo) {
        Intrinsics.k(authRepo, "authRepo");
        this.authRepo = authRepo;
    }

    public final Flow<Result<Boolean>> saveUser(RequestVerifyPin request) {

        AuthDataSourceExecute3 block = new AuthDataSourceExecute3(request, "", null);
        return new fd.e0_2<>(block);
    }

    /** Sends a PIN check or a new-device verification, as the request says. */
    public final Flow<Result<Boolean>> invoke(Object request) {
        return new fd.e0_2<>(new AuthDataSourceExecute3(request, "", null));
    }

    /**
     * Same result as saveUser, to which it forwards.
     */
    public final Flow<Result<Boolean>> execute(RequestVerifyPin request) {
        return saveUser(request);
    }
}
