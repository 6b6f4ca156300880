/*
 * A password-change screen shown as a dismissible sheet fragment: it keeps a live checklist of
 * password rules as the user types and reacts to the view model's state stream. Typing in the
 * new-password field runs the text watcher, which updates the four requirement rows through
 * setRequirementState. The continue click goes to ChangePasswordContinueListener, and results come
 * back through viewModel.state. Each event from that stream drives field errors, error dialogs,
 * the loading spinner, a snackbar, or a success toast followed by dismissal. setupViews must
 * assign drawableOn and drawableOff before any text change, because setRequirementState reads
 * them.
 */
package app.changepassword.sheet

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.dialogs.ChangePasswordContinueListener
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textview.MaterialTextView
import com.miverix.cashpally.R
import com.miverix.dashboard.changes.password.ChangePassViewModel
import app.dialogs.TextDialogHelper
import app.ext.PasswordRequirement
import app.ext.attachUserInteractionCallback
import app.ext.clearErrors
import app.ext.passwordStrength
import app.ext.showFragmentToast
import app.ext.showSnackbar
import app.onboarding.ChangePasswordBinding
import app.onboarding.OkayDialogBinding
import app.ui.event.Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChangePasswordSheet : BaseHiltFragment<ChangePasswordBinding>() {

    lateinit var savedText:String
    /**
     * Scoped to this fragment by the viewModels delegate; only its state flow is read here.
     */
    val viewModel by viewModels<ChangePassViewModel>()

    /**
     * Assigned in setupViews; setRequirementState throws UninitializedPropertyAccessException if
     * it runs before then.
     */
    lateinit var drawableOn:Drawable
    lateinit var drawableOff:Drawable

    override fun createBinding(): ChangePasswordBinding {
        return ChangePasswordBinding.inflateBinding(LayoutInflater.from(context))
    }

    override fun getLayoutId(): Int = R.layout.sheet_change_password

    override fun setupViews() {
       // getDrawable returns a nullable Drawable, so the !! throws a NullPointerException during
       // setup if it comes back null.
       drawableOn = requireContext().getDrawable(R.drawable.ic_round_check_circle_small)!!
        drawableOff = requireContext().getDrawable(R.drawable.oval_shape)!!

        binding.matPassword.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Runs after every edit and recomputes the indicators from the full text. The length
            // row is checked on its own, so "abc" turns it off and "abcdefgh" turns it on,
            // whatever passwordStrength returns.
            override fun afterTextChanged(editable: Editable?) {
                val password = editable.toString()
                if(password.length >= 8) binding.passwordCharLength.setRequirementState(isMet = true)
                else binding.passwordCharLength.setRequirementState(isMet = false)
                    // In the Digits, SpecialChar and Uppercase branches, the matched rule is
                    // marked met and the other two rows take the flags carried in the result. For
                    // example, a Digits result with special = false and uppercase = true lights
                    // the number and capital rows and greys the special row.
                    when (val result = passwordStrength(password)) {
                        is PasswordRequirement.Digits -> {
                            binding.passwordNumber.setRequirementState(isMet = true)
                            binding.passwordSpecialChar.setRequirementState(isMet = result.special)
                            binding.passwordCapitalLetter.setRequirementState(isMet = result.uppercase)
                        }
                        is PasswordRequirement.Valid -> {
                            binding.passwordNumber.setRequirementState()
                            binding.passwordSpecialChar.setRequirementState()
                            binding.passwordCapitalLetter.setRequirementState()
                        }
                        is PasswordRequirement.SpecialChar -> {
                            binding.passwordSpecialChar.setRequirementState(isMet = true)
                            binding.passwordNumber.setRequirementState(isMet = result.digits)
                            binding.passwordCapitalLetter.setRequirementState(isMet = result.uppercase)
                        }
                        is PasswordRequirement.Uppercase ->{
                            binding.passwordCapitalLetter.setRequirementState(isMet = true)
                            binding.passwordNumber.setRequirementState(isMet = result.digits)
                            binding.passwordSpecialChar.setRequirementState(isMet = result.special)

                        }
                    }
            }

        })

        // Clears any error left on the new-password layout when the views are set up.
        binding.tilPassword.error = null

        // The listener receives both the fragment and the binding, so it can read the fields and
        // reach the view model.
        binding.btnContinue.setOnClickListener(ChangePasswordContinueListener(this, binding))
        // Closes the sheet without sending anything to the view model.
        binding.btnClear.setOnClickListener{
          dismiss()
        }

        val stateFlow = viewModel.state
        val lifecycleOwner = viewLifecycleOwner
        // The view lifecycle owner ties collection to the view, so the binding is not touched
        // after the view is destroyed. repeatOnLifecycle cancels collection when the fragment
        // stops and restarts it on STARTED.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                // collectLatest cancels handling of an older event when a newer one arrives. The
                // state lambda runs only when getContentIfNotHandled returns non-null.
                stateFlow.collectLatest{event ->
                    event.getContentIfNotHandled()?.let {state ->
                        clearErrors(listOf(binding.tilPassword, binding.tilOldPassword, binding.tilConfirmPassword))

                        // Field errors were cleared just above, so only the current issue is
                        // shown. Codes 1, 2 and 3 put an error on the old, new and confirm fields;
                        // 4, 5 and 6 open a modal dialog; any other value, or null, does nothing.
                        state.passwordIssue?.let {
                            when (it) {
                                1 -> binding.tilOldPassword.error = "This is required"
                                2 -> binding.tilPassword.error = "This is required"
                                3 -> binding.tilConfirmPassword.error = "This is required"
                                4 -> {
                                    // A new dialog and binding are built for each event. This
                                    // local binding shadows the fragment's binding inside this
                                    // branch.
                                    val customDialog = AlertDialog.Builder(requireContext()).create()
                                    val binding = OkayDialogBinding.inflateDialog(LayoutInflater.from(requireContext()))
                                    (binding.titleText as TextView).text = "Error"
                                    binding.contentText.text = "Your can't use your current password as new password"

                                    // The window background is made transparent so that only the
                                    // card view set below is visible.
                                    TextDialogHelper.configureTextDialog(binding.okayButton as TextView, "Okay", customDialog, false).setBackgroundDrawable(
                                        ColorDrawable(android.graphics.Color.TRANSPARENT)
                                    )
                                    customDialog.setView(binding.getCard())
                                    customDialog.attachUserInteractionCallback(requireActivity())
                                    (binding.okayButton as View).setOnClickListener(DialogCancelListener(customDialog))

                                    // Branches 4, 5 and 6 differ only in the message text and in
                                    // the click-listener class given to the okay button.
                                    customDialog.show()
                                }
                                5 -> {
                                    val customDialog = AlertDialog.Builder(requireContext()).create()
                                    val binding = OkayDialogBinding.inflateDialog(LayoutInflater.from(requireContext()))
                                    (binding.titleText as TextView).text = "Error"
                                    binding.contentText.text = "Your new password doesn't match"

                                    TextDialogHelper.configureTextDialog(binding.okayButton as TextView, "Okay", customDialog, false).setBackgroundDrawable(
                                        ColorDrawable(android.graphics.Color.TRANSPARENT)
                                    )
                                    customDialog.setView(binding.getCard())
                                    customDialog.attachUserInteractionCallback(requireActivity())
                                    (binding.okayButton as View).setOnClickListener(DialogDismissListener(customDialog))

                                    customDialog.show()
                                }
                                // Here the dialog binding has its own name, so the fragment's
                                // binding stays reachable in this branch.
                                6 -> {
                                    val customDialog = AlertDialog.Builder(requireContext()).create()
                                    val dialogBinding = OkayDialogBinding.inflateDialog(LayoutInflater.from(requireContext()))
                                    (dialogBinding.titleText as TextView).text = "Error"
                                    dialogBinding.contentText.text = "Password must contain at least one uppercase and lowercase letter, one number and special character"

                                    TextDialogHelper.configureTextDialog(dialogBinding.okayButton as TextView, "Okay", customDialog, false).setBackgroundDrawable(
                                        ColorDrawable(android.graphics.Color.TRANSPARENT)
                                    )
                                    customDialog.setView(dialogBinding.getCard())
                                    customDialog.attachUserInteractionCallback(requireActivity())
                                    (dialogBinding.okayButton as View).setOnClickListener(DialogCloseListener(customDialog))

                                    customDialog.show()
                                }
                            }
                        }

                        // Swaps the continue button for the spinner while loading; a null value
                        // leaves both views as they are.
                        state.loading?.also {
                            binding.btnContinue.isVisible = !it
                            binding.pinLoading.isVisible = it
                        }

                        // Error text from the state is shown as a snackbar anchored on the root
                        // view.
                        state.error?.let {
                            binding.root.showSnackbar(it)
                        }

                        // The toast is shown before dismiss(), which closes the sheet once the
                        // change succeeds.
                        state.success?.let {
                            showFragmentToast( message = "Password changed successfully")
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the on or off drawable in the start slot, index 0 of compoundDrawables, and tints it.
     * All rows share the same two Drawable instances, and each state always applies the same tint,
     * so the shared tint stays consistent across rows. Calling it with no argument shows the
     * requirement as unmet.
     */
    fun MaterialTextView.setRequirementState(isMet:Boolean = false){
        if (isMet){
            setCompoundDrawablesWithIntrinsicBounds(drawableOn,null,null,null)
            compoundDrawables[0].setTint(resources.getColor(R.color.special_blue))
        }else {
            setCompoundDrawablesWithIntrinsicBounds(drawableOff,null,null,null)
            compoundDrawables[0].setTint(resources.getColor(R.color.grey_300))
        }
    }

    /**
     * Intentionally empty; sheet state changes need no handling here.
     */
    override fun onSheetStateChanged(newState: Int) {
    }

    override val sheetState: Int get() = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the base class builds the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBttmSheetDialogTheme2)
    }


    companion object{
        const val ZERO_INDEX = 0
    }

}
