// Adapter: the decompiled code's name of kotlin.jvm.internal.Lambda.
package collections;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
