/*
 * Turns the user's token and ID into profile screen state. On creation it calls the injected use
 * case once. Each value the returned flow emits replaces the state with a new Event of
 * ProfileState, and the state starts from an empty ProfileState.
 */
package com.miverix.dashboard.profile

import androidx.lifecycle.viewModelScope
import app.loan3.GetTokenAndUserIdUseCase
import app.ui.RegistrationViewModel
import app.ui.event.Event
import app.util2.inScope
import cd.g0_2
import cd.p0_2
import dagger.hilt.android.lifecycle.HiltViewModel
import dashboard.profile.ui.ProfileState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class ProfileViewModel @Inject constructor(
    getTokenAndUserIdUseCase: GetTokenAndUserIdUseCase
): RegistrationViewModel() {

    private val mutableState = MutableStateFlow(Event(ProfileState()))

    val state = mutableState.asStateFlow()

    init {
        val f = getTokenAndUserIdUseCase()
        viewModelScope.inScope {
            f.collectLatest {
                mutableState.value = Event(ProfileState(it))
            }
            // Runs only after the flow above completes, since collectLatest suspends until then.
            g0_2.n(f, p0_2.d)
        }
    }
}
