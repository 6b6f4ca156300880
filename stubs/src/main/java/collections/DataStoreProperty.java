// Stand-in name: the decompiled code's alias of kotlin.jvm.internal.PropertyReference1Impl, the
// reflection record of a delegated property (adapter).
package collections;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DataStoreProperty extends PropertyReference1Impl {
    public DataStoreProperty(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
