/*
 * Stores the given pass through a SaveEncryptedPassFunction in the repository's dataStore, by way
 * of v0.e_2.a, with the caller's continuation.
 */
package app.auth.usecase;

import app.data.prefs.SaveEncryptedPassFunction;
import app.loan.AuthRepositoryImpl;
import d6.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SendLoginCodeUseCase {

    public final AuthRepository authRepo;

    public SendLoginCodeUseCase(AuthRepository authRepo) {

        Intrinsics.k(authRepo, "authRepo");
        this.authRepo = authRepo;
    }

    public final Object sendLoginCode(String pass, Continuation<? super Unit> continuation) {

        Continuation rawContinuation = continuation;
        // authRepo must be an AuthRepositoryImpl, or this cast throws ClassCastException before
        // anything is saved; the continuation is passed on unchanged so v0.e_2.a can resume the
        // caller when the save completes.
        Object result = v0.e_2.a(((AuthRepositoryImpl) this.authRepo).localSource.storage.dataStore, new SaveEncryptedPassFunction(pass, null), rawContinuation);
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
