// Stand-in name: the decompiled code's alias of Kotlin's collection helpers, kotlin.collections
// CollectionsKt (listOf, throwIndexOverflow) and ArraysKt (asList) (adapter, hands on to them).
package collections;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
