/*
 * Combines the notifier stream with the stored user into one UserAndNotifier. It is published on a
 * state flow that starts empty and can be reset to empty.
 */
package com.miverix.dashboard

import androidx.lifecycle.viewModelScope
import app.auth.usecase.AuthScreenDependencies
import app.auth.usecase.GetNotifierAndUserUseCase
import app.auth.usecase.WelcomeUseCase
import app.loan3.LoanRepoOwner
import app.ui.RegistrationViewModel
import com.miverix.domain.responseentities.auth.ResponseRegister
import dashboard.DashboardState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import models.UserAndNotifier

/**
 * The dashboard shell: the signed-in user with whether new notifications came in (the badge and
 * the verify-email prompt), and the outcome of resending the verification link.
 */
class DashboardViewModel(
    authScreenDependencies: AuthScreenDependencies,
    @JvmField val welcomeUseCase: WelcomeUseCase,
    notifierUseCase: LoanRepoOwner,
) : RegistrationViewModel() {
    /**
     * Starts as EmptyState, which collectors see until both sources have emitted.
     */
    @JvmField
    val mutableState = MutableStateFlow<DashboardState>(DashboardState.EmptyState.INSTANCE)

    @JvmField
    val dashboardState: StateFlow<DashboardState> = mutableState.asStateFlow()

    init {
        // combine emits only once each source has emitted, then again whenever either changes,
        // always with the latest of both; filterNotNull keeps a null user out of the transform.
        @Suppress("UNCHECKED_CAST")
        val userAndNotifier = combine(
            notifierUseCase.invoke(),
            authScreenDependencies.getUserUseCase().filterNotNull(),
            GetNotifierAndUserUseCase(null) as suspend (Boolean, ResponseRegister.UserDetails) -> UserAndNotifier,
        )
        // Collected in viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch {
            userAndNotifier.collect { mutableState.value = DashboardState.NotifierAndUserState(it) }
        }
    }

    /**
     * The next pair from combine overwrites the reset, so EmptyState lasts only until either
     * source emits again.
     */
    fun resetState() {
        mutableState.value = DashboardState.EmptyState.INSTANCE
    }
}
