/*
 * Shows a four-field PIN screen and a success dialog that leads on to login. useViews focuses the
 * first field, raises the soft keyboard and gives each field a PinDigitWatcher that knows its
 * index and the whole field list. It then collects the view model's uiState while the view is at
 * least STARTED. On each UiState.Idle it builds a dialog whose Okay button asks the view model to
 * navigate to login and then closes the dialog. Both codeFields and useViews read binding, so they
 * only work once createBinding has run.
 */
package com.miverix.login.pin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputEditText
import com.miverix.cashpally.R
import databinding.PinVerifyBinding
import app.onboarding.OkayDialogBinding
import app.dialogs.TextDialogHelper
import app.ext.attachUserInteractionCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.sheet.LoadingSheet
import app.login.pin.HiltBaseFragment
import app.login.pin.PinDigitWatcher
import app.login.pin.UiState

class PinVerifyFragment:HiltBaseFragment<PinVerifyBinding>() {

    /**
     * The viewModels() delegate creates the view model on the first getViewModel call and returns
     * that same instance after that.
     */
    val viewModelLazy: Lazy<PinVerifyViewModel> = viewModels<PinVerifyViewModel>()
    /**
     * Built anew on each access, so binding is only read when useViews asks for the fields. The list
     * order sets the index each watcher receives.
     */
    val codeFields: Lazy<List<TextInputEditText>> get() = lazy {
        listOf(binding.code1,
            binding.code2,
            binding.code3,
               binding.code4)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PinVerifyBinding {

        // attachToParent is false because the fragment host adds the returned root view to the
        // container itself.
        return PinVerifyBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): PinVerifyViewModel = viewModelLazy.value
    override fun useViews() {
        loadingSheet = LoadingSheet()
        binding.code1.requestFocus()
        // The field is focused before showSoftInput so the implicit keyboard request has a focused
        // view to type into.
        val imm = binding.code1.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.code1, InputMethodManager.SHOW_IMPLICIT)
        binding.code1.requestFocus()
        // every digit field gets its own watcher that knows its position among the fields
        val fields = codeFields.value
        fields.forEachIndexed { index, field ->
            field.addTextChangedListener(PinDigitWatcher(field, index, fields, this))
        }
        val uiState = getViewModel().uiState
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again from
            // scratch on each return to STARTED.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collectLatest {
                    // Only the Idle state brings up the success dialog, and any other state is
                    // ignored here.
                    if (it is UiState.Idle) {
                        val dialog = AlertDialog.Builder(requireContext()).create()
                        val dialogBinding = OkayDialogBinding.inflateDialog(LayoutInflater.from(requireContext()))
                        (dialogBinding.titleText as android.widget.TextView).text = "Proceed"
                        dialogBinding.contentText.text = "Phone verified successfully proceed to login"
                        // The helper puts "Okay" on the button for this dialog, and the object it
                        // returns gets a transparent background.
                        TextDialogHelper.configureTextDialog(dialogBinding.okayButton as android.widget.TextView, "Okay", dialog, true)
                            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setView(dialogBinding.root)
                        dialog.attachUserInteractionCallback(requireActivity())
                        (dialogBinding.okayButton as android.widget.TextView).setOnClickListener {
                            // The view model does the navigation, so the fragment only passes the
                            // action id before dismissing the dialog.
                            getViewModel().navigateTo(R.id.action_enterPinFragment_to_login_fragment)
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

}
