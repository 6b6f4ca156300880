// Stand-in name: the decompiled code's alias of Kotlin's collectionSizeOrDefault (kotlin.collections),
// the capacity guess of an inlined map (adapter: the same rule).
package iterables;

import java.util.Collection;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
