/*
 * Small helpers that Android screens call directly: they toggle a view's enabled state and
 * visibility, read EditText text, set or clear TextInputLayout errors, show toasts and snackbars,
 * open a link, read the network country code, grade a password, and wrap a dialog's window
 * callback. No helper keeps state between calls; each works only on its arguments or receiver. The
 * dialog wrapper has an order rule. It captures whatever window callback is installed when it runs
 * and forwards to it, so it should run once the dialog has its window and final callback.
 */
@file:JvmName("UiExtensionsKt")

package app.ext

import android.view.SearchEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

fun disableView(view: View) {
    view.isEnabled = false
}

fun View.enableView() {
    isEnabled = true
}

fun textOf(text: android.widget.EditText): String {
    return text.text.toString()
}

fun textOfInput(text: com.google.android.material.textfield.TextInputEditText): String {
    return text.text.toString()
}

/**
 * Reads the ISO country of the network the device is registered on, through the telephony system
 * service, not the SIM's own country. requireContext throws when the fragment is not attached.
 */
fun androidx.fragment.app.Fragment.fragmentSimCountryCode(): String {
    val service = requireContext().getSystemService("phone")
    return (service as android.telephony.TelephonyManager).networkCountryIso
}

fun simCountryCode(context: android.content.Context): String {
    val service = context.getSystemService("phone")
    return (service as android.telephony.TelephonyManager).networkCountryIso
}

fun openLink(fragment: androidx.fragment.app.Fragment, link: String) {
    // Builds an ACTION_VIEW intent for the parsed URI and lets Android pick the handler.
    // startActivity throws ActivityNotFoundException when nothing can open it.
    fragment.requireActivity().startActivity(android.content.Intent("android.intent.action.VIEW").apply {
        data = android.net.Uri.parse(link)
    })
}

/**
 * Returns the first character class the password contains, checked in order: digits, then
 * uppercase letters, then the special set. The two flags record whether the other classes also
 * appear. "abc1!" gives Digits(false, true), "Abc!" gives Uppercase(false, true), and "abc"
 * matches none and returns Valid.INSTANCE.
 */
fun passwordStrength(password: String): PasswordRequirement {
    // Each pattern is a zero-width lookahead, so find() succeeds at position 0 when the class
    // occurs anywhere in the string. An empty password matches none of them.
    val hasDigits = Pattern.compile("(?=.*[0-9])")
    // minimum length pattern is compiled but never checked
    Pattern.compile(".{8,}")
    return if (hasDigits.matcher(password).find()) {
        val hasUppercase = Pattern.compile("(?=.*[A-Z])")
        val hasSpecialChar = Pattern.compile("(?=.*[~!@#\$%^&*()\\-_=+|\\[{\\]};:'\",<.>/?])")
        PasswordRequirement.Digits(hasUppercase.matcher(password).find(), hasSpecialChar.matcher(password).find())
    } else {
        val hasUppercase2 = Pattern.compile("(?=.*[A-Z])")
        if (hasUppercase2.matcher(password).find()) {
            val hasDigits2 = Pattern.compile("(?=.*[0-9])")
            val hasSpecialChar2 = Pattern.compile("(?=.*[~!@#\$%^&*()\\-_=+|\\[{\\]};:'\",<.>/?])")
            PasswordRequirement.Uppercase(hasDigits2.matcher(password).find(), hasSpecialChar2.matcher(password).find())
        } else {
            val hasSpecialChar3 = Pattern.compile("(?=.*[~!@#\$%^&*()\\-_=+|\\[{\\]};:'\",<.>/?])")
            // This branch is reached only when there are no digits and no uppercase letters, so
            // both flags passed to SpecialChar come out false.
            if (hasSpecialChar3.matcher(password).find()) {
                val hasUppercase3 = Pattern.compile("(?=.*[A-Z])")
                val hasDigits3 = Pattern.compile("(?=.*[0-9])")
                PasswordRequirement.SpecialChar(hasUppercase3.matcher(password).find(), hasDigits3.matcher(password).find())
            } else {
                PasswordRequirement.Valid.INSTANCE
            }
        }
    }
}

/**
 * Replaces the dialog window's callback with a wrapper that reports key, motion, trackball and
 * shortcut input to the activity's onUserInteraction, then forwards every call unchanged and
 * returns the original result. With no window nothing is installed. Calling it twice wraps the
 * wrapper, so each event notifies twice.
 */
fun android.app.Dialog.attachUserInteractionCallback(onUserInteraction: FragmentActivity) {
    val original = window
    original?.apply {
        // The old callback is read before the new one is assigned, so the wrapper forwards to the
        // previous callback and not to itself, which would recurse without end.
        val originalCallback = original.callback
        callback = object : android.view.Window.Callback {
            override fun dispatchGenericMotionEvent(event: android.view.MotionEvent): Boolean {
                onUserInteraction.onUserInteraction()
                return originalCallback.dispatchGenericMotionEvent(event)
            }

            override fun dispatchKeyEvent(event: android.view.KeyEvent): Boolean {
                onUserInteraction.onUserInteraction()
                return originalCallback.dispatchKeyEvent(event)
            }

            override fun dispatchKeyShortcutEvent(event: android.view.KeyEvent): Boolean {
                onUserInteraction.onUserInteraction()
                return originalCallback.dispatchKeyShortcutEvent(event)
            }

            // Accessibility population is forwarded without counting as user interaction, as are
            // all the window and menu callbacks below.
            override fun dispatchPopulateAccessibilityEvent(event: android.view.accessibility.AccessibilityEvent): Boolean {
                return originalCallback.dispatchPopulateAccessibilityEvent(event)
            }

            override fun dispatchTouchEvent(event: android.view.MotionEvent): Boolean {
                // Only ACTION_DOWN counts, so a drag notifies once per gesture instead of once per
                // move event.
                if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                    onUserInteraction.onUserInteraction()
                }
                return originalCallback.dispatchTouchEvent(event)
            }

            override fun dispatchTrackballEvent(event: android.view.MotionEvent): Boolean {
                onUserInteraction.onUserInteraction()
                return originalCallback.dispatchTrackballEvent(event)
            }

            override fun onActionModeFinished(mode: android.view.ActionMode) {
                originalCallback.onActionModeFinished(mode)
            }

            override fun onActionModeStarted(mode: android.view.ActionMode) {
                originalCallback.onActionModeStarted(mode)
            }

            override fun onAttachedToWindow() {
                originalCallback.onAttachedToWindow()
            }

            override fun onContentChanged() {
                originalCallback.onContentChanged()
            }

            override fun onCreatePanelMenu(featureId: Int, menu: android.view.Menu): Boolean {
                return originalCallback.onCreatePanelMenu(featureId, menu)
            }

            override fun onCreatePanelView(featureId: Int): View? {
                return originalCallback.onCreatePanelView(featureId)
            }

            override fun onDetachedFromWindow() {
                originalCallback.onDetachedFromWindow()
            }

            override fun onMenuItemSelected(featureId: Int, item: android.view.MenuItem): Boolean {
                return originalCallback.onMenuItemSelected(featureId, item)
            }

            override fun onMenuOpened(featureId: Int, menu: android.view.Menu): Boolean {
                return originalCallback.onMenuOpened(featureId, menu)
            }

            override fun onPanelClosed(featureId: Int, menu: android.view.Menu) {
                originalCallback.onPanelClosed(featureId, menu)
            }

            override fun onPreparePanel(featureId: Int, view: View?, menu: android.view.Menu): Boolean {
                return originalCallback.onPreparePanel(featureId, view, menu)
            }

            override fun onSearchRequested(): Boolean {
                return originalCallback.onSearchRequested()
            }

            override fun onSearchRequested(searchEvent: SearchEvent): Boolean {
                return originalCallback.onSearchRequested(searchEvent)
            }

            override fun onWindowAttributesChanged(attrs: android.view.WindowManager.LayoutParams) {
                originalCallback.onWindowAttributesChanged(attrs)
            }

            override fun onWindowFocusChanged(hasFocus: Boolean) {
                originalCallback.onWindowFocusChanged(hasFocus)
            }

            override fun onWindowStartingActionMode(callback: android.view.ActionMode.Callback): android.view.ActionMode? {
                return originalCallback.onWindowStartingActionMode(callback)
            }

            override fun onWindowStartingActionMode(callback: android.view.ActionMode.Callback, type: Int): android.view.ActionMode? {
                return originalCallback.onWindowStartingActionMode(callback, type)
            }
        }
    }
}

/**
 * Passing null to setError removes the error text; resetError and clearError behave identically.
 */
fun resetError(layout: TextInputLayout) {
    layout.setError(null)
}

fun clearError(layout: com.google.android.material.textfield.TextInputLayout) {
    layout.setError(null)
}

/**
 * An empty list leaves every layout untouched.
 */
fun clearErrors(layouts: List<TextInputLayout>) {
    for (layout in layouts) {
        layout.setError(null)
    }
}

/**
 * Uses a literal message rather than a string resource.
 */
fun setRequiredError(layout: TextInputLayout) {
    layout.setError("Required")
}

/**
 * GONE also removes the view from layout, unlike INVISIBLE; hideView matches gone and showView
 * matches visible.
 */
fun View.hideView() {
    visibility = android.view.View.GONE
}

fun View.showView() {
    visibility = android.view.View.VISIBLE
}

fun View.visible() {
    visibility = android.view.View.VISIBLE
}

fun View.gone() {
    visibility = android.view.View.GONE
}

/**
 * requireContext throws if the fragment is detached, so call this only while it is attached.
 */
fun androidx.fragment.app.Fragment.showFragmentToast(message: String) {
    android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show()
}

fun showToast(context: android.content.Context, message: String) {
    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
}

/**
 * Snackbar.make searches up from this view for a parent to attach the bar to.
 */
fun android.view.View.showSnackbar(msg: String) {
    Snackbar.make(this, msg, Snackbar.LENGTH_SHORT).show()
}
