/*
 * Checks which route the splash screen takes, based on what is stored on the device. firstScreen
 * builds a fresh SplashViewModel on the shared LocalDataSource and pumps the main looper until the
 * first navigation is posted, so each call reflects storage at that moment. The test clears the
 * DataStore and expects onboarding, then stores a token and expects login. The order matters
 * because both steps share one storage.
 */
package com.miverix.splash

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.auth.usecase.ResendCodeUseCase
import app.data.prefs.DataStoreManager
import app.loan.AuthRepositoryImpl
import app.navigation.NavCommand
import app.remote.CashDatabaseModule
import com.miverix.cashpally.R
import datasource.local.LocalDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.SplashRepositoryImpl
import splash.SplashUseCase
import source.AuthDataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = CashDatabaseModule.provideCashDatabase(context)
    private val local = LocalDataSource(DataStoreManager(context), db.notificationDao, db.productDao)

    private fun firstScreen(): Int? {
        val viewModel = SplashViewModel(SplashUseCase(SplashRepositoryImpl(local)))
        // Gives up after 1000 rounds of idling plus a 10 ms sleep, about ten seconds. A navigation
        // command other than Navigate makes the cast throw.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.navigation.value?.content as NavCommand.Navigate?)?.let { return it.destinationId }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun loginWhenATokenWasStoredElseTheIntro() {
        runBlocking { local.storage.dataStore.edit { it.clear() } }
        assertEquals(R.id.action_splashFragment_to_onboardingFragment, firstScreen())

        runBlocking { ResendCodeUseCase(AuthRepositoryImpl(AuthDataSource(), local)).resendCode("tok-7") }
        assertEquals(R.id.action_splashFragment_to_loginFragment, firstScreen())
    }
}
