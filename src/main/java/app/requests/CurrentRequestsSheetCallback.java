/*
 * Bridges the onboarding sheet's result back to the tab as a Kotlin function object.
 */
package app.requests;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by the onboarding sheet that the incoming-requests tab opened whether the user is done: the
 * tab then loads again from the start (user, activity check, requests).
 */
public final class CurrentRequestsSheetCallback implements Function1<Boolean, Unit> {
    public final CurrentRequestsFragment fragment;

    public CurrentRequestsSheetCallback(CurrentRequestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean done) {
        // A false result does nothing, so the tab keeps what it shows. The Boolean is unboxed
        // here, so a null argument would throw NullPointerException.
        if (done) {
            fragment.reload();
        }
        return Unit.INSTANCE;
    }
}
