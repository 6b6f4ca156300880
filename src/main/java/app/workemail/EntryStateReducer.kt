/*
 * Copies the user id and token given at construction into the work email state, leaving every
 * other field unchanged.
 */
package app.workemail

import app.loan2.UserIdAndToken
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class EntryStateReducer(
    private val userIdAndToken: UserIdAndToken
) : (SimpleContext<WorkEmailState>) -> WorkEmailState {
    override operator fun invoke(scope: SimpleContext<WorkEmailState>): WorkEmailState =
        scope.state.copy(userIdAndToken = userIdAndToken)
}
