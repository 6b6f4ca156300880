// Stand-in name: another alias of kotlin.jvm.internal.Intrinsics in the decompiled code; its
// members are those of d6.Intrinsics (adapter).
package d6;

public final class e_2 extends Intrinsics {
    private e_2() {
    }
}
