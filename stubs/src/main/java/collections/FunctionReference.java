// Adapter: the decompiled code's name of kotlin.jvm.internal.FunctionReferenceImpl, the base of a
// ::method reference (arity, bound receiver, owner class, name, JVM signature, flags).
package collections;

public abstract class FunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
