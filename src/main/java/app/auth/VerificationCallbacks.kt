/*
 * Maps each phone-verification callback to a PhoneAuth.AuthResponse with one field set: the
 * verification id, the credential, or an error text. The error text falls back to a fixed message
 * when the exception has none.
 */
package app.auth

import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Hands the outcome of a phone verification to the sign-in that is waiting for it, once. */
class VerificationCallbacks(
    @Suppress("unused") private val phoneAuth: PhoneAuth,
    private val cont: CancellableContinuation<PhoneAuth.AuthResponse>
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) =
        answer(PhoneAuth.AuthResponse(verificationId = verificationId))

    override fun onVerificationCompleted(credential: PhoneAuthCredential) =
        answer(PhoneAuth.AuthResponse(credential = credential))

    override fun onVerificationFailed(exception: FirebaseException) =
        answer(PhoneAuth.AuthResponse(error = exception.message ?: "Unable to verify your phone number."))

    /**
     * More than one callback can fire, for example onCodeSent and then onVerificationCompleted.
     * The isActive check drops every answer after the first, and any answer after cancellation,
     * because resuming a resumed continuation throws.
     */
    private fun answer(response: PhoneAuth.AuthResponse) {
        if (cont.isActive) cont.resume(response)
    }
}
