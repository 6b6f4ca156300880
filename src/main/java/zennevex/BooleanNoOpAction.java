/*
 * A shared singleton one-argument Kotlin function that unboxes a Boolean and returns Unit.
 */
package zennevex;

import collections.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanNoOpAction extends Lambda implements Function1 {
    public static final BooleanNoOpAction INSTANCE = new BooleanNoOpAction();

    public BooleanNoOpAction() {
        super(1);
    }

    /**
     * A null or non-Boolean argument throws on the cast or the unboxing.
     */
    @Override // functions.Function1
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
