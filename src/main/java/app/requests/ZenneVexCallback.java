/*
 * A function object that the request sheet calls with its outcome; on true, it asks the fragment
 * to refresh.
 */
package app.requests;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by the request sheet whether the user vouched or declined: the incoming-requests list is
 * then loaded again, so an answered request leaves it.
 */
public final class ZenneVexCallback implements Function1<Boolean, Unit> {
    public final CurrentRequestsFragment fragment;

    public ZenneVexCallback(CurrentRequestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean answered) {
        // False leaves the list as it is. refresh here is the same static call that the
        // pull-to-refresh listener makes, so both paths load the list the same way.
        if (answered) {
            CurrentRequestsFragment.refresh(fragment);
        }
        return Unit.INSTANCE;
    }
}
