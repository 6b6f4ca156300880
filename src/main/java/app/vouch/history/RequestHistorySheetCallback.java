/*
 * Passes the onboarding sheet's result on to the history fragment. A true result makes the
 * fragment call recheck, a false one does nothing, and Unit is returned as the Kotlin function
 * type requires.
 */
package app.vouch.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by the onboarding sheet that the vouch-history tab opened whether the user is done: the
 * tab then checks the user's state again, which reloads the history once the user is active.
 */
public final class RequestHistorySheetCallback implements Function1<Boolean, Unit> {
    public final RequestHistoryFragment fragment;

    public RequestHistorySheetCallback(RequestHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean done) {
        if (done) {
            fragment.recheck();
        }
        return Unit.INSTANCE;
    }
}
