// Stand-in name: an alias that the decompiled code uses for two library classes: Hilt's
// dagger.hilt.internal.Preconditions (checkState, minified b) and kotlinx.coroutines' SupervisorJob
// factory (createJob; its default-argument form takes a mask) (adapter).
package l6;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }

    public static void b(boolean expression, String errorMessage) {
        checkState(expression, errorMessage);
    }

    /** SupervisorJob(parent); bit 1 of mask leaves parent at its default, none. */
    public static CompletableJob createJob(Job parent, int mask) {
        return SupervisorKt.SupervisorJob((mask & 1) != 0 ? null : parent);
    }
}
