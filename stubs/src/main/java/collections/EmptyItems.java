// Stand-in name: the decompiled code's alias of Kotlin's empty list (kotlin.collections.EmptyList),
// read as ITEMS (adapter: the JDK's immutable empty list).
package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {
    public static final List ITEMS = Collections.emptyList();

    private EmptyItems() {
    }
}
