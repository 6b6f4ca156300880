/*
 * Wraps a single code-confirmation call as a Kotlin suspend lambda so it can be launched as a
 * coroutine. create copies the view model, code and token into a fresh instance, invoke creates
 * one and runs it, and invokeSuspend submits the code to the view model. The body never suspends,
 * so each run completes at once with Unit.
 */
package app.dialogs;

import com.miverix.auth.code.CodeAuthViewModel;

import app.changepassword.sheet.MiscUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
c = "com.miverix.auth.code.CodeAuthViewModel$confirmCode$1",
f = "CodeAuthViewModel.kt",
l = {},
m = "invokeSuspend"
)
public final class ConfirmCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CodeAuthViewModel model;
   public final String code;
   public final String token;

   public ConfirmCodeCoroutine(CodeAuthViewModel model, String code, String token, Continuation<? super ConfirmCodeCoroutine> completion) {
      // Arity 2 matches the Function2 shape of a lambda that takes a scope and a continuation.
      super(2, (Continuation) completion);
      this.model = model;
      this.code = code;
      this.token = token;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ConfirmCodeCoroutine(this.model, this.code, this.token, (Continuation) completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      Object coroutine = this.create(scope, (Continuation) completion);
      return ((ConfirmCodeCoroutine) coroutine).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resume value goes through throwIfFailure before submitCode, so the submission happens
      // only once that check returns.
      MiscUtilsKt.throwIfFailure(result);
      this.model.submitCode(this.code, this.token);
      return Unit.INSTANCE;
   }
}
