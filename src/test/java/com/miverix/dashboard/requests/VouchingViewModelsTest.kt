/*
 * Exercises the requests view models without the UI. askedPally sets up a borrower's pending loan
 * with one vouch request on the in-process backend, then leaves the pally signed in on the device.
 * Each test opens a view model through device.open, starts collecting its side effects before
 * sending intents, and uses device.await to wait for state or effects. await keeps waiting while
 * its block gives null, which is why the tests turn empty lists into null. The pally's side is
 * covered by the requests tab and the request sheet, a repeated decline, and the notifications
 * sheet.
 */
package com.miverix.dashboard.requests

import app.data.request.AddSolbenexRequest
import app.data.request.ApplyForLoanRequest
import app.data.request.CurrentLoanRequest
import app.loan.Accounts
import app.loan3.LoanRepoKeeper
import app.loan3.LoanRepoOwner
import app.loan3.LoanRepoSource
import app.loan3.LoanRepoStore
import app.loan3.LoanTokenGateway
import app.loan3.LoanTokenHolder
import app.loan3.LoanTokenRelay
import app.loan3.NotificationRepository
import app.requests.CurrentRequestEffect
import app.requests.RequestListItem
import app.requests.entry
import app.requests.getCurrentRequests
import app.loan.Device
import com.miverix.dashboard.notifications.NotificationViewModel
import com.miverix.dashboard.requests.loandetails.ZenneVexViewModel
import com.miverix.dashboard.requests.tab.current.CurrentRequestsViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zennevex.SearchLoanCoroutine
import zennevex.UiState
import zennevex.VouchCoroutine
import zennevex.declineVouch
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VouchingViewModelsTest {
    private val accounts = Accounts()
    private val device = Device(accounts)
    private val loans = device.loans

    @After
    fun stop() {
        // The device is closed while the backend is still up, then the backend stops.
        device.close()
        accounts.stop()
    }

    /** A borrower's pending loan with a pally asked to vouch; the pally is signed in on this device. */
    private fun askedPally(): Pair<String, String> = runBlocking {
        val borrower = device.onboardedUser("08030000041", "bola@example.com", "bola@firm.example")
        val pally = accounts.activeUser("08030000042", "chidi@example.com")
        // The borrower is signed in so LoanTokenHolder can take its token from device.tokenFlow to
        // apply.
        device.signIn(borrower.token)
        val due = LocalDate.now().plusDays(14).toString()
        // first() waits only for the first emission of the apply flow.
        LoanTokenHolder(loans, device.tokenFlow).invoke(ApplyForLoanRequest(0, "0", "12000", "14", due, "Stock", "cash")).first()
        loans.addSolbenex(AddSolbenexRequest(pally.userDetails.id, pally.userDetails.username), borrower.token).single()
        // From here the device holds the pally's token, so every view model opened later acts as
        // the pally.
        device.signIn(pally.token)
        borrower.token to pally.token
    }

    @Test
    fun thePallyListsTheRequestAndVouchingApprovesTheLoan() {
        val (borrowerToken, pallyToken) = askedPally()

        // The requests tab: the user is active, and the borrower's request is listed under its day.
        val requests = device.open(CurrentRequestsViewModel(LoanRepoSource(loans), device.tokenAndUser))
        val (tabEffects, tab) = device.collect(requests.container.sideEffectFlow)
        requests.intent { entry(requests) }
        // Waits for ActivatedEffect before asking for the list.
        device.await { tabEffects.takeIf { CurrentRequestEffect.ActivatedEffect in it } }
        requests.intent { getCurrentRequests(requests, pallyToken) }
        val items = device.await { requests.container.stateFlow.value.items.ifEmpty { null } }
        // The list groups rows by day: a DateHeader comes before the request row.
        assertTrue(items[0] is RequestListItem.DateHeader)
        // The notification is kept because its id goes into VouchCoroutine, which marks it read.
        val notice = (items[1] as RequestListItem.RequestsItem).responseNotifications
        assertEquals("borrower", notice.type)
        tab.cancel()

        // The request sheet finds the borrower's loan, then vouches and marks the request read.
        val sheet = device.open(ZenneVexViewModel(LoanTokenGateway(loans, device.tokenFlow), device.refreshUser, device.tokenAndUser,
            LoanRepoStore(loans), LoanRepoKeeper(loans), LoanTokenRelay(loans, device.tokenFlow)))
        val (effects, collecting) = device.collect(sheet.container.sideEffectFlow)
        // Searching by the borrower's email loads their loan into the sheet's state.
        sheet.intent { SearchLoanCoroutine(sheet, "bola@example.com")(this) }
        val loan = device.await { sheet.container.stateFlow.value.loanDetails }
        // The 12,000 applied for in askedPally.
        assertEquals(12000.0, loan.amount, 0.0)
        sheet.intent { VouchCoroutine(sheet, loan.loanId, "bola@example.com", "Ada Obi", notice.notificationId)(this) }
        // The Refreshed effect marks the end of the vouch.
        device.await { effects.takeIf { UiState.Refreshed.INSTANCE in it } }
        collecting.cancel()

        val approved = runBlocking { loans.currentLoan(CurrentLoanRequest(borrowerToken)).single() }
        // Read with the borrower's token: the single vouch has approved the loan.
        assertEquals("approved", (approved as Result.Success).response.loanDetails.status)
    }

    @Test
    fun declinedRequestIsDoneAndASecondDeclineIsRefused() {
        val (_, pallyToken) = askedPally()
        val sheet = device.open(ZenneVexViewModel(LoanTokenGateway(loans, device.tokenFlow), device.refreshUser, device.tokenAndUser,
            LoanRepoStore(loans), LoanRepoKeeper(loans), LoanTokenRelay(loans, device.tokenFlow)))
        val (effects, collecting) = device.collect(sheet.container.sideEffectFlow)
        sheet.intent { SearchLoanCoroutine(sheet, "bola@example.com")(this) }
        val loanId = device.await { sheet.container.stateFlow.value.loanDetails }.loanId

        sheet.declineVouch(pallyToken, loanId)
        // The first decline ends with the Done effect.
        device.await { effects.takeIf { UiState.Done.INSTANCE in it } }
        sheet.declineVouch(pallyToken, loanId)
        // The second decline is refused, and its Error carries the backend's message.
        assertEquals(UiState.Error("No open vouch request found."), device.await { effects.lastOrNull() as? UiState.Error })
        collecting.cancel()
    }

    @Test
    fun notificationsFetchedOnOpeningAreListedNextTime() {
        askedPally()
        // Opening the sheet shows what the device holds and fetches the server's list for next time.
        device.open(NotificationViewModel(NotificationRepository(loans), LoanRepoOwner(loans)))
        // Opening the first sheet starts a fetch. The test waits until the loan repository's
        // stored notifications are no longer empty.
        device.await { runBlocking { loans.getNotifications() }.ifEmpty { null } }

        val next = device.open(NotificationViewModel(NotificationRepository(loans), LoanRepoOwner(loans)))
        // A second sheet lists what the first one stored, again as a day header followed by the
        // request row.
        val listed = device.await { next.state.value.content.notification?.ifEmpty { null } }
        assertTrue(listed[0] is RequestListItem.DateHeader)
        assertEquals("borrower", (listed[1] as RequestListItem.RequestsItem).responseNotifications.type)
    }
}
