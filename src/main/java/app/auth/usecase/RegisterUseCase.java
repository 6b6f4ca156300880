/*
 * Saves user details to local storage. register turns the details into a string with
 * userDetailsMapper.i, then passes the repository's dataStore, a SaveUserFunction holding that
 * string, and the continuation to v0.e_2.a.
 */
package app.auth.usecase;

import app.data.prefs.SaveUserFunction;
import app.loan.AuthRepositoryImpl;
import com.miverix.domain.responseentities.auth.ResponseRegister;
import d6.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RegisterUseCase {

    /**
     * Created once per use case in the constructor and reused by every register call.
     */
    public final i7.h_2 userDetailsMapper;
    public final AuthRepository authRepo;

    public RegisterUseCase(AuthRepository authRepo) {
        Intrinsics.k(authRepo, "authRepo");
        this.authRepo = authRepo;
        this.userDetailsMapper = new i7.h_2();
    }

    public final Object register(ResponseRegister.UserDetails userDetails, Continuation<? super Unit> continuation) {
        String json = this.userDetailsMapper.i(userDetails);
        Continuation rawContinuation = continuation;
        // Runs after the conversion, on the string that is stored.
        Intrinsics.i(json, "userDetails");
        // authRepo must be an AuthRepositoryImpl, or this cast throws ClassCastException.
        Object result = v0.e_2.a(((AuthRepositoryImpl) this.authRepo).localSource.storage.dataStore, new SaveUserFunction(json, null), rawContinuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The return is always either the suspension marker, passed up so the caller suspends, or
        // Unit.INSTANCE.
        if (result == Unit.INSTANCE) {
            return result;
        }
        if (result == Unit.INSTANCE) {
            return result;
        }
        if (result == Unit.INSTANCE) {
            return result;
        }
        if (result == coroutineSingletons) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
