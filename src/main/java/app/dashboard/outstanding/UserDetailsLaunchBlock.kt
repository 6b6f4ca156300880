/*
 * Suspend function over the home screen's Orbit store that forwards the store, the view model and
 * the user given at construction to loadOutstanding. Unlike HomeLoadAction, it neither reads the
 * stored user nor reduces it into the state first.
 */
package app.dashboard.outstanding

import app.loan2.UserIdAndToken
import com.miverix.dashboard.home.HomeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import kotlin.coroutines.Continuation

/**
 * The home screen's refresh: loads the balances and invoice again for the user the screen already
 * shows. The last argument is the unused completion slot of the caller's suspend-lambda form.
 */
class UserDetailsLaunchBlock(
    private val viewModel: HomeViewModel,
    private val user: UserIdAndToken,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (SimpleSyntax<HomeState, ViewState>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<HomeState, ViewState>) =
        loadOutstanding(store, viewModel, user)
}
