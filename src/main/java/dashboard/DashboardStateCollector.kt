/*
 * While the lifecycle is at least STARTED, feeds each DashboardState from the flow to a fresh
 * DashboardStateRenderer that updates the fragment's views and dialogs. repeatOnLifecycle runs the
 * block each time the lifecycle reaches STARTED and cancels it when it drops below, so collect
 * must run in a coroutine and suspends until the lifecycle is destroyed. FailedState shows a
 * snackbar and then calls resetState, and EmptyState does nothing. InitialState opens a one-button
 * "Link sent" dialog. NotifierAndUserState sets the notification badge and, for a "pending" user,
 * opens a two-button verify-email dialog.
 */
package dashboard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import android.widget.TextView
import app.onboarding.DashboardBinding
import cd.i
import com.miverix.dashboard.DashboardFragment
import app.dialogs.MaterialTextDialogHelper
import app.dialogs.TextDialogHelper
import app.dialogs.WindowColorHelper
import app.ext.attachUserInteractionCallback
import app.ext.showSnackbar
import kotlinx.coroutines.flow.StateFlow as i0_2
import app.onboarding.OkayDialogBinding
import app.onboarding.YesNoDialogBinding

internal class DashboardStateCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val stateFlow: i0_2<DashboardState>,
    private val fragment: DashboardFragment
) {
    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A new collector is built on every restart, so no collector object outlives a stop.
            StateFlowCollector(stateFlow, fragment).collect()
        }
    }

    class StateFlowCollector(
        private val flow: i0_2<DashboardState>,
        private val fragment: DashboardFragment
    ) {
        suspend fun collect() {
            // The lambda builds a new renderer for each state, so renderers hold no state between
            // updates.
            flow.i { state ->
                DashboardStateRenderer(fragment).render(state)
            }
        }

        class DashboardStateRenderer(private val fragment: DashboardFragment) {
            suspend fun render(state: DashboardState) {
                when (state) {
                    is DashboardState.FailedState -> {
                        // A StateFlow hands its latest value to each new collector, so a
                        // FailedState still held in the flow is rendered again when the STARTED
                        // block restarts.
                        fragment.binding.root.showSnackbar(state.error)
                        fragment.viewModel.resetState()
                    }

                    is DashboardState.EmptyState -> {}

                    is DashboardState.InitialState -> {
                        // The dialog is created before its view so it can be passed to the button
                        // helper and the click listener.
                        val dialog = AlertDialog.Builder(fragment.requireContext()).create()
                        val dialogBinding =
                            OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()))
                        (dialogBinding.titleText as TextView).text = "Link sent."
                        dialogBinding.contentText.text =
                            "A verification link has been sent to your email address"
                        // The helper's return value is asserted non-null, so a null return throws
                        // NullPointerException here. The transparent drawable is set on whatever
                        // the helper returns.
                        TextDialogHelper.configureTextDialog(
                            dialogBinding.okayButton as TextView,
                            "Okay",
                            dialog,
                            false
                        )!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The card, not the root, becomes the dialog content, and it is set before
                        // show.
                        dialog.setView(dialogBinding.getCard())
                        val activity = fragment.requireActivity()
                        dialog.attachUserInteractionCallback(activity)
                        (dialogBinding.okayButton as View).setOnClickListener(LoginNavListener(dialog, fragment))
                        // Shown only after the click listener is attached.
                        dialog.show()
                    }

                    is DashboardState.NotifierAndUserState -> {
                        (fragment.binding as DashboardBinding).notification.visibility = if (state.userAndNotifier.notifier) View.VISIBLE else View.GONE
                        // This is an exact, case-sensitive match. Any other status only updates
                        // the badge, which uses GONE so it takes no layout space.
                        if (state.userAndNotifier.userDetails.status == "pending") {
                            val dialog = AlertDialog.Builder(fragment.requireContext()).create()
                            val dialogBinding =
                                YesNoDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()))
                            dialogBinding.titleText.text = "Verify your email"
                            (dialogBinding.yesButton as TextView).text = "Okay"
                            (dialogBinding.noButton as TextView).text = "Resend"
                            // The content text is configured first, and the helper's result is
                            // passed directly to the window colour helper.
                            WindowColorHelper.setWindowBackgroundColor(
                                0,
                                MaterialTextDialogHelper.configureMaterialTextDialog(
                                    dialogBinding.contentText,
                                    "Please verify your email to continue. If you haven\u2019t received a mail yet, click on the resend button",
                                    dialog,
                                    false
                                )
                            )
                            dialog.setView(dialogBinding.getRoot())
                            val activity = fragment.requireActivity()
                            dialog.attachUserInteractionCallback(activity)

                            (dialogBinding.yesButton as View).setOnClickListener(LoginNavAltListener(dialog, fragment))
                            (dialogBinding.noButton as View).setOnClickListener(EmailSubmitListener(dialog, fragment, state))

                            // The Okay button navigates with LoginNavAltListener. Resend gets
                            // EmailSubmitListener, which also receives the current state.
                            dialog.show()
                        }
                    }
                }
            }
        }
    }
}
