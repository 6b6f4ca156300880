/*
 * Keeps the create-PIN sheet's Orbit state container, starting from a default CreatePinState, and
 * exposes the token-verification and session use cases as public fields for code that drives the
 * sheet.
 */
package com.miverix.resources.view.create_pin

import app.auth.usecase.VerifyTokenUseCase
import app.loan3.GetTokenAndUserIdUseCase
import app.ui.RegistrationViewModel
import app.ui.pin.CreatePinEffect
import app.ui.pin.CreatePinState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/** The create-PIN sheet; app.ui.pin.createPin sends the PIN for the signed-in user. */
class CreatePinViewModel(
    @JvmField val verifyTokenUseCase: VerifyTokenUseCase,
    @JvmField val userSession: GetTokenAndUserIdUseCase,
) : RegistrationViewModel(), ContainerHost<CreatePinState, CreatePinEffect> {
    /**
     * Built with the view model and living as long as it does; the sheet's state is CreatePinState
     * and its one-off events are CreatePinEffect.
     */
    override val container = container<CreatePinState, CreatePinEffect>(CreatePinState())
}
