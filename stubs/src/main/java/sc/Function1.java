// Adapter: the decompiled code's name of kotlin.jvm.functions.Function1.
package sc;

public interface Function1<P, R> extends l_2<P, R> {
}
