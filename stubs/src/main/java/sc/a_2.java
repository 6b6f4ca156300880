// Stand-in name: the decompiled code's alias of kotlin.jvm.functions.Function0, whose invoke it
// reads as b() (adapter: a Function0 whose invoke hands on to b).
package sc;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
