/*
 * Holds the PIN check's state in one flow that starts idle, and exposes the injected
 * SaveUserUseCase as verifyPinUseCase.
 */
package com.miverix.resources.view.pinConfirmation

import app.auth.usecase.SaveUserUseCase
import app.pin.VerifyPinResult
import app.ui.RegistrationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The transaction-PIN sheet: the PIN check's progress and outcome, which the sheet renders. */
class ConfirmationViewModel(@JvmField val verifyPinUseCase: SaveUserUseCase) : RegistrationViewModel() {
    /**
     * Public and mutable, so whoever holds the view model sets the outcome; collectors always get
     * the latest value.
     */
    @JvmField
    val pinState = MutableStateFlow<VerifyPinResult>(VerifyPinResult.Idle.INSTANCE)
}
