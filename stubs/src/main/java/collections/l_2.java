// Stand-in name: the decompiled code's alias of kotlin.jvm.internal.Lambda (adapter: a subclass).
package collections;

import kotlin.jvm.internal.Lambda;

public abstract class l_2<R> extends Lambda<R> {
    public l_2(int arity) {
        super(arity);
    }
}
