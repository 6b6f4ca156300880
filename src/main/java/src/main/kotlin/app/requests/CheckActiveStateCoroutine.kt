/*
 * Asks the view model whether the given UserIdAndToken is active, then sends either the activated
 * or the not-activated effect depending on the answer; no state is changed here.
 */
package app.requests

import app.loan2.UserIdAndToken
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import app.mvi.ViewModelLauncher
import com.miverix.dashboard.requests.tab.current.CurrentRequestsViewModel

internal suspend fun SimpleSyntax<CurrentRequestState, CurrentRequestEffect>.checkActiveState(
    viewModel: CurrentRequestsViewModel,
    userIdAndToken: UserIdAndToken
) {
    val isActive = viewModel.isActive(userIdAndToken)
    if (isActive) {
        ViewModelLauncher.send(this, CurrentRequestEffect.ActivatedEffect)
    }else {
        ViewModelLauncher.send(this, CurrentRequestEffect.NotActivatedEffect)

    }
}
