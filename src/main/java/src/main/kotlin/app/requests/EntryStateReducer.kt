/*
 * Reducer that puts the UserIdAndToken obtained at entry into the current state and leaves every
 * other field, including the item list, as it was.
 */
package app.requests

import app.loan2.UserIdAndToken
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class EntryStateReducer(
    private val userIdAndToken: UserIdAndToken
): (SimpleContext<CurrentRequestState>) -> CurrentRequestState {
    override fun invoke(scope: SimpleContext<CurrentRequestState>): CurrentRequestState {
        val state = scope.state
        return state.copy(
            userIdAndToken = userIdAndToken,
            items = state.items
        )
    }
}
