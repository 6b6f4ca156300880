/*
 * One listener class serves four log-in controls and chooses the action from the index it was
 * built with; any index other than 0, 1 or 2 falls through to fingerprint log-in. Fingerprint
 * log-in needs three things already on the device: the stored encrypted password with its IV, the
 * saved e-mail, and a secret key in the keystore. If any one is missing, FingerprintSheet opens
 * instead. Otherwise a GCM decrypt cipher is attached to a BiometricPrompt, and only the cipher
 * the prompt returns after success is used.
 */
package login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ext.FormDefaults
import biometrics.FingerprintSheet
import biometrics.storedCiphertext
import com.miverix.cashpally.R
import com.miverix.login.LoginFragment
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * The log-in screen's links and buttons: 0 e-mails support, 1 creates an account (the phone
 * screen), 2 resets the password, 3 logs in by fingerprint (or, with none added yet, offers to add
 * it).
 */
class LoginClickListener(private val fragment: LoginFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> contactSupport()
            // This opens the phone screen by deep link, not by an action id.
            1 -> fragment.findNavController().navigate(Uri.parse("cashpally://phoneFragment"))
            2 -> fragment.findNavController().navigate(R.id.action_login_fragment_to_forgotPasswordFragment)
            else -> loginByFingerprint()
        }
    }

    private fun contactSupport() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@helpdesk.example"))
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            fragment.showSnackbar("Ops, you don't have an email app, reach us on our website.")
        }
    }

    private fun addFingerprint() {
        FingerprintSheet().apply {
            // Only a false result from the sheet opens the new-device dialog; a true result does
            // nothing more here.
            action = { if (it.not()) LoginFragment.showNewDeviceDialog(fragment) }
        }.show(fragment.childFragmentManager, "FingerprintSheet")
    }

    /**
     * Decrypts the password the fingerprint stored (AES/GCM, the key under the device's Android ID)
     * through the prompt, then logs in with it and the saved e-mail.
     */
    private fun loginByFingerprint() {
        val wrapper = storedCiphertext(fragment.sessionToken)
        val email = fragment.userDetails?.email
        val androidId = FormDefaults.getAndroidId(fragment)
        // The safe cast yields null both when no key exists under that id and when the entry is
        // not a SecretKey, and both lead to addFingerprint.
        val key = fragment.keyStoreHelper.keyStore.getKey(androidId, null) as? SecretKey
        if (wrapper == null || email == null || key == null) {
            addFingerprint()
            return
        }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit tag length and the stored IV must match what was used for encryption, or the
        // final decrypt fails.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, wrapper.initializationVector))
        val prompt = BiometricPrompt(
            fragment,
            ContextCompat.getMainExecutor(fragment.requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // A success without a crypto object ends here without logging in and without a
                    // message.
                    val unlocked = result.cryptoObject?.cipher ?: return
                    // doFinal also checks the GCM tag, and it throws if the ciphertext does not
                    // match the key and IV.
                    val password = String(unlocked.doFinal(wrapper.ciphertext), Charsets.UTF_8)
                    fragment.requireViewModel().login(email, password, androidId)
                }

                // Unrecoverable errors, including a tap on the Cancel button, show the system's
                // error text.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    fragment.showSnackbar(errString.toString())
                }

                // A single unrecognised finger only shows this message; the prompt stays open for
                // another try.
                override fun onAuthenticationFailed() {
                    fragment.showSnackbar("Fingerprint authentication failed.")
                }
            })
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Fingerprint log-in")
            .setSubtitle("Touch the fingerprint sensor")
            .setNegativeButtonText("Cancel")
            .build()
        prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }
}
