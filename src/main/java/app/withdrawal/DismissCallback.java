/*
 * One-argument function that casts its argument to Boolean, ignores it and returns Unit, so
 * calling it has no effect.
 */
package app.withdrawal;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import sc.Function1;

public final class DismissCallback extends Lambda implements Function1 {
    public DismissCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }
}
