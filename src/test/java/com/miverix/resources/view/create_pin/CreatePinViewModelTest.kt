package com.miverix.resources.view.create_pin

import android.os.Looper
import app.auth.usecase.GetUserUseCase
import app.auth.usecase.RegisterUseCase
import app.auth.usecase.ResendCodeUseCase
import app.auth.usecase.TokenFlowUseCase
import app.auth.usecase.VerifyTokenUseCase
import app.data.prefs.DataStoreManager
import app.loan.Accounts
import app.loan.AuthRepositoryImpl
import app.loan3.GetTokenAndUserIdUseCase
import app.remote.CashDatabaseModule
import app.ui.pin.CreatePinEffect
import app.ui.pin.createPin
import datasource.local.LocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import source.AuthDataSource
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreatePinViewModelTest {
    private val accounts = Accounts()
    private val context = RuntimeEnvironment.getApplication()
    private val db = CashDatabaseModule.provideCashDatabase(context)
    private val authRepo = AuthRepositoryImpl(AuthDataSource(), LocalDataSource(DataStoreManager(context), db.notificationDao, db.productDao))
    private val viewModel = CreatePinViewModel(VerifyTokenUseCase(authRepo), GetTokenAndUserIdUseCase(TokenFlowUseCase(authRepo), GetUserUseCase(authRepo)))

    @After
    fun stop() = accounts.stop()

    /** What the sheet's submit does with two matching PINs; the effects it reacts to. */
    private fun submit(pin: String): CreatePinEffect {
        val effects = Collections.synchronizedList(mutableListOf<CreatePinEffect>())
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.container.sideEffectFlow.collect { effects.add(it) } }
        viewModel.intent { viewModel.createPin(this, pin) }
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            effects.firstOrNull()?.let { collecting.cancel(); return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theSignedUpUserCreatesAPinOnce() {
        val user = runBlocking { accounts.signUp("08035550103", "kemi@example.com") }
        runBlocking {
            ResendCodeUseCase(authRepo).resendCode(user.token)
            RegisterUseCase(authRepo).register(user.userDetails)
        }

        assertEquals(CreatePinEffect.PinCreated.INSTANCE, submit("4821"))
        assertEquals(false, viewModel.container.stateFlow.value.loading)
        val again = submit("4821") as CreatePinEffect.ShowAlert
        assertEquals("You already have a transaction pin. Use change pin instead.", again.message)
    }
}
