package app.requests

import app.loan2.UserIdAndToken
import app.mvi.ReducerScope

internal class EntryStateReducer(
    private val userIdAndToken: UserIdAndToken
): (ReducerScope) -> CurrentRequestState {
    override fun invoke(scope: ReducerScope): CurrentRequestState {
        val state = scope.state
        // Only the user and token change. Items are passed through as they are.
        return state.copy(
            userIdAndToken = userIdAndToken,
            items = state.items
        )
    }
}
