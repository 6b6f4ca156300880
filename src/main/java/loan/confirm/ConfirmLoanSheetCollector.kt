/*
 * Drives the loan confirmation sheet's UI from a StateFlow of LoanConfirmState. Loading shows the
 * loading sheet. Failed hides it and opens an alert dialog showing the cause. Success hides it,
 * shows a toast, calls action(true) and dismisses the sheet. Idle does nothing. collect must be
 * called from a coroutine, and it suspends until the lifecycle is destroyed or that coroutine is
 * cancelled.
 */
package loan.confirm

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.dialogs.TextDialogHelper
import app.ext.attachUserInteractionCallback
import app.ext.showFragmentToast
import app.onboarding.OkayDialogBinding
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class ConfirmLoanSheetCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: StateFlow<LoanConfirmState>,
    private val fragment: ConfirmLoanSheet
)  {

    public suspend fun collect() {

        // Collection restarts each time the lifecycle reaches STARTED and is cancelled when it
        // drops below that. A StateFlow hands its current value to each new collector, so
        // returning to the screen re-runs the branch for the latest state; a Failed state, for
        // example, shows its dialog again.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest { st ->

                when(st) {

                    is LoanConfirmState.Failed -> {
                        fragment.showLoadingSheet(false)
                        AlertDialog.Builder(fragment.requireContext()).create().let { dialog ->
                            val binding = OkayDialogBinding.inflateDialog(
                                LayoutInflater.from(fragment.requireContext()))
                            (binding.titleText as MaterialTextView).text = "Alert"
                            // The cause carried by the Failed state becomes the dialog body.
                            binding.contentText.text = st.cause
                            TextDialogHelper.configureTextDialog(binding.okayButton as TextView, "Okay", dialog, false).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.setView(binding.getRoot())
                            dialog.attachUserInteractionCallback(fragment.requireActivity())
                            (binding.okayButton as TextView).setOnClickListener(DismissClickListener(dialog, fragment))
                            dialog.show()
                        }

                    }

                    is LoanConfirmState.Idle -> {

                    }

                    is LoanConfirmState.Loading -> {
                        fragment.showLoadingSheet(true)
                    }

                    is LoanConfirmState.Success -> {

                        // On success the steps run in this order: hide the loader, show the toast,
                        // report true through action, then dismiss the sheet.
                        fragment.showLoadingSheet(false)
                        fragment.showFragmentToast("Loan request successful")
                            fragment.action(true)
                        fragment.dismiss()
                    }
                }

            }

        }

    }

}
