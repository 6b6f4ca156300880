/*
 * Loads the user's token and details, keeps them in the state store, and then either fetches the
 * current loan or emits a UI state describing how far verification has got. Each run of
 * getUserDetailsAndToken first stores the fetched pair and only then branches. The loan request is
 * sent with the token from that same fetch. Every reduce builds a whole new LoanState from its two
 * fields, so the field not being changed is copied over from the current state.
 */
package com.miverix.dashboard.loans.tab.current

import be.StateOwner
import be.StateStore
import com.miverix.domain.utils.Result
import ge.emitUi
import ge.launch
import ge.reduce
import app.loans.current.LoanState
import app.loans.current.UiState
import app.data.request.CurrentLoanRequest
import app.ui.RegistrationViewModel
import app.auth.usecase.RefreshUserUseCase
import collections.store
import app.loan3.GetTokenAndUserIdUseCase
import app.loan3.LoanRepoCache
import app.loan3.LoanRepoVault
import app.loan3.LoanTokenProvider

class CurrentLoanViewModel(
    val refreshUserUseCase: RefreshUserUseCase,
    private val getTokenAndUserIdUseCase: GetTokenAndUserIdUseCase,
    private val getCurrentLoanUseCase: LoanRepoCache,
    val cancelLoanUseCase: LoanTokenProvider,
    @JvmField val getPaymentHistoryUseCase: LoanRepoVault,
) : RegistrationViewModel(), StateOwner<LoanState, UiState> {

    /**
     * Starts from a default LoanState. The stored user/token pair and the current loan response
     * are the only state that the shown methods read or replace.
     */
    override val state: StateStore<LoanState, UiState> = store(LoanState())
    @JvmField var token = ""
    @JvmField var loanId = ""
    var userId = ""


    /**
     * isCancel matters only when the loan request fails with the message "402": true emits Idle,
     * and false emits Cancelled.
     */
    fun getUserDetailsAndToken(isCancel: Boolean = false) {
        launch {
            val getUserDetailAndToken = getTokenAndUserIdUseCase.invoke().getSynchro()
            // Stores the new pair and keeps the existing loan response, so the later reduces can
            // read state.userIdAndToken.
            reduce {
                LoanState(getUserDetailAndToken, state.responseCurrentLoan)
            }
            val isBVN = isBankVerified(getUserDetailAndToken)
            val isFullyVerified =
                isFullyOnboarded(getUserDetailAndToken)
            if (isFullyVerified) {
                emitUi(UiState.VerifiedState(true))
                // LoadingState(false) is emitted before the result is examined, so loading ends on
                // both success and failure.
                emitUi(UiState.LoadingState(true))
                val result =
                    getCurrentLoanUseCase.data<CurrentLoanRequest>(
                        CurrentLoanRequest(
                            getUserDetailAndToken.token
                        )
                    )
                        .getSynchro()
                emitUi(UiState.LoadingState(false))
                when (result) {
                    is Result.Failed -> {
                        // A "402" failure clears the loan response to null but keeps the pair. Any
                        // other failure text is shown as a toast and leaves the state as it was.
                        if (result.throwable == "402") {
                            if (isCancel) {
                                emitUi(UiState.Idle.INSTANCE)
                            } else {
                                emitUi(UiState.Cancelled.INSTANCE)
                            }
                            reduce {
                                LoanState(
                                    state.userIdAndToken, null
                                )
                            }
                        } else {
                            emitUi(
                                UiState.ToastMessage(result.throwable)
                            )
                        }
                    }

                    is Result.Success -> {
                        // On success, Empty is emitted first and then the response is stored
                        // beside the current pair.
                        emitUi(
                            UiState.Empty.INSTANCE
                        )
                        reduce {
                            LoanState(
                                state.userIdAndToken, result.response
                            )
                        }
                    }
                }

            } else {
                // Not fully verified: route by BVN state, then by bank details status
                if (isBVN) {
                    emitUi(UiState.Cancelled.INSTANCE)
                } else {
                    if (getUserDetailAndToken.userDetails.bankDetails != null) {
                        // isFullyVerified is false in this branch. Bank details whose status is
                        // anything other than "pending", including a null status, emit Retry.
                        // Pending or absent bank details both emit VerifiedState(false).
                        if (getUserDetailAndToken.userDetails.bankDetails?.status != "pending") {
                            emitUi(
                                UiState.Retry.INSTANCE
                            )
                        } else {
                            emitUi(UiState.VerifiedState(isFullyVerified))
                        }
                    } else {
                        emitUi(UiState.VerifiedState(isFullyVerified))
                    }
                }

            }
        }
    }

    /** Refreshes the user's details with RefreshUserDetailsCoroutine; on success the loan is loaded again. */
    fun refreshUserDetails(userId: String) = launch { app.loans.current.RefreshUserDetailsCoroutine(this@CurrentLoanViewModel, userId)(this) }
}
