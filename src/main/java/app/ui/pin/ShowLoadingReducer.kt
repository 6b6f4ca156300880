/*
 * Reducer that turns loading on by building a fresh CreatePinState(true), ignoring the current
 * state.
 */
package app.ui.pin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal val ShowLoadingReducer: SimpleContext<CreatePinState>.() -> CreatePinState = {
    CreatePinState(true)
}
