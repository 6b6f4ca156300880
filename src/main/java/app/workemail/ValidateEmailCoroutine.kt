/*
 * Checks the entered email locally, with no network call, and posts either ConfirmEmail or
 * InvalidEmail.
 */
package app.workemail

import android.util.Patterns
import com.miverix.dashboard.work_email_activation.WorkEmailViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class ValidateEmailCoroutine(
    private val viewModel: WorkEmailViewModel,
    private val email: String
) {
    suspend operator fun invoke(store: SimpleSyntax<WorkEmailState, WorkEmailEffect>) {
        val isValid = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (isValid) {
            store.postSideEffect(WorkEmailEffect.ConfirmEmail)
        } else {
            store.postSideEffect(WorkEmailEffect.InvalidEmail)
        }
    }
}
