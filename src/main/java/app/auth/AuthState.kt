package app.auth

/** The phone sign-in screen's state: the verification session of the code that was sent. */
data class AuthState(val code: String = "")
