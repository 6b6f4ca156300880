// Stand-in name: the decompiled code's alias of kotlin.jvm.functions.Function3, whose invoke the
// decompiled code names i (adapter).
package sc;

import kotlin.jvm.functions.Function3;

public interface q_2 extends Function3<Object, Object, Object, Object> {
    Object i(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return i(p1, p2, p3);
    }
}
