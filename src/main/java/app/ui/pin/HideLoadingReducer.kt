/*
 * Reducer that turns loading off by building a fresh CreatePinState(false), ignoring the current
 * state.
 */
package app.ui.pin

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal val HideLoadingReducer: SimpleContext<CreatePinState>.() -> CreatePinState = {
    CreatePinState(false)
}
