/*
 * Shows a sheet with a loan's borrower details and lets the user accept or decline a vouch
 * request. configure must be called before setupViews runs, because setupViews reads userId, token
 * and notId, and the effect handling calls action. setupViews asks ZenneVexViewModel for the loan
 * details. observe sends states to useStates and effects to useEffects, and a lifecycle-bound
 * collector also feeds state events into useStates. Each Error, Done or Refreshed effect dismisses
 * the sheet and reports the outcome through action.
 */
package zennevex

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.miverix.cashpally.R
import com.miverix.dashboard.requests.loandetails.ZenneVexViewModel
import app.onboarding.OkayDialogBinding
import app.onboarding.SheetLoanDetailsBinding
import app.dialogs.TextDialogHelper.configureTextDialog
import app.ext.attachUserInteractionCallback
import app.ext.enableView
import app.ext.fragmentSimCountryCode
import app.ext.showFragmentToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.loan2.ResponseSearchLoan
import observer.StateObserver.observe
import app.sheet.LoadingSheet
import app.util.StringExtensions

class ZenneVexSheet : BaseHiltFragment<ViewBinding>() {
    private val viewModel: ZenneVexViewModel by viewModels(ownerProducer = { this })
    /**
     * Reading this before configure has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    private var token: String = ""
    /**
     * When this is empty, setupViews hides the accept and decline buttons.
     */
    private var notId: String = ""
    /**
     * Receives true after an accept or decline succeeds, and false after an Error effect.
     */
    private lateinit var action: (Boolean) -> Unit
    private lateinit var loanDetails: ResponseSearchLoan.LoanDetails

    override fun createBinding(): ViewBinding =
        SheetLoanDetailsBinding.inflate(LayoutInflater.from(context))

    override fun getLayoutId(): Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is called here rather
        // than in setupViews.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBttmSheetDialogTheme)
    }

    private fun useEffects(effect: UiState) {
        when (effect) {
            is UiState.Error -> {
                val message = effect.message
                // The error alert is shown first, then the sheet dismisses itself and the caller
                // receives false.
                AlertDialog.Builder(requireContext()).create().run {
                    val okayBinding = OkayDialogBinding.inflate(LayoutInflater.from(requireContext()))
                    (okayBinding.titleText as TextView).text = "Information"
                    okayBinding.contentText.text = message
                    configureTextDialog(okayBinding.okayButton as TextView, "Okay", this, false).setBackgroundDrawable(
                        ColorDrawable(
                            Color.TRANSPARENT,
                        ),
                    )
                    setView(okayBinding.root)
                    attachUserInteractionCallback(requireActivity())
                    (okayBinding.okayButton as TextView).setOnClickListener(CloseDialogListener(this))
                    show()
                }
                dismiss()
                action(false)
            }

            is UiState.Loading -> {
                with(binding as SheetLoanDetailsBinding) {
                    // A true isLoanDetails toggles the spinner inside the sheet; any other loading
                    // toggles the separate LoadingSheet.
                    if (effect.isLoanDetails) {
                        loading.isVisible = effect.show
                    } else {
                        showLoadingSheet(effect.show)
                    }
                }
            }

            is UiState.Done -> {
                showFragmentToast("Vouch request decline successfully")
                dismiss()
                action(true)
            }

            is UiState.Refreshed -> {
                showFragmentToast("Vouch request accepted successfully")
                dismiss()
                action(true)
            }
        }
    }

    private fun useStates(state: ZenneVexState) {
        // A state without loan details leaves every view unchanged.
        state.loanDetails?.let {
            loanDetails = it
            with(binding as SheetLoanDetailsBinding) {
                profileEmail.text = "${it.user.firstName} ${it.user.lastName}"
                n4.text = it.user.phone
                profileFullname.text = it.user.email
                matLoanTotal.text = StringExtensions.formatAmount(it.amount.toString(), false, fragmentSimCountryCode(), 0, 5)
                // Inside with, this resolves to the binding's loanDetails view, not the field of
                // the same name.
                loanDetails.isVisible = true
                btnProceed.enableView()
                btnBack.enableView()
            }
        }
    }

    override fun setupViews() {
        // The LoadingSheet must exist before observe can deliver a Loading effect that shows it.
        loadingSheet = LoadingSheet()
        observe(viewModel, viewLifecycleOwner, ::useStates, ::useEffects)
        viewModel.getLoanDetails(userId)
        with(binding as SheetLoanDetailsBinding) {
            // isInvisible hides the buttons but keeps their layout space, so the sheet does not
            // resize.
            if (notId.isEmpty()) {
                btnProceed.isInvisible = true
                btnBack.isInvisible = true
            }
            btnClear.setOnClickListener { dismiss() }
            btnBack.setOnClickListener { viewModel.declineVouch(token, notId) }
            btnProceed.setOnClickListener { viewModel.acceptVouch(token, notId) }
        }
        val states = viewModel.state
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the view is at least STARTED and restarts when it
                // returns there. collectLatest drops handling of an older event when a newer one
                // arrives, and an event whose getContentIfNotHandled gives null is skipped.
                states.collectLatest { event ->
                    event.getContentIfNotHandled()?.let { useStates(state = it) }
                }
            }
        }
    }

    /**
     * Returns this so the caller can chain configure onto the constructor before showing the
     * sheet.
     */
    fun configure(
        userId: String,
        token: String,
        notId: String,
        action: (Boolean) -> Unit,
    ): ZenneVexSheet {
        this.userId = userId
        this.token = token
        this.notId = notId
        this.action = action
        return this
    }

    /**
     * Sheet state changes are ignored here.
     */
    override fun onSheetStateChanged(newState: Int) {
    }
}
