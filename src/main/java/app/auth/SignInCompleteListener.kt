/*
 * Resumes the waiting continuation with task.isSuccessful, so a failed sign-in arrives as false
 * while any exception stays on the task.
 */
package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Tells the waiting sign-in whether Firebase accepted the credential. */
class SignInCompleteListener(private val cont: Continuation<Boolean>) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) = cont.resume(task.isSuccessful)
}
