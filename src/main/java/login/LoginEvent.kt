/*
 * Idle and NewDevice are singletons without data. ValidationError says which of the two fields
 * failed, and LoginSuccess carries the user details and session token, either of which may be
 * null.
 */
package login

import com.miverix.domain.responseentities.auth.ResponseRegister

/** What the login screen shows next: a field left empty, a device to verify, or the user signed in. */
sealed class LoginEvent {
    object Idle : LoginEvent()

    data class ValidationError(val error: FieldError) : LoginEvent()

    object NewDevice : LoginEvent()

    data class LoginSuccess(val userDetails: ResponseRegister.UserDetails?, val sessionToken: String?) : LoginEvent()

    enum class FieldError { Email, Password }
}
