/*
 * Suspend function over the home screen's Orbit store. It reads the stored token and user id
 * through the view model and reduces them into HomeState, keeping the outstanding, max-loan and
 * invoice values already there. It then hands the same user to loadOutstanding.
 */
package app.dashboard.outstanding

import com.miverix.dashboard.home.HomeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import kotlin.coroutines.Continuation

/**
 * The home screen's load, started each time its view is observed: reads the stored user, shows it
 * and loads the balances and invoice for them. The last argument is the unused completion slot of the
 * caller's suspend-lambda form.
 */
class HomeLoadAction(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (SimpleSyntax<HomeState, ViewState>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<HomeState, ViewState>) {
        val user = viewModel.getSynchro(viewModel.getTokenAndUserIdUseCase.invoke())
        // The user goes into the state first: the greeting shows it and the loads keep it.
        store.reduce { HomeState(user, state.outstanding, state.maxLoan, state.invoice) }
        loadOutstanding(store, viewModel, user)
    }
}
