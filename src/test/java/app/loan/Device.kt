/*
 * Builds the same repositories and use cases the app wires, over the Robolectric application's
 * database and data store. It also gives tests helpers to bring a user through onboarding, sign
 * them in on this device, hold view models as screens do, collect flows and poll for asynchronous
 * results. Accounts supplies the backend, which must be running for onboardedUser. signIn should
 * follow so the token and user record are on the device before code that reads them.
 */
package app.loan

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.request.RequestCheckBankAccount
import app.auth.usecase.GetUserUseCase
import app.auth.usecase.RefreshUserUseCase
import app.auth.usecase.RegisterUseCase
import app.auth.usecase.ResendCodeUseCase
import app.auth.usecase.TokenFlowUseCase
import app.data.prefs.DataStoreManager
import app.loan.AuthRepositoryImpl
import app.loan.LoanApiService
import app.loan.LoanDataSource
import app.loan3.GetTokenAndUserIdUseCase
import app.remote.CashDatabaseModule
import app.util.holder.ItemHolder
import bankusecase.CheckBankAccountUseCase
import bankusecase.CreateBankAccountUseCase
import com.miverix.domain.responseentities.auth.ResponseLogin
import com.miverix.domain.utils.Result
import datasource.local.LocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.PayRepositoryImpl
import request.RequestCardAuth
import request.RequestSendWorkDetails
import request.RequestUploadData
import request.RequestVerifyWorkEmailCode
import request.RequestWorkEmail
import source.AuthDataSource

/**
 * Test helper: this device's storage with the app's repositories over it, and users of the
 * stand-in backend who finish onboarding and sign in here.
 */
class Device(private val accounts: Accounts) {
    private val context = RuntimeEnvironment.getApplication()
    private val db = CashDatabaseModule.provideCashDatabase(context)
    val local = LocalDataSource(DataStoreManager(context), db.notificationDao, db.productDao)
    val loans = LoanApiService(LoanDataSource(), local)
    val authRepo = AuthRepositoryImpl(AuthDataSource(), local)
    val tokenFlow = TokenFlowUseCase(authRepo)
    val tokenAndUser = GetTokenAndUserIdUseCase(tokenFlow, GetUserUseCase(authRepo))
    val refreshUser = RefreshUserUseCase(authRepo, RegisterUseCase(authRepo))

    /**
     * Holds the view models registered through open; close cancels their scopes but leaves them in
     * the list.
     */
    private val screens = mutableListOf<ViewModel>()

    /** A view model as a screen holds it; close() clears them all, as leaving the screens does. */
    fun <T : ViewModel> open(viewModel: T): T = viewModel.also { screens += it }

    fun close() = screens.forEach { it.viewModelScope.cancel() }

    /** A user with ID and selfie, verified work, a card and a verified bank account. */
    fun onboardedUser(phone: String, email: String, workEmail: String): ResponseLogin = runBlocking {
        val user = accounts.activeUser(phone, email)
        val id = user.userDetails.id
        // The onboarding steps run in this order and their results are not inspected, so a refused
        // step only shows up in later calls.
        authRepo.uploadData(user.token, RequestUploadData(id, "gov-id-$id", "selfie-$id"))
        authRepo.getWorkEmail(user.token, RequestWorkEmail(workEmail, id))
        // The code is read after getWorkEmail has had the backend mail it; if no code was
        // recorded, the !! throws NullPointerException.
        authRepo.verifyWorkEmailCode(user.token, RequestVerifyWorkEmailCode(accounts.backend.lastEmailCode(workEmail)!!, id))
        authRepo.sendWorkDetails(user.token, RequestSendWorkDetails(id, "1 Marina", "Clerk", "Firm Ltd"))
        authRepo.authenticateCard(user.token, RequestCardAuth(id, "card-$id"))
        val pay = PayRepositoryImpl(ItemHolder())
        // The account number is the phone's last ten digits, so an eleven-digit phone loses its
        // first digit.
        val found = CheckBankAccountUseCase(pay)(RequestCheckBankAccount(phone.takeLast(10), "Access Bank", "044"), user.token).single()
        // Only a Success from the inquiry can be cast; the account it found is then created with
        // the same token.
        CreateBankAccountUseCase(pay)((found as Result.Success).response, user.token).single()
        user
    }

    /** What log-in leaves on the device: the token and the user's record. */
    fun signIn(token: String) = runBlocking {
        // Runs before refreshUser. Tests elsewhere, such as LoanUseCasesTest, also call resendCode
        // with the token before any use case reads the token from the device.
        ResendCodeUseCase(authRepo).resendCode(token)
        refreshUser(token).single()
    }

    /** Collects a flow (a view model's side effects) as a screen does, until stop(). */
    fun <T> collect(flow: Flow<T>): Pair<MutableList<T>, Job> {
        // A copy-on-write list, because the collector may add from whatever thread the flow emits
        // on while the test reads the list.
        val seen: MutableList<T> = java.util.concurrent.CopyOnWriteArrayList()
        // Unconfined starts collecting at once in the caller's thread; the returned Job is the
        // caller's only way to stop collecting.
        return seen to CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen.add(it) } }
    }

    fun <T> await(value: () -> T?): T {
        // Runs up to 1500 rounds, each idling the main looper so posted main-thread work runs and
        // then testing the value, with a 10 ms sleep between rounds. That is roughly 15 seconds
        // plus work time before failing.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The first non-null value ends the wait and is returned.
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
