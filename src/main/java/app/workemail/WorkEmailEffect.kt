/*
 * Effects the work-email sheet handles once each: loading on or off, a toast or alert text, and
 * the steps from checking an address through sending and accepting its code.
 */
package app.workemail

/** One-shot events of the work-email sheet. */
sealed class WorkEmailEffect {
    data class SetLoading(val isLoading: Boolean) : WorkEmailEffect()

    data class ShowToast(val message: String) : WorkEmailEffect()

    data class ShowAlert(val message: String) : WorkEmailEffect()

    /** The address passed the format check; the sheet asks to confirm it. */
    object ConfirmEmail : WorkEmailEffect()

    object InvalidEmail : WorkEmailEffect()

    /** A code went to the address; the sheet shows the code entry. */
    object CodeSent : WorkEmailEffect()

    /** The code was accepted. */
    object Dismiss : WorkEmailEffect()
}
