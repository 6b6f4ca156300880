/*
 * Pairs a notifier flag with user details into a UserAndNotifier, in the shape of a three-argument
 * function. Each invoke builds a fresh instance bound to the given continuation, stores both
 * values on it and calls s, so no state carries over between calls.
 */
package app.auth.usecase;

import com.miverix.domain.responseentities.auth.ResponseRegister;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import models.UserAndNotifier;
import kotlin.jvm.functions.Function3;

/**
 * combines notifier and user to return UserAndNotifier usecase
 */
@DebugMetadata(c = "com.miverix.domain.ui.auth.GetNotifierAndUserUseCase$invoke$1", f = "GetNotifierAndUserUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetNotifierAndUserUseCase extends mc.h_2 implements Function3<Object, Object, Object, Object> {
        public boolean notifierEnabled;
        public Object userDetails;

        // The 3 passed up matches the three arguments invoke takes.
        public GetNotifierAndUserUseCase(Continuation<? super GetNotifierAndUserUseCase> continuation) {
            super(3, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object enabled, Object user, Object completion) {
            // Unboxing means enabled must be a non-null Boolean, or this line throws.
            boolean booleanValue = ((Boolean) enabled).booleanValue();
            Continuation continuation = (Continuation) completion;
            GetNotifierAndUserUseCase getNotifierAndUserUseCase = new GetNotifierAndUserUseCase(continuation);
            getNotifierAndUserUseCase.notifierEnabled = booleanValue;
            getNotifierAndUserUseCase.userDetails = user;
            return getNotifierAndUserUseCase.s(Unit.INSTANCE);
        }

        @Override
        public final Object s(Object result) {
            k8.c_2.h(result);
            // userDetails must be null or a ResponseRegister.UserDetails, or the cast throws.
            return new UserAndNotifier((ResponseRegister.UserDetails) this.userDetails, this.notifierEnabled);
        }
    }
