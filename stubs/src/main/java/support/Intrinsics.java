// Stand-in name: another alias of kotlin.jvm.internal.Intrinsics in the decompiled code; its
// members are those of d6.Intrinsics (adapter).
package support;

public final class Intrinsics extends d6.Intrinsics {
    private Intrinsics() {
    }
}
