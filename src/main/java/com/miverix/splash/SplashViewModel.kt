/*
 * Maps the stored-token flow to a NotificationState and runs CheckAuthStateCoroutine on it in
 * viewModelScope, so the check is cancelled when the view model is cleared.
 */
package com.miverix.splash

import androidx.lifecycle.viewModelScope
import app.ui.RegistrationViewModel
import app.ui.base2.CheckAuthStateCoroutine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import models.NotificationState
import splash.SplashUseCase

/**
 * The first screen: once created it goes to login when this device has stored a token, else to the
 * intro slides.
 */
class SplashViewModel(private val splashUseCase: SplashUseCase) : RegistrationViewModel() {
    init {
        // true maps to NotificationIdle (the log-in route) and false to NotificationDone (the
        // intro), per the class comment.
        val state = splashUseCase().map { tokenStored ->
            if (tokenStored) NotificationState.NotificationIdle.INSTANCE else NotificationState.NotificationDone.INSTANCE
        }
        viewModelScope.launch { CheckAuthStateCoroutine(state, this@SplashViewModel)() }
    }
}
