// Adapter: an alias that the decompiled code uses for two library classes: Hilt's Preconditions
// (b is checkState) and Kotlin's CollectionsKt (j is listOf).
package l6;

import java.util.List;

public final class e0_2 {
    private e0_2() {
    }

    public static void b(boolean condition, String message) {
        dagger.hilt.internal.Preconditions.checkState(condition, message);
    }

    @SafeVarargs
    public static <T> List<T> j(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
