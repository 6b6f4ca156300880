/*
 * Turns the pull-to-refresh indicator off through the fragment's binding when run.
 */
package app.requests;

import app.onboarding.FragmentRequestsCurrentBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stops the incoming-requests tab's pull-to-refresh spinner.
 */
public final class StopRefreshRunnable implements Runnable {
    public final Object target;

    public StopRefreshRunnable(CurrentRequestsFragment currentRequestsFragment) {
        this.target = currentRequestsFragment;
    }

    @Override
    public final void run() {
                // getBinding must still return the view's binding when this runs.
                // setRefreshing(false) hides the spinner whether or not it was showing, so running
                // this twice is harmless.
                CurrentRequestsFragment requestsLoanFragment = (CurrentRequestsFragment) this.target;
                int i2 = CurrentRequestsFragment.DEFAULT_INDEX;
                // Throws at once if target is null, before the binding is touched.
                Intrinsics.checkNotNullParameter(requestsLoanFragment, "this$0");
                ((FragmentRequestsCurrentBinding) requestsLoanFragment.getBinding()).refreshLayout.setRefreshing(false);
    }
}
