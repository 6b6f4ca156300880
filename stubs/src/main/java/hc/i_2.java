// Stand-in name: the decompiled code's alias of kotlin.Unit, used as the result type of its
// Function0s and read as i_2.a (adapter: a holds Unit.INSTANCE, which those functions return).
package hc;

import kotlin.Unit;

public final class i_2 {
    public static final Unit a = Unit.INSTANCE;

    private i_2() {
    }
}
