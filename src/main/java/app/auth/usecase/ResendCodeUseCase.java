/*
 * Stores the given string through a SaveTokenFunction in the repository's dataStore, by way of
 * v0.e_2.a, and completes as Unit.
 */
package app.auth.usecase;

import app.data.prefs.SaveTokenFunction;
import app.loan.AuthRepositoryImpl;
import d6.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResendCodeUseCase {

    public final AuthRepository authRepo;

    public ResendCodeUseCase(AuthRepository authRepo) {

        Intrinsics.k(authRepo, "authRepo");
         this.authRepo = authRepo;
    }

    public final Object resendCode(String pass, Continuation<? super Unit> continuation) {
        // authRepo must be an AuthRepositoryImpl, or this cast throws ClassCastException before
        // anything is saved.
        Object result = v0.e_2.a(((AuthRepositoryImpl) this.authRepo).localSource.storage.dataStore, new SaveTokenFunction(pass, null), (Continuation) continuation);
        // The suspension marker is passed up so the caller suspends; any other result completes as
        // Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
