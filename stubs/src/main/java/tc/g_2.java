// Stand-in name: the decompiled code's alias of kotlin.jvm.internal.DefaultConstructorMarker, the
// never-instantiated marker type of synthetic constructors (adapter; only ever passed as null).
package tc;

public final class g_2 {
    private g_2() {
    }
}
