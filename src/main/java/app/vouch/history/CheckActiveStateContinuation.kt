/*
 * Checks whether a user is active: an active user's token and id become the view model's query
 * values and UserActivated is posted; otherwise UserNotActivated is posted.
 */
package app.vouch.history

import app.loan2.UserIdAndToken
import com.miverix.dashboard.requests.tab.history.RequestHistoryViewModel
import history.RequestHistoryEffect as VouchHistoryEffect
import history.RequestHistoryState as VouchHistoryState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun checkActiveState(
	store: SimpleSyntax<VouchHistoryState, VouchHistoryEffect>,
	viewModel: RequestHistoryViewModel,
	userDetails: UserIdAndToken
) {
	if (viewModel.isActive(userDetails)) {
		// Both values are stored before the effect is posted, so the pager's next source reads
		// them.
		viewModel.pendingQuery = userDetails.token
		viewModel.appliedQuery = userDetails.userDetails.id
		store.postSideEffect(VouchHistoryEffect.UserActivated)
	} else {
		store.postSideEffect(VouchHistoryEffect.UserNotActivated)
	}
}
