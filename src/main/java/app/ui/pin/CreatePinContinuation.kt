/*
 * Creates a PIN for the signed-in user: reads the session's id and token, sends the PIN with a
 * Bearer token through verifyTokenUseCase while loading shows, then posts PinCreated or an alert
 * carrying the request's error.
 */
package app.ui.pin

import com.miverix.resources.view.create_pin.CreatePinViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import request.RequestCreatePin

suspend fun CreatePinViewModel.createPin(
    store: SimpleSyntax<CreatePinState, CreatePinEffect>,
    pin: String,
) {
    // Collects in viewModelScope and suspends until a value arrives
    val userIdAndToken = getSynchro(
        userSession
            .invoke()
    )
    val token = "Bearer " + userIdAndToken.token;
    // Loading starts only after the session is read, so it covers just the PIN request.
    store.reduce(ShowLoadingReducer)
    val result = getSynchro(
        verifyTokenUseCase.verifyToken(
            RequestCreatePin(
                userIdAndToken.userDetails.id,
                pin.toInt(),
                pin.toInt()
            ), token
        )
    )
    store.reduce(HideLoadingReducer)
    if (result.isSuccessful) {
        store.postSideEffect(CreatePinEffect.PinCreated.INSTANCE)
    } else {
        store.postSideEffect(CreatePinEffect.ShowAlert(result.error!!))
    }
}
