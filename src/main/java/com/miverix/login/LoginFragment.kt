/*
 * Runs the login screen: it routes button taps to shared click listeners, clears field errors as
 * the user types, and reacts to the view model's state stream. The view model's state is collected
 * only while the view is at least STARTED. Validation errors mark the email or password field. A
 * new-device event opens a dialog. A successful login stores the user details and session token,
 * fills in the email and shows the fingerprint button only if the device can authenticate. The
 * view binding must already exist when useViews runs, because every step there reads it.
 */
package com.miverix.login

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import biometrics.FingerprintSheet
import com.miverix.domain.responseentities.auth.ResponseRegister
import databinding.FragmentLoginBinding
import app.dialogs.LoginContinueListener
import app.dialogs.TextDialogHelper
import app.ext.attachUserInteractionCallback
import app.ext.clearError
import app.ext.setRequiredError
import crypto.keystore.CipherWrapper
import crypto.keystore.KeyStoreManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import login.BaseLoginFragment
import login.LoginClickListener
import login.LoginEvent
import login.LoginEvent.FieldError
import login.OkayClickListener
import app.onboarding.OkayDialogBinding
import app.sheet.LoadingSheet

class LoginFragment : BaseLoginFragment() {

    /**
     * The view model is created lazily on the first read of value and is scoped to this fragment.
     */
    private val viewModelDelegate = viewModels<LoginViewModel>()

    val keyStoreHelper = KeyStoreManager()


    private val rsaCipher = CipherWrapper("RSA/ECB/PKCS1Padding")
    
    /**
     * Registering for activity results in a field initializer meets the rule that registration
     * happens before the fragment is created.
     */
    private val registerForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
        }


    /**
     * Both fields stay null until a LoginSuccess state arrives.
     */
    var userDetails: ResponseRegister.UserDetails? = null
    var sessionToken: String? = null
    private var biometricPrompt: BiometricPrompt? = null


    /**
     * Repeated calls return the same instance from the delegate.
     */
    fun requireViewModel(): LoginViewModel {
        return viewModelDelegate.value
    }
    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    override fun closeScreen() {
        requireActivity().finish()
    }

    override fun useViews() {

        loadingSheet = LoadingSheet()

        // The action receives a boolean, and a false value opens the new-device dialog.
        FingerprintSheet().apply {
            action = {
                if (it.not()) showNewDeviceDialog(this@LoginFragment)
            }
        }

        binding.apply {
            // The integer tells the shared LoginClickListener which of the four buttons was tapped
            // (0 to 3).
            btnContact.setOnClickListener(LoginClickListener(this@LoginFragment, 0))
            btnContinue.setOnClickListener(LoginContinueListener(this@LoginFragment,this))
            btnCreateAccount.setOnClickListener(LoginClickListener(this@LoginFragment, 1))
            btnResetPassword.setOnClickListener(LoginClickListener(this@LoginFragment, 2))

            matEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(c: CharSequence?, start: Int, count: Int, after: Int) {}
                // The passed text is the field's live Editable, so its length can change before
                // the delayed check runs. Example: the user types "abc" and pauses, and after 2000
                // ms the length is still 3, so the error is cleared. If "abcd" is typed within the
                // pause, the earlier check sees 4 against 3 and does nothing.
                override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) {
                    clearError(tilEmail)
                    val stoppedTypingTimeMillis = 2000L
                    // The !! operator throws if the text is null.
                    val textLength = c!!.length
                    // Clears the error again once typing has paused, if at least 3 characters were entered
                    Handler(Looper.getMainLooper()).postDelayed( {
                        if (textLength == c.length && c.length >= 3) clearError(tilEmail)
                    }, stoppedTypingTimeMillis)
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            matPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(c: CharSequence?, start: Int, count: Int, after: Int) {}
                // Works the same way as the email watcher: clear at once, then re-check after a
                // 2000 ms pause with at least 3 characters.
                override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) {
                    clearError(tilPassword)
                    val stoppedTypingTimeMillis = 2000L
                    val textLength = c!!.length
                    // Clears the error again once typing has paused, if at least 3 characters were entered
                    Handler(Looper.getMainLooper()).postDelayed( {
                        if (textLength == c.length && c.length >= 3) clearError(tilPassword)
                    }, stoppedTypingTimeMillis)                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // Code 3 marks the fingerprint button.
            btnFingerprint.setOnClickListener(LoginClickListener(this@LoginFragment, 3))
        }

        requireViewModel().apply {
            val lifecycleOwner = viewLifecycleOwner
            // Collection is bound to viewLifecycleOwner and stops when the view is destroyed. It
            // is cancelled on STOP and restarted on START, and collectLatest drops the handling of
            // a state once a newer one arrives.
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    state.collectLatest { state ->
                        when (state) {
                            is LoginEvent.ValidationError -> {
                                // Any other FieldError value leaves both fields unchanged.
                                if (state.error == FieldError.Email) {
                                    setRequiredError(binding.tilEmail)
                                } else if (state.error == FieldError.Password) {
                                    setRequiredError(binding.tilPassword)
                                }
                            }
                            is LoginEvent.NewDevice -> showNewDeviceDialog(this@LoginFragment)
                            is LoginEvent.LoginSuccess -> {
                                val userDetails = state.userDetails
                                println("UUUU: $userDetails")
                               // A value of 0 means fingerprint login is possible. On API 29 and
                               // above, BiometricManager reports success as 0. Below that, the
                               // fingerprint checks map to BiometricPrompt error codes, or to 0
                               // when hardware exists and a fingerprint is enrolled.
                               val canRequest = when {
                                   // Android 10 (API 29) and above
                                   Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                                       val biometricManager = requireContext().getSystemService(BiometricManager::class.java)
                                       biometricManager!!.canAuthenticate()
                                   }
                                   // Below API 29
                                   else -> {
                                       val fingerprintManager = FingerprintManagerCompat.from(requireContext())
                                       if (!fingerprintManager.isHardwareDetected()) {
                                           BiometricPrompt.ERROR_HW_NOT_PRESENT
                                       } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                                           BiometricPrompt.ERROR_NO_BIOMETRICS
                                       } else {
                                           // Fingerprint support is ready
                                           0
                                       }
                                   }
                               }

                                // Both conditions must hold. INVISIBLE hides the views but keeps
                                // their layout space.
                                if (canRequest == 0 && userDetails != null)
                                {
                                   binding.fingerprintLabel.visibility = View.VISIBLE
                                   binding.btnFingerprint.visibility = View.VISIBLE
                                }
                                else
                                {
                                   binding.fingerprintLabel.visibility = View.INVISIBLE
                                   binding.btnFingerprint.visibility = View.INVISIBLE
                                }

                                // The qualifier is needed because the local userDetails shadows
                                // the property.
                                this@LoginFragment.userDetails = userDetails
                                sessionToken = state.sessionToken
                                // This triggers the email watcher, so any email error is cleared.
                                // If userDetails is null, the field is set empty.
                                binding.matEmail.setText(userDetails?.email)
                            }
                            // Idle changes nothing on screen.
                            LoginEvent.Idle -> {}
                        }
                    }
                }
            }
        }
    }


    companion object {
        const val defaultState = 0

        /**
         * Builds the dialog with create() and attaches the custom view before show(). It reads the
         * fragment's context and activity, so it must be called while the fragment is attached.
         */
        fun showNewDeviceDialog(fragment: LoginFragment) {
            val dialog = AlertDialog.Builder(fragment.requireContext()).create()
            val binding = OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()))
            (binding.titleText as android.widget.TextView).text = "New Device"
            binding.contentText.text = "Seems you've logged in from a new device. Please verify it"
            // The transparent background is set on the object returned by configureTextDialog.
            TextDialogHelper.configureTextDialog(binding.okayButton as android.widget.TextView, "Okay", dialog, true).setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            dialog.setView(binding.root)
            dialog.attachUserInteractionCallback(fragment.requireActivity())
            (binding.okayButton as android.widget.TextView).setOnClickListener(OkayClickListener(dialog,fragment))

            dialog.show()
        }
    }

    /**
     * The base class gets the same view model instance that this fragment collects from.
     */
    override fun getViewModel() = requireViewModel()

    /**
     * attachToRoot is false because the fragment attaches the returned view to the container
     * itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLoginBinding.inflate(inflater, container, false)

}
