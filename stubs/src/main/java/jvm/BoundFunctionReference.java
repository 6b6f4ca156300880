// Stand-in name: the decompiled code's alias of kotlin.jvm.internal.AdaptedFunctionReference, the
// base of a bound function reference such as this::useState (adapter: the same constructor).
package jvm;

import kotlin.jvm.internal.AdaptedFunctionReference;

public abstract class BoundFunctionReference extends AdaptedFunctionReference {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
