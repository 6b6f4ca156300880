/*
 * Forwards a pull-to-refresh gesture to CurrentRequestsFragment.refresh for the fragment it was
 * built with.
 */
package app.requests;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The incoming-requests tab's pull to refresh.
 */
public final class RequestsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stored as Object and cast back on each refresh; the constructor only accepts a
     * CurrentRequestsFragment.
     */
    public final Object target;

    public RequestsRefreshListener(CurrentRequestsFragment fragment) {
        this.target = fragment;
    }

    @Override
    public final void onRefresh() {
        CurrentRequestsFragment.refresh((CurrentRequestsFragment) target);
    }
}
