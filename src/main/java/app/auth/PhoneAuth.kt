/*
 * Runs Firebase phone-number sign-in for a registration screen through an Orbit MVI container,
 * sending progress, errors and countdown text to the UI only as side effects. verifyPhone starts
 * verification and suspends until VerificationCallbacks resumes it with an AuthResponse. A
 * returned verification id starts the 30-second countdown and is stored in state. A returned
 * credential goes straight to signInWithPhoneAuthCredential. setCode builds a credential from a
 * typed code and a verification id and takes the same sign-in path, and subclasses decide what
 * happens on success through onSignInSuccess.
 */
package app.auth

import android.app.Activity
import android.os.CountDownTimer
import app.auth.AuthAction.HideProgress
import app.auth.AuthAction.ResetCountdown
import app.auth.AuthAction.ShowCountdown
import app.auth.AuthAction.ShowError
import app.auth.AuthAction.ShowProgress
import app.ui.RegistrationViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine

abstract class PhoneAuth : RegistrationViewModel(),
    ContainerHost<AuthState, AuthAction> {
    abstract fun onSignInSuccess()

    private val auth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Ticks once a second for 30 seconds and shows whole seconds left, padding below ten: 9500 ms
     * gives 9 and "00:09", and 12000 ms gives "00:12". onFinish posts ResetCountdown before
     * "00:00".
     */
    val countdownTimer: CountDownTimer = object : CountDownTimer(30_000, 1000) {
        override fun onFinish() {
            pushCountdown("00:00", true)
            countdownTimer.cancel()
        }

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            if (seconds < 10) {
                pushCountdown("00:0$seconds")
            } else {
                pushCountdown("00:$seconds")
            }
        }
    }

    override val container = container<AuthState, AuthAction>(AuthState())

    fun setCode(code: String, verificationId: String) {
        intent {
            if (code.isNotEmpty() && verificationId.isNotEmpty()) {
                try {
                    // Any exception thrown while building the credential is reported as a wrong
                    // code. A failed sign-in is reported separately by
                    // signInWithPhoneAuthCredential.
                    val credential = PhoneAuthProvider.getCredential(verificationId, code)
                    signInWithPhoneAuthCredential(credential)
                } catch (e: Exception) {
                    postSideEffect(ShowError("You entered a wrong otp code"))
                }
            } else {
                postSideEffect(ShowError("You did not enter an otp code"))
            }
        }

    }


    fun verifyPhone(phoneNumber: String, activity: Activity, userId: String) {
        intent {
            postSideEffect(ShowProgress)
            val authResponse = withContext(Dispatchers.Default) {
                // Suspends until VerificationCallbacks resumes cont. The response's fields are
                // checked independently below, so a single response could trigger more than one
                // branch.
                suspendCancellableCoroutine<AuthResponse> { cont ->
                    val callbacks = VerificationCallbacks(this@PhoneAuth, cont)
                    val options = PhoneAuthOptions.newBuilder(auth)
                        .setPhoneNumber(phoneNumber)       // Phone number to verify
                        .setTimeout(30L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(activity)             // Activity (for callback binding)
                        .setCallbacks(callbacks)           // OnVerificationStateChangedCallbacks
                        .build()
                    PhoneAuthProvider.verifyPhoneNumber(options)
                }
            }
            postSideEffect(HideProgress)
            authResponse.error?.let {
                postSideEffect(ShowError(it))
            }
            authResponse.verificationId?.let {
                // Restarts the countdown each time a verification id arrives. state.copy(it)
                // passes the id as AuthState's first constructor parameter.
                countdownTimer.start()
                reduce {
                    state.copy(it)
                }
            }
            authResponse.credential?.let {
                signInWithPhoneAuthCredential(it)
            }
        }
    }


    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        intent {
            // Stops the countdown so no more ticks are posted once sign-in begins.
            countdownTimer.cancel()
            postSideEffect(ShowProgress)
            // suspendCoroutine is not cancellable, so this waits until SignInCompleteListener
            // resumes cont with a Boolean.
            val didSucceed = suspendCoroutine<Boolean> { cont ->
                auth.signInWithCredential(credential)
                    .addOnCompleteListener(SignInCompleteListener(cont))
            }
            postSideEffect(HideProgress)
            if (didSucceed) {
                onSignInSuccess()
            } else {
                postSideEffect(ShowError("Unable to authenticate you. Please try again."))
            }
        }
    }


    /**
     * Every field defaults to null. verifyPhone acts on each non-null field in order: error, then
     * verificationId, then credential.
     */
    data class AuthResponse(
        val error: String? = null,
        val verificationId: String? = null,
        val credential: PhoneAuthCredential? = null,
    )

    /**
     * Each call runs as its own intent, which turns the timer's callbacks into container side
     * effects.
     */
    private fun pushCountdown(seconds: String, reset: Boolean = false) {
        intent {
            if (reset) postSideEffect(ResetCountdown)
            postSideEffect(ShowCountdown(seconds))
        }
    }
}
