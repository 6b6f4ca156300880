/*
 * Pairs a password string with user details into a UserAndPassword. Each invoke builds a fresh
 * instance bound to the given continuation, stores both values on it and calls s, which builds the
 * result from them.
 */
package app.auth.usecase;

import app.auth.response.UserAndPassword;
import com.miverix.domain.responseentities.auth.ResponseRegister;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function3;

/**
 * combines password and user details into UserAndPassword
 */

@DebugMetadata(c = "com.miverix.domain.ui.auth.GetPasswordAndUserUseCase$invoke$1", f = "GetPasswordAndUserUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetPasswordAndUserUseCase extends mc.h_2 implements Function3<Object, Object, Object, Object> {
    public Object password;
    public Object userDetails;

    public GetPasswordAndUserUseCase(Continuation<? super GetPasswordAndUserUseCase> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object pass, Object user, Object completion) {
        // pass must be null or a String, or the cast throws here.
        String passValue = (String) pass;
        Continuation continuation = (Continuation) completion;
        GetPasswordAndUserUseCase getPasswordAndUserUseCase = new GetPasswordAndUserUseCase(continuation);
        getPasswordAndUserUseCase.password = passValue;
        getPasswordAndUserUseCase.userDetails = user;
        return getPasswordAndUserUseCase.s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        k8.c_2.h(result);

        // userDetails must be null or a ResponseRegister.UserDetails, or the cast throws.
        return new UserAndPassword((ResponseRegister.UserDetails) this.userDetails, (String) this.password);
    }
}
