/*
 * Routes a loaded user to the history list or to the not-activated view by posting a side effect
 * to the store.
 */
package app.loans.history

import app.loan2.UserIdAndToken
import com.miverix.dashboard.loans.tab.history.LoanHistoryViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * An active user's history is loaded: the token and user id go to the paging sources, then Retry
 * refreshes the list. Any other user gets Reload, which shows the not-activated view.
 */
suspend fun checkActiveState(
    store: SimpleSyntax<LoanHistoryState, HistoryAction>,
    viewModel: LoanHistoryViewModel,
    userDetails: UserIdAndToken
) {
    // This is an exact, case-sensitive match, so a status of "Active" or "pending" takes the
    // Reload branch.
    if (userDetails.userDetails.status == "active") {
        viewModel.token = userDetails.token
        viewModel.userId = userDetails.userDetails.id
        // Posted only after token and userId are set, so the refresh it triggers can read them.
        store.postSideEffect(HistoryAction.Retry.INSTANCE)
    } else {
        store.postSideEffect(HistoryAction.Reload.INSTANCE)
    }
}
