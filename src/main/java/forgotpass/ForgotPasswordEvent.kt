/*
 * Three singleton states without data, so a when over them can be exhaustive and matches by
 * identity.
 */
package forgotpass

/** The forgot-password screen: waiting for input, an address it refuses, or the reset link sent. */
sealed class ForgotPasswordEvent {
    object Pending : ForgotPasswordEvent()

    object InvalidEmail : ForgotPasswordEvent()

    object Sent : ForgotPasswordEvent()
}
