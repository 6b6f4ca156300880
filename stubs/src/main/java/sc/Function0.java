// Adapter: the decompiled code's name of kotlin.jvm.functions.Function0.
package sc;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
