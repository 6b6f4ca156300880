/*
 * verifyToken passes the token to Intrinsics.k, then wraps a new AuthExecuteCoroutine3 built from
 * the request and token in an fd.e0_2 Flow.
 */
package app.auth.usecase;

import app.loan.AuthExecuteCoroutine3;
import com.miverix.domain.utils.Result;
import d6.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import request.RequestCreatePin;

public final class VerifyTokenUseCase {

    public final AuthRepository authRepo;

    public VerifyTokenUseCase(AuthRepository authRepo) {
        Intrinsics.k(authRepo, "authRepo");
        this.authRepo = authRepo;
    }

    public final Flow<Result<Boolean>> verifyToken(RequestCreatePin request, String token) {
        Intrinsics.k(token, "token");

        AuthExecuteCoroutine3 block = new AuthExecuteCoroutine3(request, token, null);
        return new fd.e0_2<>(block);
    }

    /**
     * Forwards to verifyToken, so both return the same kind of Flow.
     */
    public final Flow<Result<Boolean>> invoke(RequestCreatePin request, String token) {
        return verifyToken(request, token);
    }
}
