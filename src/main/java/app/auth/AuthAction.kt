/*
 * ShowError and ShowCountdown carry the text to show, while the three objects are data-free
 * singletons.
 */
package app.auth

/** What the phone sign-in asks its screen to show. */
sealed class AuthAction {
    object ShowProgress : AuthAction()
    object HideProgress : AuthAction()
    data class ShowError(val message: String) : AuthAction()
    data class ShowCountdown(val text: String) : AuthAction()
    object ResetCountdown : AuthAction()
}
