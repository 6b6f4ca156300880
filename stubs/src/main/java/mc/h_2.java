// Stand-in name: the decompiled code's alias of kotlin.coroutines.jvm.internal.SuspendLambda, the
// base of a suspend lambda, whose invokeSuspend the decompiled code names s (adapter).
package mc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda {
    public h_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** invokeSuspend */
    public abstract Object s(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return s(result);
    }
}
