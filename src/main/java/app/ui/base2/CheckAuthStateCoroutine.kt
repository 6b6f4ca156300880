/*
 * Collects notification states and makes the splash view model navigate: idle goes to the login
 * destination, done to onboarding, and other states do nothing.
 */
package app.ui.base2

import cd.g0_2
import cd.p0_2
import com.miverix.cashpally.R.id as ViewId
import com.miverix.splash.SplashViewModel
import kotlinx.coroutines.flow.Flow
import models.NotificationState

class CheckAuthStateCoroutine(
     private val state: Flow<NotificationState>,
     private val viewModel: SplashViewModel,
    ) {
    suspend operator fun invoke() {
        state.collect { authState: NotificationState ->
            when (authState) {
                is NotificationState.NotificationIdle -> viewModel.navigate(ViewId.action_splashFragment_to_loginFragment)
                is NotificationState.NotificationDone -> viewModel.navigate(ViewId.action_splashFragment_to_onboardingFragment)
                else -> {}
            }
        }
        // Runs only after collection of the state flow has ended, since collect suspends until
        // then.
        g0_2.n(state, p0_2.d)
    }
}
