/*
 * Orbit MVI view model for the home screen. entry() fetches the user and either starts the invoice
 * loader for fully onboarded users or reacts to user and bank status; withdraw() maps readiness,
 * payout account and wallet balance to exactly one UiEvent side effect; the loan navigation
 * methods pass an optional invoice number. State changes go through reduce and one-off UI actions
 * through postSideEffect, and the listener aliases below forward to these methods.
 */
package com.miverix.dashboard.home.new_home

import android.os.Bundle
import app.loan3.GetTokenAndUserIdUseCase
import app.loan3.LoanRepoSource
import app.loan3.MaxLoanRequester
import app.loan3.PullInvoiceUseCase
import app.ui.RegistrationViewModel
import com.miverix.cashpally.R
import dashboard.home.state.NewHomeState
import dashboard.home.state.UiEvent
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class NewHomeViewModel(
    private val getTokenAndUserIdUseCase: GetTokenAndUserIdUseCase,
    private val getMaxLoanUseCase: MaxLoanRequester,
    private val pullInvoiceUseCase: PullInvoiceUseCase,
    getCurrentRequestsUseCase: LoanRepoSource,
) : RegistrationViewModel(), ContainerHost<NewHomeState, UiEvent> {

    /**
     * Starts from a default NewHomeState; every reduce copies from the current state.
     */
    override val container: Container<NewHomeState, UiEvent> = container(NewHomeState())

    fun entry() {
        intent {
            val userData = getSynchro(getTokenAndUserIdUseCase())

            if (isFullyOnboarded(userData)) {
                CreditCashInvoiceLoader()
            } else {
                // A user whose own status is "pending" gets neither a state change nor a side
                // effect.
                val isPending = userData.userDetails.status == "pending"
                if (isPending.not()) {
                    // A missing bankDetails counts like a pending one, so both put the first name
                    // into the state.
                    if (userData.userDetails.bankDetails?.status == "pending" || userData.userDetails.bankDetails == null) {
                        reduce { NewHomeState.copy(state, userData.userDetails.firstName, null, null, false, false, null, null, 118) }
                    } else {
                        postSideEffect(UiEvent.Dismiss.INSTANCE)
                    }
                }
            }
        }
    }


    private fun CreditCashInvoiceLoader() {
        // A new loader is built on each call, with this view model as its host.
        CreditCashInvoiceLoader(getTokenAndUserIdUseCase, getMaxLoanUseCase, pullInvoiceUseCase, this)
            .getCreditCashInvoiceVouch()
    }

    fun navigateToLoans(invcNo: String? = null) {
        // With a null invoice number, navigation goes to loans without a Bundle.
        invcNo?.let { invoiceNo->
            navigateWithArgs(
                R.id.action_dashboard_home_to_dashboard_loans,
                Bundle().apply {
                    putString("Invoice_no", invoiceNo)
                    putBoolean("from_home", true)
                }
            )
        } ?: navigateTo(R.id.action_dashboard_home_to_dashboard_loans)

    }

    fun withdraw() {
        intent {
            val user = getSynchro(getTokenAndUserIdUseCase())

            when {
                // The branches are checked in order, most specific first. For example, a ready
                // user with a payout account and a 0.0 balance falls through to Retry. A balance
                // of 150.75 is sent as 150 because toInt truncates.
                isReadyToSubmit(user) && user.userDetails.payoutAccount != null && user.userDetails.wallet.amount > 0.0 -> {
                    postSideEffect(
                        UiEvent.Withdraw(
                            user.userDetails.wallet.amount.toInt(),
                        ),
                    )
                }

                isReadyToSubmit(user) && user.userDetails.payoutAccount != null -> {
                    postSideEffect(UiEvent.Retry.INSTANCE)
                }
                isReadyToSubmit(user) -> {
                    postSideEffect(UiEvent.Clear.INSTANCE)
                }

                else -> {
                    postSideEffect(UiEvent.Cancel.INSTANCE)
                }
            }
        }
    }

    fun formatNumber(amount: Number): String {
        // The amount must be an integral type such as Int or Long, because %d rejects Double.
        // Grouping follows the default locale, so 1234567 becomes "1,234,567" in an English
        // locale.
        return String.format("%,d", amount)
    }

    /** The names the home screen's listeners call these by. */
    fun startPayment(query: String?) = navigateToLoans(query)

    fun setValue(receiptNo: String?) = navigateToLoans(receiptNo)

    fun openAccount() = withdraw()

    fun reload() = entry()

    fun refresh() = entry()

    /**
     * defaults of 3 also has bit 1 set and drops the query, while 2 keeps it.
     */
    companion object {
        /** startPayment with its defaults mask: bit 1 leaves the query at its default, null. */
        @JvmStatic
        fun startPaymentWithDefaults(viewModel: NewHomeViewModel, query: String?, defaults: Int) =
            viewModel.startPayment(if (defaults and 1 != 0) null else query)
    }
}
