package app.requests

import app.mvi.ReducerScope

internal class GetCurrentRequestsReducer(
    private val items: List<RequestListItem>
) : (ReducerScope) -> CurrentRequestState {
    override fun invoke(scope: ReducerScope): CurrentRequestState {
        val state = scope.state
        // Replaces the whole list instead of merging with the old items.
        return state.copy(items = items)
    }
}
