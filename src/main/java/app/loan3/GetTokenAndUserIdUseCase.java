/*
 * Pairs the latest token with the latest user details. invoke() takes one flow from each injected
 * use case and combines them, so each new value from either flow yields a fresh UserIdAndToken
 * built by TokenUserInvokeContinuation. execute() returns the same flow.
 */
package app.loan3;

import app.auth.usecase.GetUserUseCase;
import app.auth.usecase.TokenFlowUseCase;
import app.loan2.UserIdAndToken;
import com.miverix.domain.responseentities.auth.ResponseRegister;
import d6.e_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class GetTokenAndUserIdUseCase {
    public final TokenFlowUseCase getTokenUseCase;
    public final GetUserUseCase getUserUseCase;

    public GetTokenAndUserIdUseCase(TokenFlowUseCase getTokenUseCase, GetUserUseCase getUserUseCase) {
        e_2.k(getTokenUseCase, "getTokenUseCase");
        e_2.k(getUserUseCase, "getUserUseCase");
        this.getTokenUseCase = getTokenUseCase;
        this.getUserUseCase = getUserUseCase;
    }

    public final Flow<UserIdAndToken> invoke() {
        Flow<String> tokenFlow = this.getTokenUseCase.invoke();
        Flow<ResponseRegister.UserDetails> userDetailsFlow = this.getUserUseCase.invoke();
        // combine emits nothing until both flows have produced a value; after that, an emission
        // from either side reuses the other side's latest value.
        return (Flow<UserIdAndToken>) (Flow) FlowKt.combine(tokenFlow, userDetailsFlow, new TokenUserInvokeContinuation(null));
    }

    public final Flow<UserIdAndToken> execute() {
        return invoke();
    }
}
