// Stand-in name: the decompiled code's alias of kotlin.ResultKt, whose throwOnFailure the
// decompiled code names h (adapter).
package k8;

import kotlin.ResultKt;

public final class c_2 {
    private c_2() {
    }

    /** throwOnFailure: a failed result rethrows its exception. */
    public static void h(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
