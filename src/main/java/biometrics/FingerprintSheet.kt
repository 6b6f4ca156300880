/*
 * Runs a bottom sheet that adds fingerprint login. It reads an email and password, and once the
 * view model reports the input validated, it asks for a fingerprint and encrypts the password with
 * an Android Keystore AES-GCM key. The ciphertext and IV then go back to the view model. The
 * continue listener starts the flow, and the state collector drives every later step: errors show
 * a snackbar, validation opens the prompt, success calls action(true) and dismisses the sheet, and
 * a missing field marks its input. Callers must assign action before the Added state can arrive.
 */
package biometrics

import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.view.LayoutInflater
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.miverix.cashpally.R
import com.miverix.login.biometrics.FingerprintViewModel
import crypto.keystore.CiphertextWrapper
import databinding.FingerprintSheetBinding
import app.ext.FormDefaults
import app.ext.showFragmentToast
import app.ext.textOfInput
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.dialogs.FingerprintCloseListener
import app.dialogs.FingerprintContinueListener

class FingerprintSheet : IdSheetFragment() {

    /**
     * Set by the caller before the sheet is shown; it is read only when the Added state arrives,
     * and an unset value throws UninitializedPropertyAccessException there.
     */
    lateinit var action: (Boolean) -> Unit
    private val viewModel : FingerprintViewModel by viewModels()
    /**
     * The cast holds because createBinding returns a FingerprintSheetBinding.
     */
    private val binding: FingerprintSheetBinding
        get() = requireBinding() as FingerprintSheetBinding
    companion object {
        const val DEFAULT_FLAG = 0

    }

    /**
     * Dismissal codes are ignored, so closing the sheet reports nothing back through action.
     */
    override fun onDismissed(code: Int) {}

    override fun sheetState(): Int {
        return 3

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because a DialogFragment applies it when the dialog is
        // built, which happens after this point.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBttmSheetDialogTheme)

    }

    override fun createBinding(): ViewBinding {
        // Inflating with no parent and attachToRoot false returns the layout's own root, which
        // FingerprintSheetBinding.bind then wraps.
        val layout = LayoutInflater.from(context).inflate(R.layout.sheet_add_fingerprint, null, false)
        return FingerprintSheetBinding.bind(layout)
    }

    override fun onViewCreated() {
        viewModel // made while the sheet is created: its saved state can only be set up then
        binding.btnClear.setOnClickListener(FingerprintCloseListener(this))
        binding.btnContinue.setOnClickListener(FingerprintContinueListener(binding, this))

        // Collection is tied to the view lifecycle and runs only while STARTED, so it stops when
        // the sheet is hidden and restarts on return without touching a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops the handling of an older state if a newer one arrives first;
                // every branch here finishes without suspending.
                viewModel.state.collectLatest { state ->
                    when (state) {
                        is FingerprintState.Error -> {
                            binding.loadingBar.visibility = View.GONE
                            binding.btnContinue.visibility = View.VISIBLE
                            showSnackbar(view = requireView(), message = state.errorMessage)
                        }
                        is FingerprintState.Validated -> {
                            binding.loadingBar.visibility = View.GONE
                            binding.btnContinue.visibility = View.VISIBLE
                            // Validation does not finish the flow: the prompt opens, and the sheet
                            // stays up until a later Added state.
                            authenticateWithFingerprint()

                        }
                        is FingerprintState.Added -> {
                            showFragmentToast( message = "Fingerprint login added successfully.")
                            // The callback runs before dismiss, while the fragment is still
                            // attached.
                            action(true)
                            dismiss()
                        }
                        is FingerprintState.Invalid -> {
                            // Only the email and password fields are marked, and an error once set
                            // is not cleared in this collector.
                            if (state.field == FingerprintState.Field.Email) {
                                binding.tilEmail.error = "Required"
                            } else if (state.field == FingerprintState.Field.Password)  {
                                binding.tilPassword.error = "Required"
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks that a fingerprint can be used, gets or creates the keystore key named by the
     * device's Android ID, and readies an encrypting cipher. It then shows a prompt whose success
     * callback encrypts the password.
     */
    fun authenticateWithFingerprint() {
        val context = requireContext()
        // 2. Check biometric capabilities
        val biometricManager: BiometricManager? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) context.getSystemService(BiometricManager::class.java) else null
        // FingerprintManagerCompat is used only below Android Q, where BiometricManager is
        // unavailable.
        val fingerManager: FingerprintManagerCompat?
        fingerManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            null
        } else {
            FingerprintManagerCompat.from(context)
        }


        val canAuthenticate: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The non-null assertion holds because biometricManager is set on exactly the same
            // version check.
            canAuthenticate = biometricManager!!.canAuthenticate()
        } else {
            // The pre-Q checks are mapped onto BiometricManager codes so one when can handle both
            // paths; for example, hardware with no enrolled finger yields
            // BIOMETRIC_ERROR_NONE_ENROLLED.
            canAuthenticate =
                if (!fingerManager!!.isHardwareDetected) {
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                } else if (!fingerManager.hasEnrolledFingerprints()) {
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                } else {
                    BiometricManager.BIOMETRIC_SUCCESS
                }
        }

        // Only BIOMETRIC_SUCCESS is handled; any other code returns without a prompt or message.
        when (canAuthenticate) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                // Handle case when fingerprint is available

                //Crypto objects are used to securely link device credentials such as
                //passwords and fingerprints with a successful authentication event.

                val androidId: String = FormDefaults.getAndroidId(this)
                // The transformation matches the key spec below: GCM block mode with no padding.
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val ks: KeyStore = KeyStore.getInstance("AndroidKeyStore")
                // AndroidKeyStore must be loaded, with a null parameter, before entries can be
                // read.
                ks.load(null)
                var secretKey: SecretKey
                // The key alias is the Android ID, and keystore keys take no password, hence null.
                var key: Key? = ks.getKey(androidId, null)
                if (key != null) {
                    // A key invalidated by a change in enrolled biometrics is removed and made again.
                    try {
                        // This trial init only detects an invalidated key; the real init comes
                        // after the key is settled.
                        cipher.init(Cipher.ENCRYPT_MODE, key)
                    } catch (e: KeyPermanentlyInvalidatedException) {
                        // Deleting the entry and nulling key sends control into the generation
                        // branch, so a new key replaces the invalid one.
                        ks.deleteEntry(androidId)
                        key = null
                    }
                }
                if (key == null) {
                    // The spec asks for a 256-bit AES key for encryption and decryption that needs
                    // user authentication, so the cipher works only after the prompt unlocks it
                    // through the CryptoObject.
                    val keyGenParams: KeyGenParameterSpec =
                        KeyGenParameterSpec.Builder(
                            androidId,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        )
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setKeySize(256)

                            //Condition specifies if a user must first authenticate to use the
                            //keys.
                            .setUserAuthenticationRequired(true)


                            .build()
                    val keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore"
                    )
                    keyGenerator.init(keyGenParams)
                    // generateKey also stores the key in AndroidKeyStore under the alias, so later
                    // calls find it through getKey.
                    secretKey = keyGenerator.generateKey()
                } else {
                    // AndroidKeyStore returns AES entries as SecretKey, which makes this cast
                    // hold.
                    secretKey = key as SecretKey
                }

                //The IV is generated by the cipher and read back from cipher.iv after encryption
                cipher.init(Cipher.ENCRYPT_MODE, secretKey)

                // 3. Set up biometric prompt
                var biometricPrompt = BiometricPrompt(
                    requireActivity(),
                    ContextCompat.getMainExecutor(requireActivity()),
                    object : BiometricPrompt.AuthenticationCallback() {
                        // Also called when the user cancels the prompt; the platform's own message
                        // is shown.
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            showSnackbar(
                                view = requireView(),
                                message = errString.toString()
                            )
                        }

                        // The cipher taken from the result is the one unlocked by this
                        // authentication; without a crypto object the callback returns and saves
                        // nothing.
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            val cipher =
                                result.cryptoObject?.cipher ?: return
                            // The password is encoded as UTF-8, and in GCM mode the output also
                            // carries the authentication tag.
                            val ciphertext = cipher.doFinal(
                                textOfInput(binding.matPassword).toByteArray(Charset.forName("UTF-8"))
                            )
                            // The IV is read only after doFinal; it is needed later to decrypt and
                            // is stored with the ciphertext.
                            val iv = cipher.iv
                            val wrapper = CiphertextWrapper(ciphertext, iv)

                            viewModel.saveEncryptedPassword(wrapper)
                        }

                        // Called for a finger that does not match; the prompt stays open for
                        // another try.
                        override fun onAuthenticationFailed() {
                            showSnackbar(view = requireView(), message = "Fingerprint authentication failed.")
                        }
                    })

                // 4. Configure prompt info
                val promptInfo = createPromptInfo()

                // Wrapping the cipher in a CryptoObject ties the key's authentication requirement
                // to this prompt.
                biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
            }
        }
    }


}
