// Adapter: the decompiled code's short name of kotlin.jvm.functions.Function1.
package sc;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
