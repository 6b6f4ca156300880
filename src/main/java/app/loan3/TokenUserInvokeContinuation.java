/*
 * Supplies the combine function for GetTokenAndUserIdUseCase. i receives the latest token, user
 * details and a continuation, copies the first two into a new instance, and calls s on it, which
 * turns those fields into a UserIdAndToken.
 */
package app.loan3;

import app.loan2.UserIdAndToken;
import com.miverix.domain.responseentities.auth.ResponseRegister;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.miverix.domain.ui.loan.GetTokenAndUserIdUseCase$invoke$1", f = "GetTokenAndUserIdUseCase.kt", l = {}, m = "invokeSuspend")
public final class TokenUserInvokeContinuation extends mc.h_2 implements sc.q_2 {
    public Object token;
    public Object userDetails;

    public TokenUserInvokeContinuation(kotlin.coroutines.Continuation<? super TokenUserInvokeContinuation> continuation) {
        // The 3 passed to the superclass matches the three arguments that i receives.
        super(3, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object s(Object obj) {
        k8.c_2.h(obj);
        // UserIdAndToken takes user details first and the token second, the reverse of the order
        // in which i receives them.
        return new UserIdAndToken((ResponseRegister.UserDetails) this.userDetails, (String) this.token);
    }

    @Override
    public Object i(Object obj, Object obj2, Object obj3) {
        String tokenValue = (String) obj;
        ResponseRegister.UserDetails details = (ResponseRegister.UserDetails) obj2;
        // A new instance per call keeps each pair of values in its own fields, so one combination
        // never overwrites another's token or details.
        TokenUserInvokeContinuation create = new TokenUserInvokeContinuation((kotlin.coroutines.Continuation) obj3);
        create.token = tokenValue;
        create.userDetails = details;
        return create.s(kotlin.Unit.INSTANCE);
    }
}
