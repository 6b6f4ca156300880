/*
 * Tests LoginViewModel wired to real use cases on a Device's auth repository, backed by in-process
 * Accounts. A verified user with the right password gets a navigate command to the dashboard with
 * status active, and is stored for GetUserUseCase. A wrong password gives no navigation and shows
 * the server's message as a toast. Results are read from the view model's observable values with
 * device.await.
 */
package com.miverix.login

import app.auth.usecase.GetPasswordUseCase
import app.auth.usecase.GetUserUseCase
import app.auth.usecase.PasswordAndUserDependencies
import app.auth.usecase.ReadUserUseCase
import app.auth.usecase.RegisterUseCase
import app.auth.usecase.ResendCodeUseCase
import app.auth.usecase.SendLoginCodeUseCase
import app.loan.Accounts
import app.loan.Device
import app.loan3.LoanRepoSink
import app.navigation.NavCommand
import com.miverix.cashpally.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginViewModelTest {
    private val accounts = Accounts()
    private val device = Device(accounts)
    private val authRepo = device.authRepo
    private val viewModel = LoginViewModel(
        ReadUserUseCase(authRepo), ResendCodeUseCase(authRepo), RegisterUseCase(authRepo), SendLoginCodeUseCase(authRepo),
        PasswordAndUserDependencies(GetUserUseCase(authRepo), GetPasswordUseCase(authRepo)),
        LoanRepoSink(device.loans),
    )

    @After
    fun stop() = accounts.stop()

    @Test
    fun theRightPasswordSignsInAndGoesToTheDashboard() {
        // Signs the user up, then verifies their email on the test backend.
        runBlocking { accounts.signUp("08035550101", "tolu@example.com") }
        accounts.verifyEmail("tolu@example.com")

        // The first test passes only if "secret-pass" is the password the test backend gives at
        // sign-up.
        viewModel.login("tolu@example.com", "secret-pass", "device-1")

        val navigate = device.await { viewModel.navigation.value?.content } as NavCommand.Navigate
        assertEquals(R.id.action_login_fragment_to_forgot_dashboard_fragment, navigate.destinationId)
        assertEquals("active", navigate.args!!.getString("status"))
        // The signed-in user is stored, so GetUserUseCase returns them.
        assertEquals("tolu@example.com", runBlocking { GetUserUseCase(authRepo)().first() }!!.email)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        runBlocking { accounts.signUp("08035550102", "bisi@example.com") }

        viewModel.login("bisi@example.com", "not-the-password", "device-1")

        assertEquals("Incorrect email or password", device.await { viewModel.toastMessage.value?.content })
        // A failed login leaves navigation unset.
        assertEquals(null, viewModel.navigation.value)
    }
}
