/*
 * Drives a PIN sheet's UI from a StateFlow of verification states while its lifecycle owner is at
 * least STARTED. repeatOnLifecycle starts a fresh StartedCollector each time the owner reaches
 * STARTED and cancels it when the owner drops below. Each collector hands every state to
 * StateEventHandler through collectLatest, so a newer state cancels handling of an older one that
 * is still suspended. Because a StateFlow gives its current value to each new collector, the
 * latest state is handled again on every restart.
 */
package app.pin

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.pin.VerifyPinResult as PinState
import ui.binding.FormFieldsBinding
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.dialogs.TextDialogHelper
import app.ext.attachUserInteractionCallback
import app.ext.showFragmentToast
import app.onboarding.OkayDialogBinding
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class ConfirmationSheetCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: StateFlow<PinState>,
    private val sheet: PinSheetFragment
) {
    /**
     * Suspends until the lifecycle is destroyed, because repeatOnLifecycle only returns at that
     * point.
     */
    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StartedCollector(flow, sheet).collect()
        }
    }

    private class StartedCollector(
        private val flow: StateFlow<PinState>,
        private val sheet: PinSheetFragment
    ) {
        suspend fun collect() {
            // A new handler is built for each STARTED period and bound to the same sheet.
            flow.collectLatest(StateEventHandler(sheet)::emit)
        }

        private class StateEventHandler(private val sheet: PinSheetFragment) {
            suspend fun emit(value: PinState) {
                when (value) {
                    is PinState.Failed -> {
                        // The loading indicator is hidden before the toast so the sheet can take
                        // input again after a failure.
                        PinSheetFragment.showLoading(sheet, false)
                        sheet.showFragmentToast(value.cause)
                    }
                    is PinState.Idle -> Unit
                    is PinState.Loading -> PinSheetFragment.showLoading(sheet, true)
                    is PinState.Verified -> {
                        // The callbacks run before dismiss, in this order: onFinished gets true,
                        // then onVerified gets the PIN the sheet holds.
                        sheet.onFinished.invoke(true)
                        sheet.onVerified.invoke(sheet.pin)
                        sheet.dismiss()
                        PinSheetFragment.showLoading(sheet, false)
                    }
                    is PinState.Locked ->
                    {
                        sheet.apply {
                                // All code fields are cleared and the first one is focused, so the
                                // user starts again from an empty form.
                                getCodeFields().forEach {
                                    it.setText("")
                                }
                                (binding as FormFieldsBinding).code1.requestFocus()
                                PinSheetFragment.showLoading(sheet, false)
                            // The dialog is created empty and only gets its content through
                            // setView, which runs before show.
                            val dialog = AlertDialog.Builder(requireContext()).create()
                            val dialogBinding = OkayDialogBinding.inflateDialog(LayoutInflater.from(requireContext()))
                            (dialogBinding.titleText as TextView).text = "Error"
                            dialogBinding.contentText.text = "You have not created your transaction pin. Please create one to continue."
                            // Sets the button label and hands back the dialog window for styling
                            TextDialogHelper.configureTextDialog(dialogBinding.okayButton as TextView, "Create", dialog, false)
                                .setBackgroundDrawable(ColorDrawable(0))
                            dialog.setView(dialogBinding.card)
                            dialog.attachUserInteractionCallback(requireActivity())
                                (dialogBinding.okayButton as View).setOnClickListener(CreatePinClickListener(dialog, sheet))
                            dialog.show()
                        }
                    }
                }
            }
        }
    }
}
