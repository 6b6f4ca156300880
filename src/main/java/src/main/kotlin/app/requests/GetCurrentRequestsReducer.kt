/*
 * Reducer that replaces the state's item list with the prebuilt headers and request rows and
 * leaves the other fields untouched.
 */
package app.requests

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class GetCurrentRequestsReducer(
    private val items: List<RequestListItem>
) : (SimpleContext<CurrentRequestState>) -> CurrentRequestState {
    override fun invoke(scope: SimpleContext<CurrentRequestState>): CurrentRequestState {
        val state = scope.state
        return state.copy(items = items)
    }
}
