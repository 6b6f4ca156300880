// Stand-in name: the decompiled code's alias of kotlin.jvm.internal.Reflection, a is
// getOrCreateKotlinClass (adapter).
package collections;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class u_2 {
    private u_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
