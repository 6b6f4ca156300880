// Stand-in name: the decompiled code's alias of kotlin.jvm.internal.Reflection (adapter). factory
// stands for Reflection's private factory, which the inlined code only checks for null.
package collections;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class Reflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass a(Class javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }

    public static KClass createClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.createKotlinClass(javaClass);
    }
}
