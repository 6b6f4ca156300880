/*
 * Runs the work-email sheet by turning button taps into view-model intents, and the view model's
 * side effects into view changes and dialogs. An entry intent started in setupViews loads the
 * user's id and token. Verify, Resend and the confirm dialog read these from the current state, so
 * they do nothing until the id and token are loaded; Send starts its address check regardless. The
 * address typed at Send is kept in a field, so confirming, sending and resending all use it.
 */
package app.workemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.dialogs.WorkEmailCloseListener
import app.ext.clearError
import app.ext.showFragmentToast
import app.ext.textOfInput
import app.onboarding.SheetWorkEmailBinding
import app.sheet.LoadingSheet
import com.miverix.cashpally.R
import com.miverix.dashboard.work_email_activation.WorkEmailViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Sheet that verifies the user's work e-mail: the address is checked and confirmed, a 6 digit code
 * is sent to it, and the code the user types is verified; the code can be sent again.
 */
class WorkEmailAuthFragment : HiltSheetFragment<SheetWorkEmailBinding>() {

    /** The caller sets this; it gets true once the code was accepted, before the sheet closes. */
    lateinit var dismissed: (Boolean) -> Unit

    private val viewModel: WorkEmailViewModel by viewModels()

    /**
     * Set only when Send is tapped, after trimming. The confirm dialog and Resend reuse it, so
     * they go to the address last checked even if the field was edited since.
     */
    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.CustomBttmSheetDialogTheme)
    }

    override fun getLayoutId(): Int = 3

    override fun onSheetStateChanged(newState: Int) {}

    override fun createBinding(): SheetWorkEmailBinding = SheetWorkEmailBinding.inflate(LayoutInflater.from(context))

    override fun setupViews() {
        loadingSheet = LoadingSheet(null, 1)
        viewModel.intent { WorkEmailEntryCoroutine(viewModel)(this) }
        viewModel.observe(viewLifecycleOwner, state = { }, sideEffect = ::useEffect)
        binding.btnClose.setOnClickListener(WorkEmailCloseListener(this))
        binding.btnSend.setOnClickListener {
            clearError(binding.tilWorkEmail)
            email = textOfInput(binding.matWorkEmail).trim()
            viewModel.intent { ValidateEmailCoroutine(viewModel, email)(this) }
        }
        binding.btnVerify.setOnClickListener {
            val user = viewModel.container.stateFlow.value.userIdAndToken ?: return@setOnClickListener
            val code = textOfInput(binding.matCode).trim()
            // The code is passed on as typed after trimming; the sheet itself checks neither its
            // length nor its digits.
            viewModel.intent { VerifyCodeCoroutine(viewModel, user, code)(this) }
        }
        binding.btnResend.setOnClickListener {
            val user = viewModel.container.stateFlow.value.userIdAndToken ?: return@setOnClickListener
            viewModel.intent { ResendCodeCoroutine(viewModel, user, email)(this) }
        }
    }

    private fun useEffect(effect: WorkEmailEffect) {
        when (effect) {
            is WorkEmailEffect.SetLoading -> showLoadingSheet(effect.isLoading)
            is WorkEmailEffect.ShowToast -> showFragmentToast(effect.message)
            is WorkEmailEffect.ShowAlert -> AlertDialog.Builder(requireContext())
                .setTitle("Error").setMessage(effect.message).setPositiveButton("Okay", null).show()
            // Set on the input layout; the Send button clears it before each new check.
            WorkEmailEffect.InvalidEmail -> binding.tilWorkEmail.error = "Enter a valid work email"
            // The address is sent only once the user confirms it.
            WorkEmailEffect.ConfirmEmail -> AlertDialog.Builder(requireContext())
                .setTitle("Confirm email")
                .setMessage("Send a verification code to $email?")
                .setPositiveButton("Yes") { _, _ -> sendCode() }
                .setNegativeButton("No", null)
                .show()
            WorkEmailEffect.CodeSent -> binding.layCode.visibility = View.VISIBLE
            WorkEmailEffect.Dismiss -> {
                // The caller's callback runs before dismiss. Because it is lateinit, this throws
                // if the caller never set it.
                dismissed(true)
                dismiss()
            }
        }
    }

    private fun sendCode() {
        // Reads the state again when Yes is tapped, so the id and token must be loaded by then;
        // otherwise no code is sent.
        val user = viewModel.container.stateFlow.value.userIdAndToken ?: return
        viewModel.intent { SendCodeCoroutine(viewModel, user, email)(this) }
    }

    companion object {
        @JvmField
        val DEFAULT_KEY = 0
    }
}
