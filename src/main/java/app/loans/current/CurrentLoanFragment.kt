/*
 * Shows the user's current loan and a paged list of its activity, driven by a view model whose
 * state and one-off side effects are observed at the end of observeViewModel. observeViewModel
 * asks for user details and a token, wires the buttons, attaches the adapter with a retry footer
 * and starts a Pager built from the view model. useStates fills the loan card from
 * responseCurrentLoan; for a non-pending loan it also gives the view model loanId and token, then
 * refreshes the adapter. useEffects toggles the no-loan layout, opens sheets or shows a dialog.
 * mUserIdAndToken, taken from state, is shared by updateNoLoanState, showConfirmSheet and the
 * token handed to the view model.
 */
package app.loans.current

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.dialogs.TextDialogHelper
import app.ext.attachUserInteractionCallback
import app.ext.fragmentSimCountryCode
import app.ext.hideView
import app.ext.showSnackbar
import app.ext.showView
import app.invoice.InvoiceSheetFragment
import app.loan.ui.LoanActivityAdapter
import app.loan2.UserIdAndToken
import app.loans.history.LoadingFooterAdapter
import app.onboarding.FragmentLoanCurrentBinding
import app.onboarding.OkayDialogBinding
import app.solbenex.ui.AddSolbenexSheet
import app.sheet.LoadingSheet
import app.util.StringExtensions
import app.util2.formatDate
import app.util2.parseDate
import com.miverix.cashpally.R
import com.miverix.dashboard.DashboardFragment
import com.miverix.dashboard.loans.LoanFragment
import com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe
import app.loans.current.LoanClickBinder.bindLoanClick
import app.loans.current.UiState as LoanEffects
import onboard.OnBoardSheet

/**
 * Hilt entry point, so the view model obtained through viewModels() can be injected.
 */
@AndroidEntryPoint
class CurrentLoanFragment :
    LoanDetailsFragment() {

    /**
     * The same instance is returned by getViewModel and getLoanViewModel, so the base class and
     * this fragment work on one view model.
     */
    private val viewModel: CurrentLoanViewModel by viewModels()
    /**
     * Public so its currentUserEmail can be set from state; refreshed each time a non-pending loan
     * is rendered.
     */
    val adapter = LoanActivityAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentLoanCurrentBinding.inflate(inflater, container, false)

    override fun getViewModel(): app.ui.RegistrationViewModel = viewModel

    override fun getLoanViewModel() = viewModel

    /**
     * loadingSheet is assigned first and observe runs last, so the sheet exists before any
     * LoadingState effect can arrive.
     */
    override fun observeViewModel() {

        loadingSheet = LoadingSheet()
        // The result is delivered through useStates once observe is attached below.
        viewModel.getUserDetailsAndToken()


        binding.btnRequest.setOnClickListener {
            LoanFragment.navigateTo(LoanFragment.NewLoan)
        }
        binding.btnOnboard.setOnClickListener {
            showConfirmSheet()
        }
        // For a pending loan, useStates replaces this listener with a LoanOptionClickListener.
        binding.btnAddVouchers.setOnClickListener {
            showAddVouchersSheet()
        }

        // The footer tracks append loads, and its retry lambda calls adapter.retry() to re-run the
        // failed load.
        binding.loanActivityList.adapter =
            adapter.withLoadStateFooter(LoadingFooterAdapter { adapter.retry() })
        binding.loading.visibility = View.VISIBLE

        // refresh(this) is inherited, and the root binding is the view that accepts this refresh
        // listener.
        binding.root.setOnRefreshListener { refresh(this) }

        viewLifecycleOwner.lifecycleScope.launch {

            // Paged loan activity, cached in the view model's scope
            val vm = viewModel
            // The factory lambda runs for every new PagingSource, so each adapter.refresh() builds
            // a fresh CreateLoanStateAction from the view model's current fields.
            val pagedFlow = Pager(
                PagingConfig(pageSize = 20)
            ) {
                CreateLoanStateAction(viewModel).invoke()
            }
                .flow
                .cachedIn(vm.viewModelScope)

            // collectLatest drops an older submitData when newer PagingData arrives, and the
            // collection stops with the view lifecycle while cachedIn keeps pages in the view
            // model.
            pagedFlow.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }

        }

        // Only source.refresh drives this layout, so append failures are left to the footer.
        adapter.addLoadStateListener { loadState ->

            // Reacts to the refresh state of the paging source
            when (val refresh = loadState.source.refresh) {

                is LoadState.Loading -> {
                    // Each refresh reveals the payments section again, even after useStates hid it
                    // for a pending loan; INVISIBLE keeps the list's space while loading.
                    binding.layLoanPayments.showView()
                    binding.noHistory.hideView()
                    binding.loanActivityList.visibility = View.INVISIBLE
                    binding.loading.showView()
                }

                is LoadState.NotLoading -> {
                    binding.loanActivityList.visibility = View.VISIBLE
                    binding.loading.hideView()
                    // A finished load with zero items shows noHistory, while one or more items
                    // hides it.
                    binding.noHistory.visibility =
                        if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }

                is LoadState.Error -> {
                    binding.loading.hideView()
                    // localizedMessage can be null, so the error's toString is the fallback text.
                    val message = refresh.error.localizedMessage ?: refresh.error.toString()
                    // "EMPTY" errors are not shown to the user
                    if (message != "EMPTY") {
                        binding.root.showSnackbar(message)
                    }
                }
            }
        }

        viewModel.observe(viewLifecycleOwner, state = ::useStates, sideEffect = ::useEffects)


    }

    /**
     * Runs on every state emission, so texts and click listeners are rebound each time.
     */
    private fun useStates(state: LoanState) {

        // A state without userIdAndToken keeps the previous mUserIdAndToken; the adapter's
        // currentUserEmail receives the phone field.
        if (state.userIdAndToken != null) {
            mUserIdAndToken = state.userIdAndToken
            adapter.currentUserEmail = state.userIdAndToken.userDetails.phone
        }

        state.responseCurrentLoan?.let {

            val loanDetails = it.loanDetails

            // Only the exact string "pending" takes this branch; any other status is rendered as
            // approved.
            if (loanDetails.status == "pending") {

                binding.loanRequestAmount.text =
                    "₦" + StringExtensions.formatAmount(loanDetails.initialAmount.toString(),
                        false, fragmentSimCountryCode(), 0, 5)
                // INVISIBLE hides the due date for a pending loan but keeps its layout space.
                binding.loanRequestDue.visibility = View.INVISIBLE
                binding.loanRequestDuration.text = loanDetails.initialDuration.toString() + " days"
                binding.loanRequestReason.text = loanDetails.description
                binding.loanRequestStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.cashpally_gold
                    )
                )
                binding.loanRequestStatus.text = loanDetails.status
                binding.loanRequestDate.text =
                    loanDetails.createdDate.parseDate().formatDate()


                binding.btnCancelLoan.showView()
                binding.btnExtend.hideView()
                binding.btnPayNow.hideView()

                binding.layLoan.showView()


                // A pending loan binds the cancel button, and Add pallies shows its vouch requests
                // first. Pay and extend stay hidden and unbound.
                bindLoanClick(this, loanDetails, 0, binding.btnCancelLoan)
                // Overrides the listener set in observeViewModel for as long as the loan stays
                // pending.
                binding.btnAddVouchers.setOnClickListener(LoanOptionClickListener(this, loanDetails, 4))
            } else {  //Approved
                // An approved loan shows currentAmount, while a pending one shows initialAmount.
                binding.loanRequestAmount.text =
                    "₦" + StringExtensions.formatAmount(loanDetails.currentAmount.toString(),
                        false, fragmentSimCountryCode(), 0, 5)
                binding.loanRequestDate.text =
                    loanDetails.createdDate.parseDate().formatDate()

                // Parsed with an explicit day-and-time pattern and shown as day, full month name
                // and year.
                loanDetails.expectedRepaymentDate?.parseDate(
                    inFormat = "yyyy-MM-dd HH:mm:ss"
                )?.formatDate(
                    outFormat = "dd MMMM yyyy"
                ).also { binding.loanRequestDue .text = "Due on: $it" }

                binding.loanRequestReason.text = loanDetails.description
                binding.loanRequestStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.cashpally_green
                    )
                )
                // The literal "approved" is shown instead of loanDetails.status.
                binding.loanRequestStatus.text = "approved"

                binding.btnPayNow.showView()
                binding.btnExtend.showView()
                binding.btnAddVouchers.hideView()
                binding.btnCancelLoan.hideView()

                binding.layLoan.showView()

                bindLoanClick(
                    this,
                    loanDetails,
                    1,
                    binding.btnPayNow
                )
                bindLoanClick(
                    this,
                    loanDetails,
                    2,
                    binding.btnExtend
                )
            }


            // The details button is bound for both pending and other statuses.
            bindLoanClick(this, loanDetails, 3, binding.btnLoanDetails)
            binding.layLoan.setOnClickListener {
                // Clicks on the card do nothing while the loan is pending.
                if (loanDetails.status != "pending") LoanFragment.navigateTo(
                    LoanFragment.LoanOptions(loanDetails)
                )
            }


            // loanId and token are set before adapter.refresh(), so the PagingSource built by the
            // Pager factory is created after both are assigned.
            if (loanDetails.status != "pending") {

                viewModel.loanId = loanDetails.loanId
                // The token comes from mUserIdAndToken, which may be from an earlier state when
                // this one carried no userIdAndToken.
                viewModel.token = mUserIdAndToken.token
                adapter.refresh()

            } else {
                // A pending loan shows no payment activity section.
                binding.layLoanPayments.hideView()
            }


        }
    }

    private fun useEffects(effect: LoanEffects) {

        when (effect) {


            is LoanEffects.LoadingState -> {
                // Shows or hides the sheet created in observeViewModel, following the effect's
                // show flag.
                showLoadingSheet(effect.show)
            }

            is LoanEffects.ToastMessage -> {
                binding.root.showSnackbar(effect.message)
            }

            is LoanEffects.Cancelled -> {
                // After a cancel, onboarding is hidden, the invoice sheet may open, and the
                // no-loan layout replaces the card.
                binding.btnOnboard.visibility = View.GONE
                showInvoiceSheet()
                binding.layLoanPayments.visibility = View.GONE
                updateNoLoanState(true)

            }

            is LoanEffects.Empty -> {
                // Passes false, so the loan card stays visible and the no-item layout is hidden.
                updateNoLoanState(false)

            }

            is LoanEffects.VerifiedState -> {
                if (effect.yes) {
                    binding.btnOnboard.visibility = View.GONE
                } else {
                    // An unverified user gets the confirmation sheet, plus the onboarding button
                    // to reopen it.
                    showConfirmSheet()
                    updateNoLoanState(true)
                    binding.btnOnboard.visibility = View.VISIBLE
                }
            }

            is LoanEffects.Idle -> {
                binding.layLoanPayments.visibility = View.GONE
                updateNoLoanState(true)
            }
            is LoanEffects.Dismissed -> {
                viewModel.getUserDetailsAndToken(true)
            }
            is LoanEffects.Retry -> {
                // The dialog is created first, and its custom view is set before show().
                val dialog: AlertDialog = AlertDialog.Builder(requireContext()).create()
                val okayBinding: OkayDialogBinding = OkayDialogBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    )
                )
                (okayBinding.titleText as android.widget.TextView).text = "Information"
                okayBinding.contentText.text =
                    "We are processing your credit power. You'll get an email once we are done. If you are still experiencing this for more than 30min contact support."
                TextDialogHelper.configureTextDialog(okayBinding.okayButton as android.widget.TextView, "Okay", dialog, false).setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                dialog.setView(okayBinding.root)
                dialog.attachUserInteractionCallback(requireActivity())
                (okayBinding.okayButton as android.widget.TextView).setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
                // Besides the dialog, the no-loan layout is shown and onboarding hidden.
                updateNoLoanState(true)
                binding.btnOnboard.visibility = View.GONE
            }

        }
    }


    /**
     * Reads mUserIdAndToken, so it needs a state with userIdAndToken first; true shows layNoItem
     * and hides layLoan, false does the reverse.
     */
    private fun updateNoLoanState(hasNoLoan: Boolean) {
        // Only the exact loanStatus "vouched" picks the thank-you text.
        if (mUserIdAndToken.userDetails.loanStatus == "vouched") {
            binding.textview.text = "Thank you for vouching :)"
        } else {
            binding.textview.text = "You have no loan"
        }
        binding.layNoItem.visibility = if (hasNoLoan) View.VISIBLE else View.GONE
        binding.layLoan.visibility = if (hasNoLoan) View.GONE else View.VISIBLE
    }

    /**
     * If goBack throws, the hosting activity is finished and the trace printed.
     */
    override fun navigateUp() {
        try {
            LoanFragment.goBack()
        } catch (e: Exception) {
            requireActivity().finish()
            e.printStackTrace()
        }
    }

    override fun showAddVouchersSheet() {
        val addSheet = AddSolbenexSheet()
        // Dismissing the sheet reloads user details so the screen reflects new vouchers.
        addSheet.onDismiss = {
            viewModel.getUserDetailsAndToken()
        }

        addSheet.show(childFragmentManager, "AddSolbenexSheet")
        // The sheet is also added to DashboardFragment's shared pendingCallbacks list.
        DashboardFragment.pendingCallbacks.add(addSheet)
    }

    override fun showInvoiceSheet() {

        // fromHome is a one-shot flag cleared before showing, so this sheet opens once per time
        // the flag is set.
        if (LoanFragment.fromHome) {
            LoanFragment.fromHome = false

            val invoiceSheet = InvoiceSheetFragment()

            invoiceSheet.run {
                // The sheet opens pre-searched for LoanFragment.invoiceNo.
                searchText = LoanFragment.invoiceNo
                onDismissCallback = {
                    this@CurrentLoanFragment.viewModel.getUserDetailsAndToken()
                }
                show(this@CurrentLoanFragment.childFragmentManager, "InvoiceSheet")
                DashboardFragment.pendingCallbacks.add(this)
            }

        }


    }

    override fun showConfirmSheet() {

        val onboardSheet = OnBoardSheet()
        // A true result refreshes user details with the current token; false navigates from loans
        // to the dashboard home.
        onboardSheet.configure(true) {
            if (it) {
                viewModel.refreshUserDetails(mUserIdAndToken.token)
            } else {
                findNavController().navigate(R.id.action_dashboard_loans_to_dashboard_home)
            }

        }
        onboardSheet.showSheet(childFragmentManager)


    }

}
