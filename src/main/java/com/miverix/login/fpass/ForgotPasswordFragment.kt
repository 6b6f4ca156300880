/*
 * Shows the reset-password screen, attaches the continue-button listener and renders the view
 * model's state while the view is started. InvalidEmail puts an error on the email field, Pending
 * changes nothing, and Sent pops back to the previous screen.
 */
package com.miverix.login.fpass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import databinding.ResetPasswordBinding
import forgotpass.ForgotPasswordBaseFragment
import forgotpass.ForgotPasswordEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.sheet.LoadingSheet
import app.dialogs.ForgotPasswordContinueListener

class ForgotPasswordFragment : ForgotPasswordBaseFragment() {
    companion object {
        const val initialFlag = 0
    }


    /**
     * The view model is scoped to this fragment, so it survives configuration changes.
     */
    override val viewModel by viewModels<ForgotPasswordViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ResetPasswordBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        loadingSheet = LoadingSheet()
        // The cast holds because createBinding always inflates a ResetPasswordBinding.
        val resetPassword = binding as ResetPasswordBinding

        resetPassword.btnContinue.setOnClickListener(ForgotPasswordContinueListener(this, resetPassword))

        val state = viewModel.state
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns. On
            // restart the StateFlow replays its current value, so a Sent state navigates up again.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collectLatest {
                    when (it) {
                        ForgotPasswordEvent.InvalidEmail ->
                            (binding as ResetPasswordBinding).tilEmail.error = "Invalid email address"

                        ForgotPasswordEvent.Pending -> {}

                        ForgotPasswordEvent.Sent -> findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
