/*
 * Holds an AuthRepository; invoke builds an AuthDataSourceExecuteCoroutine from the request and
 * returns it wrapped in an fd.e0_2 as a Flow of login results.
 */
package app.auth.usecase;

import app.loan.AuthDataSourceExecuteCoroutine;
import com.miverix.domain.utils.Result;
import kotlinx.coroutines.flow.Flow;
import request.RequestLogin;
import com.miverix.domain.responseentities.auth.ResponseLogin;

import d6.Intrinsics;

public final class ReadUserUseCase {

    public final AuthRepository authRepo;

    public ReadUserUseCase(AuthRepository authRepo) {

        Intrinsics.k(authRepo, "authRepo");
        this.authRepo = authRepo;
    }

    /**
     * A new wrapper is built on each call.
     */
    public final Flow<Result<ResponseLogin>> invoke(RequestLogin request) {
        return new fd.e0_2<>(new AuthDataSourceExecuteCoroutine(request, ""));
    }
}
