package app.dashboard.outstanding

import androidx.lifecycle.viewModelScope
import app.data.request.OutstandingRequest
import app.loan.LoanApiService
import app.loan2.UserIdAndToken
import com.miverix.dashboard.home.HomeViewModel
import com.miverix.domain.utils.Result
import cd.n
import cd.p0_2
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Loads data for the Home screen based on the user's onboarding state.
 *
 * An error "400" from the max loan call is not shown as a failure; it means the
 * user's credit power is still being processed.
 */
internal suspend fun loadOutstanding(
    store: SimpleSyntax<HomeState, ViewState>,
    viewModel: HomeViewModel,
    user: UserIdAndToken
) {
        // Both checks run before the branch, and onboarding is tested first, so a user who is both
        // onboarded and bank verified follows only the onboarded path.
        val hasCompletedOnboarding = viewModel.isFullyOnboarded(user)
        val hasVerifiedBank = viewModel.isBankVerified(user)

        when {
        /* ======================= ONBOARDED USER ======================= */

            hasCompletedOnboarding -> {

            // Idle is posted only when the loan status is exactly "loaned"; any other value,
            // including an empty one, posts Dismissed instead.
            if (user.userDetails.loanStatus == "loaned") {
                store.postSideEffect(ViewState.Idle.INSTANCE)
            } else {
                store.postSideEffect(ViewState.Dismissed.INSTANCE)
            }
            // Loading(true) comes after the Idle or Dismissed effect, and Loading(false) is posted
            // only after all three requests return, so the loading state covers the whole
            // sequence.
            store.postSideEffect(ViewState.Loading(true))

            // 1. Fetch outstanding / max loan

            val token = user.token

            val outstandingCase = viewModel.getOutstandingCaseUseCase
            // The repository is cast to LoanApiService, so if the use case holds a different
            // implementation this cast throws ClassCastException and nothing after it runs.
            val outstandingFlow = (outstandingCase.loanRepo as LoanApiService).processCaseToObserve(OutstandingRequest(token))

            // This turns a flow into a single value: the suspension resumes with the first
            // response, and the isActive check keeps a later emission from resuming it a second
            // time, which would throw. The collector is launched in viewModelScope, not in the
            // caller's scope.
            val outstandingPRes = suspendCancellableCoroutine { cont ->
                viewModel.viewModelScope.launch {
                    outstandingFlow.collectLatest { response ->
                        if (cont.isActive) cont.resume(response)
                    }
                    // This call runs only once the flow completes, because collectLatest suspends
                    // until then.
                    outstandingFlow.n(p0_2.d)
                }
            }

            // The max loan request starts only after the outstanding response has arrived, so the
            // calls run one after another rather than in parallel.
            val maxLoanFlow = viewModel.getMaxLoanUseCase.execute(token)

            val maxLoanPRes = suspendCancellableCoroutine { cont ->
                viewModel.viewModelScope.launch {
                    maxLoanFlow.collectLatest { response ->
                        if (cont.isActive) cont.resume(response)
                    }
                    maxLoanFlow.n(p0_2.d)
                }
            }

            // 2. Fetch credit limit
            val creditRes = viewModel.pullInvoiceUseCase(
                token,
                user.userDetails.id
            )

            store.postSideEffect(ViewState.Loading(false))

            // 3. Apply results
            when {
                // A single success among the three is enough to rebuild the state, and each field
                // takes its call's data whether or not that call succeeded.
                outstandingPRes.isSuccessful || maxLoanPRes.isSuccessful || creditRes.isSuccessful -> {
                    store.reduce {
                        HomeState(
                            state.userAndToken, outstandingPRes.data,
                            maxLoanPRes.data,
                            creditRes.data
                        )
                    }
                }

                maxLoanPRes.isSuccessful -> {
                    if (!outstandingPRes.isSuccessful && outstandingPRes.error != "400") {
                        store.postSideEffect(ViewState.Alert(outstandingPRes.error!!))
                    }
                }

                // This branch is reached only when none of the three calls succeeded; the !!
                // relies on a failed max loan result carrying a non-null error.
                maxLoanPRes.error != "400" -> {
                    store.postSideEffect(ViewState.Alert(maxLoanPRes.error!!))
                }

                else -> {
                    // For example, if all three calls fail and the max loan error is "400",
                    // Refreshing is posted first and then the processing message is shown as an
                    // alert.
                    store.postSideEffect(ViewState.Refreshing.INSTANCE)
                    store.postSideEffect(ViewState.Alert("We are processing your credit power. You'll be ready in no time."))
                }
            }
        }

        /* ===================== NOT ONBOARDED ===================== */

        hasVerifiedBank -> {

            // On this path the user is bank verified but not fully onboarded, so the outstanding
            // request is skipped and only max loan and credit are fetched.
            store.postSideEffect(ViewState.Dismissed.INSTANCE)

            store.postSideEffect(ViewState.Loading(true))

            val token = user.token
            val maxLoanFlow = viewModel.getMaxLoanUseCase.execute(token)

            val maxLoanPRes = suspendCancellableCoroutine { cont ->
                viewModel.viewModelScope.launch {
                    maxLoanFlow.collectLatest { response ->
                        if (cont.isActive) cont.resume(response)
                    }
                    maxLoanFlow.n(p0_2.d)
                }
            }

            val creditRes = viewModel.pullInvoiceUseCase(
                token,
                user.userDetails.id
            )

            store.postSideEffect(ViewState.Loading(false))

            when {
                maxLoanPRes.isSuccessful || creditRes.isSuccessful -> {
                    store.reduce {
                        // The outstanding value already in state is kept, since it is not fetched
                        // on this path.
                        HomeState(
                            state.userAndToken, state.outstanding, maxLoanPRes.data,
                            creditRes.data
                        )
                    }
                }

                maxLoanPRes.isSuccessful -> Unit

                // This branch is reached only when both the max loan and credit calls failed; an
                // error other than "400" is shown as it is.
                maxLoanPRes.error != "400" -> {
                    store.postSideEffect(ViewState.Alert(maxLoanPRes.error!!))
                }

                else -> {

                    store.postSideEffect(ViewState.Refreshing.INSTANCE)

                    store.postSideEffect(ViewState.Alert("We are processing your credit power. You'll be ready in no time."))
                }
            }
        }

        else -> {
            // Neither onboarded nor bank verified: show the empty state
            store.postSideEffect(ViewState.Empty.INSTANCE)
        }
    }
}
