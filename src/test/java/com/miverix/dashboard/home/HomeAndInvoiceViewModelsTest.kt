/*
 * Tests the home and invoice view models directly, without screens. Each test signs a user into a
 * Device built on Accounts, then opens a view model through device.open, with use cases wired to
 * the device's shared loan repository. It then fires an intent and polls the state or the
 * collected side effects with device.await. @After closes the device first and then stops the
 * backend.
 */
package com.miverix.dashboard.home

import app.invoice.InvoiceEvent
import app.invoice.entry
import app.invoices.ui.getInvoices
import app.loan.Accounts
import app.loan3.LoanRepoAdapter
import app.loan3.LoanRepoBinder
import app.loan3.LoanRepoSource
import app.loan3.MaxLoanRequester
import app.loan3.PullInvoiceUseCase
import app.loan.Device
import com.miverix.dashboard.home.new_home.NewHomeViewModel
import dashboard.home.state.UiEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import java.text.NumberFormat
import com.miverix.dashboard.invoices.InvoiceViewModel as InvoicesViewModel
import com.miverix.dashboard.loans.invoice.InvoiceViewModel as InvoiceSheetViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeAndInvoiceViewModelsTest {
    /**
     * accounts owns the backend, device is built on it, and loans is the device's repository that
     * every use case below shares.
     */
    private val accounts = Accounts()
    private val device = Device(accounts)
    private val loans = device.loans

    @After
    fun stop() {
        device.close()
        accounts.stop()
    }

    private fun home() = device.open(NewHomeViewModel(device.tokenAndUser, MaxLoanRequester(loans, device.tokenFlow),
        PullInvoiceUseCase(loans), LoanRepoSource(loans)))

    @Test
    fun homeShowsCreditCashAndTheOpenInvoice() {
        val user = device.onboardedUser("08030000061", "dami@example.com", "dami@firm.example")
        // A cash loan of 20,000 was paid into the wallet.
        accounts.backend.approvedLoan(user.userDetails.id, 20000.0, 30)
        device.signIn(user.token)
        val home = home()
        home.entry()
        // Waits for the first state with creditBal set, so the checks read loaded values rather
        // than the initial state.
        val state = device.await { home.container.stateFlow.value.takeIf { it.creditBal != null } }
        // Expected strings go through the default-locale NumberFormat, so the grouping matches the
        // model's output. The 30,000 is the 50,000 limit an onboarded user starts with, as the
        // credit-limit test shows, less the 20,000 loan.
        assertEquals(NumberFormat.getInstance().format(30000), state.creditBal)
        assertEquals(NumberFormat.getInstance().format(20000), state.cashBal)
        assertEquals("yes", state.invoiceRequest.edit)
    }

    @Test
    fun aUserStillOnboardingIsAskedToFinishAndCannotWithdraw() {
        device.signIn(runBlocking { accounts.activeUser("08030000062", "emeka@example.com") }.token)
        val home = home()
        // Collection starts before entry so that no side effect is missed. collecting is the job
        // that the test cancels at the end.
        val (effects, collecting) = device.collect(home.container.sideEffectFlow)
        home.entry()
        // isActive stays null until the user loads, so waiting for it skips the initial state.
        val state = device.await { home.container.stateFlow.value.takeIf { it.isActive != null } }
        assertEquals("Ada", state.name)
        assertEquals(false, state.isActive)
        // For a user still onboarding, withdraw must emit Cancel rather than go on.
        home.withdraw()
        assertEquals(UiEvent.Cancel.INSTANCE, device.await { effects.firstOrNull() })
        collecting.cancel()
    }

    @Test
    fun theListedInvoiceIsLookedUpAndAWrongNumberIsRefused() {
        val user = device.onboardedUser("08030000063", "femi@example.com", "femi@firm.example")
        device.signIn(user.token)
        val list = device.open(InvoicesViewModel(PullInvoiceUseCase(loans), device.tokenAndUser))
        list.intent { getInvoices(list) }
        // Skips states that are still loading or have an empty list. single then fails if more
        // than one invoice came back.
        val invoice = device.await { list.container.stateFlow.value.takeIf { !it.loading }?.invoices?.ifEmpty { null } }.single()

        val sheet = device.open(InvoiceSheetViewModel(LoanRepoAdapter(loans), LoanRepoBinder(loans),
            MaxLoanRequester(loans, device.tokenFlow), device.tokenAndUser))
        val (effects, collecting) = device.collect(sheet.container.sideEffectFlow)
        // Looking up the listed receipt must return an invoice with the same total.
        sheet.invoice(invoice.receiptNo, user.token)
        val found = device.await { sheet.container.stateFlow.value.responseInvoice }
        assertEquals(invoice.total, found.total)

        // A receipt number the backend doesn't know must yield a ShowError with exactly this
        // message, title and flag.
        sheet.invoice("R-000", user.token)
        assertEquals(InvoiceEvent.ShowError("The invoice no you entered is invalid", "Error", true),
            device.await { effects.firstOrNull { it is InvoiceEvent.ShowError } })
        collecting.cancel()
    }

    @Test
    fun theCreditLimitIsCheckedBeforeFinancing() {
        val user = device.onboardedUser("08030000064", "gbenga@example.com", "gbenga@firm.example")
        device.signIn(user.token)
        val sheet = device.open(InvoiceSheetViewModel(LoanRepoAdapter(loans), LoanRepoBinder(loans),
            MaxLoanRequester(loans, device.tokenFlow), device.tokenAndUser))
        val (effects, collecting) = device.collect(sheet.container.sideEffectFlow)
        // The first entry loads the limit, emits MaxLoanLoaded and stores 50,000 in the state.
        sheet.intent { entry(sheet) }
        device.await { effects.takeIf { InvoiceEvent.MaxLoanLoaded in it } }
        assertEquals(50000.0, sheet.container.stateFlow.value.maxLoan!!, 0.0)

        // A limit under N10,000 is too low to finance an invoice; the loaded limit stays.
        accounts.backend.setMaxLoan(user.userDetails.id, 5000.0, 5000)
        // A second entry now sees 5,000 and emits LowCreditLimit. The count check shows it did not
        // emit MaxLoanLoaded again, and the stored 50,000 stays.
        sheet.intent { entry(sheet) }
        device.await { effects.takeIf { InvoiceEvent.LowCreditLimit in it } }
        assertEquals(50000.0, sheet.container.stateFlow.value.maxLoan!!, 0.0)
        assertTrue(effects.count { it == InvoiceEvent.MaxLoanLoaded } == 1)
        collecting.cancel()
    }
}
