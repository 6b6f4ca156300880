package app.auth.usecase;

import app.loan.AuthExecuteCoroutine3;
import com.miverix.domain.utils.Result;
import d6.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import request.RequestChangePin;

/**
 * Only holds the repository; no method in this class reads authRepo.
 */
public final class GetTokenUseCase {

    public final AuthRepository authRepo;

    public GetTokenUseCase(AuthRepository authRepo) {

        Intrinsics.k(authRepo, "authRepo");
        this.authRepo = authRepo;
    }

    /** Changes the transaction PIN; token is the bare session token ("Bearer " is added on the way). */
    public final Flow<Result<Boolean>> changePin(RequestChangePin request, String token) {
        Intrinsics.k(token, "token");
        return new fd.e0_2<>(new AuthExecuteCoroutine3(request, token, null));
    }
}
