// Stand-in name: another alias of kotlin.jvm.internal.Lambda in the decompiled code (adapter: a
// subclass).
package tc;

import kotlin.jvm.internal.Lambda;

public abstract class l_2<R> extends Lambda<R> {
    public l_2(int arity) {
        super(arity);
    }
}
