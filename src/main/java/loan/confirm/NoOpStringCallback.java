/*
 * Callback that takes one argument and returns hc.i_2.a without acting on it. The argument must be
 * a String, or the cast throws.
 */
package loan.confirm;

import collections.l_2;

public final class NoOpStringCallback extends l_2 implements sc.l_2 {
    @Override
    public Object invoke(Object p1) {
        d6.e_2.k((String) p1, "it");
        return hc.i_2.a;
    }

    public NoOpStringCallback() {
        super(1);
    }

}
