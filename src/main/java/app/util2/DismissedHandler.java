/*
 * Shared no-op callback of arity one. It ignores the Boolean it receives and returns Unit, so a
 * dismissal hook set to it does nothing.
 */
package app.util2;

import collections.Lambda;
import kotlin.Unit;
import sc.Function1;

public final class DismissedHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final DismissedHandler INSTANCE = new DismissedHandler();
    public DismissedHandler() { super(1); }
    @Override public Unit invoke(Boolean confirmed) { return Unit.INSTANCE; }
}
