/*
 * Follows a loan through its view models. The weekly-rate sheet prices an amount, the confirm
 * sheet applies, the current-loan tab shows and cancels the loan, and the history paging source
 * lists it afterwards. Every model shares the device's loan repository, so what one writes to the
 * backend is what the next one reads. Results are polled with device.await, and @After closes the
 * device before stopping the backend.
 */
package com.miverix.dashboard.loans

import androidx.paging.PagingSource
import app.data.request.ApplyForLoanRequest
import app.loan.Accounts
import app.loan2.WeeklyRate
import app.loan3.CalculateWeeklyRateUseCase
import app.loan3.LoanRepoCache
import app.loan3.LoanRepoHandle
import app.loan3.LoanRepoVault
import app.loan3.LoanTokenHolder
import app.loan3.LoanTokenProvider
import app.loans.current.CancelLoanCoroutine
import app.loans.current.UiState
import app.loans.history.HistoryItem
import app.loans.history.LoanHistoryEntryCollector
import app.loans.history.LoanHistorySource
import app.syvilio.SyviLioEntry
import app.loan.Device
import com.miverix.dashboard.loans.confirm.ConfirmLoanViewModel
import com.miverix.dashboard.loans.mandate.SyviLioViewModel
import com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel
import com.miverix.dashboard.loans.tab.history.LoanHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import loan.confirm.LoanConfirmState
import loan.confirm.RequestLoanCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoanViewModelsTest {
    private val accounts = Accounts()
    private val device = Device(accounts)
    private val loans = device.loans

    @After
    fun stop() {
        device.close()
        accounts.stop()
    }

    /**
     * Builds a new current-loan view model on each call, on the device's user and token and the
     * shared repository.
     */
    private fun currentLoanTab() = device.open(CurrentLoanViewModel(device.refreshUser, device.tokenAndUser,
        LoanRepoCache(loans), LoanTokenProvider(loans, device.tokenFlow), LoanRepoVault(loans)))

    @Test
    fun requestALoanAtTheWeeklyRateThenTheCurrentLoanShowsIt() {
        device.signIn(device.onboardedUser("08030000031", "gozie@example.com", "gozie@firm.example").token)

        // The prepare sheet asks for the weekly rate of the amount.
        val prepare = device.open(SyviLioViewModel(device.tokenAndUser, CalculateWeeklyRateUseCase(loans)))
        // The amount goes in as the string "10000", and the rate comes back as a WeeklyRate that
        // also holds a string.
        prepare.intent { SyviLioEntry(prepare, "10000")(this) }
        assertEquals(WeeklyRate("537.5"), device.await { prepare.container.stateFlow.value.interest })

        // The confirm sheet applies, as its submit callback does, and shows the outcome.
        val confirm = device.open(ConfirmLoanViewModel(LoanTokenHolder(loans, device.tokenFlow)))
        val due = LocalDate.now().plusDays(7).toString()
        // invoke returns the apply flow, and RequestLoanCoroutine runs it below.
        val apply = confirm.applyForLoanUseCase.invoke(ApplyForLoanRequest(0, "0", "10000", "7", due, "Rent", "cash"))
        // Runs on its own IO scope so the test thread stays free to poll applyState. It is
        // cancelled once the outcome has been seen.
        val applying = CoroutineScope(Dispatchers.IO).launch { RequestLoanCoroutine(apply, confirm).run() }
        // Waits past Idle for the first outcome, which must be Success.
        assertEquals(LoanConfirmState.Success.INSTANCE, device.await { confirm.applyState.value.takeIf { it !is LoanConfirmState.Idle } })
        applying.cancel()

        // The current-loan tab shows the new loan.
        val current = currentLoanTab()
        val (effects, collecting) = device.collect(current.container.sideEffectFlow)
        current.getUserDetailsAndToken()
        val loan = device.await { current.container.stateFlow.value.responseCurrentLoan }
        assertEquals(10000.0, loan.loanDetails.amount, 0.0)
        // A verified user's first side effect must be VerifiedState(true).
        assertEquals(UiState.VerifiedState(true), effects.first())
        collecting.cancel()
    }

    @Test
    fun aCancelledLoanLeavesTheCurrentTabAndIsListedInHistory() = runBlocking {
        val user = device.onboardedUser("08030000032", "ify@example.com", "ify@firm.example")
        device.signIn(user.token)
        val due = LocalDate.now().plusDays(14).toString()
        // first waits for the first emission, so the loan exists on the backend before the tab
        // opens.
        LoanTokenHolder(loans, device.tokenFlow).invoke(ApplyForLoanRequest(0, "0", "8000", "14", due, "School fees", "cash")).first()

        val current = currentLoanTab()
        val (effects, collecting) = device.collect(current.container.sideEffectFlow)
        current.getUserDetailsAndToken()
        val loanId = device.await { current.container.stateFlow.value.responseCurrentLoan }.loanDetails.loanId
        current.intent { CancelLoanCoroutine(current, loanId, user.userDetails.id)(this) }
        device.await { effects.takeIf { UiState.Dismissed.INSTANCE in it } }
        // The success toast must come immediately before Dismissed in the effect order.
        assertEquals(UiState.ToastMessage("Loan cancelled successfully"), effects[effects.indexOf(UiState.Dismissed.INSTANCE) - 1])

        // The tab reloads after a cancel: the server answers 402 (no loan), the loan is cleared.
        current.getUserDetailsAndToken(true)
        // Idle marks the end of the reload, and only then is the current loan checked to be null.
        device.await { effects.takeIf { UiState.Idle.INSTANCE in it } }
        assertNull(current.container.stateFlow.value.responseCurrentLoan)
        collecting.cancel()

        // The history tab lists the finished loan under its day.
        val history = device.open(LoanHistoryViewModel(LoanRepoHandle(loans), device.tokenAndUser))
        // The entry collector puts the signed-in user into the history state. The token and user
        // id are then copied onto the model by hand for the paging source.
        history.intent { LoanHistoryEntryCollector(history).collect(this) }
        val signedIn = device.await { history.container.stateFlow.value.userDetails }
        history.token = signedIn.token
        history.userId = signedIn.userDetails.id
        // Loads the first page directly as a refresh with no key and a load size of 10. The cast
        // fails the test if load returns anything but a page.
        val page = LoanHistorySource(history.loanHistoryUseCase, history.token, history.userId)
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        // Each day header is followed by that day's loans, so index 1 holds the cancelled loan.
        assertTrue(page.data[0] is HistoryItem.DateItem)
        assertEquals("cancelled", (page.data[1] as HistoryItem.LoanItem).loan.status)
    }
}
